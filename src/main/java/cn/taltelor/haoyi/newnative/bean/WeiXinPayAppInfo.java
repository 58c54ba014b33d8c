package cn.taltelor.haoyi.newnative.bean;

/**
 * WeChat app payment data. The app does not handle WeChat pay, so no field is read.
 */
public class WeiXinPayAppInfo {
}
