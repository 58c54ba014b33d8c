package cn.taltelor.haoyi.newnative.bean;

/**
 * Alipay app payment data; payUrl is the order string handed to PayTask.payV2.
 */
public class AliPayPayAppInfo {

    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }
}
