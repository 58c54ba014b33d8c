package cn.taltelor.haoyi.newnative.bean;

/**
 * Home page aggregate of /ih-base/index. No field of it is read in the app.
 */
public class HomeAllData {
}
