/*
 * Stand-in for the Alipay SDK (com.alipay.sdk; the real one opens the Alipay app or its H5 pay
 * page): nothing is paid here. payV2 answers unpaid, resultStatus "6001" (user cancelled), unless
 * a test has set the next answer with PayTask.answerNextWith(resultStatus), which is used once.
 * Nothing in the app calls answerNextWith.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Returns resultStatus, result and memo, as Alipay does. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once, ignoring isShowPayLoading; Alipay's payV2 blocks while paying and may
        // show a loader.
        String resultStatus;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            resultStatus = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", memoFor(resultStatus));
        return result;
    }

    /** For tests only: the next payV2 answers with this resultStatus (e.g. "9000" = paid). */
    public static synchronized void answerNextWith(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /** For tests: the orderInfo of the last payV2 call, or null. */
    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }

    private static String memoFor(String resultStatus) {
        switch (resultStatus) {
            case "9000":
                return "支付成功";
            case "6001":
                return "用户中途取消";
            default:
                return "支付未完成";
        }
    }
}
