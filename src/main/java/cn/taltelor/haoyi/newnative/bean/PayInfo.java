/*
 * Carries two payment payloads, one of type WeiXinPayAppInfo and one of type AliPayPayAppInfo,
 * each with a plain getter and setter and no check that either is set.
 */
package cn.taltelor.haoyi.newnative.bean;

public class PayInfo {
    private WeiXinPayAppInfo wxAppData;
    private AliPayPayAppInfo aliPayAppData;

    public WeiXinPayAppInfo getWxAppData() {
        return wxAppData;
    }

    public void setWxAppData(WeiXinPayAppInfo wxAppData) {
        this.wxAppData = wxAppData;
    }

    public AliPayPayAppInfo getAliPayAppData() {
        return aliPayAppData;
    }

    public void setAliPayAppData(AliPayPayAppInfo aliPayAppData) {
        this.aliPayAppData = aliPayAppData;
    }
}
