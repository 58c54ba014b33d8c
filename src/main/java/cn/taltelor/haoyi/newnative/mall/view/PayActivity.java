/*
 * Shows a checkout screen for one order and sends the user on to the order list once payment ends.
 * startAction passes the price, expiry time and order number as intent extras, and initData reads
 * them back, shows the price and starts a background thread that refreshes a countdown to expiry
 * once a second. Confirming posts the order number and the chosen payment way as JSON. If the
 * response holds Alipay app data, its pay string goes to the Alipay SDK on a worker thread, and
 * mHandler receives the result on the main thread. Success, failure, cancel, a confirmed error
 * dialog or a confirmed back press all end in gotoOrder, and onDestroy stops the countdown thread.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.databinding.ActivityPayBinding;
import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.PayInfo;
import cn.taltelor.haoyi.newnative.bean.PayResult;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.manager.AppManager;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends MyBaseActivity<ActivityPayBinding, BasePresenter> implements View.OnClickListener {
    /**
     * Message code for the Alipay result posted from the pay thread; mHandler ignores messages
     * with any other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Intent extra keys written by startAction and read back in initData; the two must use the
     * same keys.
     */
    private static String PRICE = "price";
    private static String PAYEXPIRED = "payExpired";
    private static String ORDERNO = "orderNo";
    /**
     * Expiry time taken from the intent; getTimingTime parses it with the
     * TimeUtil.dateFormatYMDHMS pattern to work out the time left.
     */
    String payExpired;
    /**
     * Built with no Looper argument, so it is bound to the thread that creates the activity, the
     * main thread. This is how the pay result reaches code that shows toasts and opens activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUitl.showShort("支付成功");
                        gotoNext(true);
                    } else {
                        // Any status other than 9000 goes to the order list at once; 6001 only
                        // changes which toast is shown.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUitl.showShort("用户取消支付");
                        } else {
                            ToastUitl.showShort("支付失败:" + payResult);
                        }
                        gotoNext(false);
                    }
                    break;
                }
            }
        }
    };
    /**
     * Either "ALIPAY_APP" or "WX_APP"; initData sets "ALIPAY_APP" before any click, and the two
     * option rows switch it and their checkboxes together.
     */
    String payWay;
    String orderNo;

    /**
     * payExpired must match the pattern TimeUtil.dateFormatYMDHMS uses. If it is null or empty, no
     * countdown thread starts and the time text is never set.
     */
    public static void startAction(Context context, String price, String payExpired, String orderNo) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PRICE, price);
        intent.putExtra(PAYEXPIRED, payExpired);
        intent.putExtra(ORDERNO, orderNo);
        context.startActivity(intent);
    }

    @Override
    public void setBack() {

    }

    /**
     * Returns 0 while useViewBinding returns true; all views are reached through vBinding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        setTitle("收银台");
        vBinding.titleLinearLayout.fallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        vBinding.zfbLinearLayout.setOnClickListener(this);
        vBinding.weixinLinearLayout.setOnClickListener(this);
        vBinding.sureTextView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String price = intent.getStringExtra(PRICE);
        vBinding.priceTextView.setText(FormatUtil.checkValue(price));
        payExpired = intent.getStringExtra(PAYEXPIRED);
        if (!TextUtils.isEmpty(payExpired)) {
            // Fills the countdown text at once, so the user does not wait for the first one-second
            // tick. stopThread runs before a new thread starts, so repeated calls never leave an
            // older timer running.
            getTimingTime();
            stopThread();
            timeRunable = new MytimeRunable();
            timeThread = new Thread(timeRunable);
            timeThread.start();
        }
        orderNo = intent.getStringExtra(ORDERNO);
        payWay = "ALIPAY_APP";
    }

    @Override
    public void attachPresenterView() {

    }

    @Override
    public void onClick(View v) {
        // When AntiShakeUtil.check returns true for this view id, the click is dropped.
        if (AntiShakeUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.zfb_LinearLayout:
                payWay = "ALIPAY_APP";
                vBinding.zfbCheckBox.setChecked(true);
                vBinding.wxCheckBox.setChecked(false);
                break;
            case R.id.weixin_LinearLayout:
                payWay = "WX_APP";
                vBinding.zfbCheckBox.setChecked(false);
                vBinding.wxCheckBox.setChecked(true);
                break;
            case R.id.sure_TextView:
                // The checks run in order: payment way, then order number. Either one failing
                // shows a toast and sends no request.
                if (TextUtils.isEmpty(payWay)) {
                    ToastUitl.showShort("请选择支付方式");
                    break;
                }
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUitl.showShort("无效订单");
                    break;
                }
                // Produces a JSON object with exactly the keys orderNo and payWay, for example
                // orderNo "A1" with payWay "ALIPAY_APP".
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("orderNo", orderNo);
                dataMap.put("payWay", payWay);
                String json = JsonUtils.toJson(dataMap);
                orderPay(json);
                break;
        }
    }

    public void orderPay(String json) {
        String url = "https://api.example/api/v2/meta-mall-app/pay";
        // Tags the request with mContext so OkGo can cancel it by that tag.
        OkGo.<BaseResponse<PayInfo>>post(url)
                .tag(mContext)
                .upJson(json)
                .execute(new JsonCallback<BaseResponse<PayInfo>>(true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PayInfo>> response) {
                        PayInfo data = response.body().data;
                        // Only non-null data continues to payment.
                        if (data != null) {
                            payInfoResult(data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<PayInfo>> response) {
                        super.onError(response);
                        String msg = response.getException().getMessage();
                        // The cancel button is shown unless the message contains "超时". For
                        // example, an empty message shows it, while "请求超时" hides it. Only a
                        // callback value of 1 leaves for the order list.
                        boolean isShowCancelbtn = TextUtils.isEmpty(msg) || !msg.contains("超时");
                        DialogUtil.showSingleDialogCallBack(PayActivity.this, response.getException().getMessage(), isShowCancelbtn, new DialogUtil.MyDialogActionCallback<Integer, String>() {
                            @Override
                            public void onCallBack(Integer integer, String str) {
                                if (integer == 1) {
                                    gotoNext(false);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Only the Alipay part of PayInfo is used; its pay URL string is passed to payV2 as the order
     * info.
     */
    public void payInfoResult(PayInfo payInfo) {
        if (payInfo == null || payInfo.getAliPayAppData() == null) {
            return;
        }
        final String orderInfo = payInfo.getAliPayAppData().getPayUrl();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // payV2 blocks until the Alipay flow returns, which is why it runs on a separate
                // thread rather than the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, false);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * On success, a loading dialog is shown for 1000 ms before navigating. Failure navigates at
     * once.
     */
    private void gotoNext(boolean isSuccess) {
        if (isSuccess) {
            DialogUtil.showLoadingDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.DismissLoadingDialog();
                    gotoOrder();
                }
            }, 1000);
        } else {
            gotoOrder();
        }
    }

    private void gotoOrder() {
        // Subscribers receive the plain string constant as the event.
        EventBus.getDefault().post(AppConstant.PAY_RESULT_EVENT);
        // If the activity that AppManager's preActivity returns is a WebViewActivity, it is
        // finished too before the order list opens.
        Activity activity = AppManager.getAppManager().preActivity();
        if (activity instanceof WebViewActivity) {
            activity.finish();
        }
        startActivity(MyOrderActivity.class);
        finish();
    }

    private MytimeRunable timeRunable;
    private Thread timeThread;

    /**
     * Sleeps one second, then posts getTimingTime to the UI thread, and repeats until endThread is
     * set or the thread is interrupted. An interrupt during sleep throws InterruptedException,
     * which is caught and ends run.
     */
    class MytimeRunable implements Runnable {
        /**
         * Set by stopThread; the loop checks it only between sleeps.
         */
        boolean endThread;

        @Override
        public void run() {
            while (!endThread && !Thread.interrupted()) {
                try {
                    Thread.sleep(1000);
                    runOnUiThread(new Runnable() { // UI thread
                        @Override
                        public void run() {
                            getTimingTime();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Both steps are needed. The flag stops the loop after a sleep completes, and the interrupt
     * wakes a thread that is still sleeping.
     */
    public void stopThread() {
        if (timeRunable != null) {
            timeRunable.endThread = true;
            timeRunable = null;
        }
        if (timeThread != null) {
            timeThread.interrupt();
            timeThread = null;
        }
    }

    /**
     * Splits the milliseconds left into days, hours, minutes and seconds, clamping each part to at
     * least zero. For example, 90,061,000 ms gives "1天01:01:01", and 3,725,000 ms gives
     * "01:02:05". A past expiry makes every part zero, giving "00:00:00". Days are shown only when
     * above zero.
     */
    private void getTimingTime() {
        if (!TextUtils.isEmpty(payExpired)) {
            long diffSSS = TimeUtil.getTimeDifferenceSSS(TimeUtil.dateFormatYMDHMS, TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDHMS), payExpired);
            long day = diffSSS / (24 * 60 * 60 * 1000);
            if (day < 0) day = 0;
            long hour = (diffSSS - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            if (hour < 0) hour = 0;
            long min = ((diffSSS - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
            if (min < 0) min = 0;
            long s = (((diffSSS - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - min * 60 * 1000) / 1000;
            if (s < 0) s = 0;
            StringBuffer sb = new StringBuffer();
            if (day > 0) {
                sb.append(day + "天");
            }
            // Pads single-digit values to two digits by checking their string length. Hours stay
            // below 24 because whole days are taken out first.
            if ((hour + "").length() == 1) {
                sb.append("0" + hour + ":");
            } else {
                sb.append(hour + ":");
            }
            if ((min + "").length() == 1) {
                sb.append("0" + min + ":");
            } else {
                sb.append(min + ":");
            }
            if ((s + "").length() == 1) {
                sb.append("0" + s);
            } else {
                sb.append(s);
            }
            if (vBinding.timeTextView != null) {
                vBinding.timeTextView.setText(FormatUtil.checkValue(sb.toString()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The prompt includes the countdown text currently on screen. Only a confirm (value 1)
        // leaves, through gotoNext(false); any other answer stays on the screen.
        DialogUtil.showDoubleDialogCallBack("您的订单在" + vBinding.timeTextView.getText().toString().trim() + "内未支付将被取消，确定要离开收银台吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
            @Override
            public void onCallBack(Integer integer, String str) {
                if (integer == 1) {
                    gotoNext(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown thread so it no longer posts UI updates once the activity is
        // destroyed.
        stopThread();
        super.onDestroy();
    }
}
