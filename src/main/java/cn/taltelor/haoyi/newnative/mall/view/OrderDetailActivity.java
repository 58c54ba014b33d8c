/*
 * Shows one shop order and offers the actions that fit its status. initData reads the order id
 * from the launching intent and asks OrderPresenter for the detail. The orderDetail callback
 * stores the order and has setData fill the views, hide every bottom button and show only those
 * the status allows. Clicks either call the presenter or open other screens, and the cancel and
 * refresh callbacks reload through initData. For an unpaid order a background thread ticks every
 * second and posts getTimingTime to the UI thread; stopThread ends it on reload, back press and
 * destroy.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.BigDecimalUtils;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivityOrderDetailBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.mall.adapter.ConfirmOrderGoodsAdapter;
import cn.taltelor.haoyi.newnative.mall.bean.DeliveryInfo;
import cn.taltelor.haoyi.newnative.mall.bean.Order;
import cn.taltelor.haoyi.newnative.mall.bean.OrderGoods;
import cn.taltelor.haoyi.newnative.mall.contract.OrderContract;
import cn.taltelor.haoyi.newnative.mall.presenter.OrderPresenter;
import cn.taltelor.haoyi.newnative.manager.AppManager;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends MyBaseActivity<ActivityOrderDetailBinding, OrderPresenter> implements OrderContract.View, View.OnClickListener {
    /**
     * Intent extra key shared by startAction and initData, so both must read and write the same
     * key.
     */
    private static String ORDERID = "orderId";
    private Order order;
    private ConfirmOrderGoodsAdapter goodsAdapter;
    private MytimeRunable timeRunable;
    private Thread timeThread;

    /**
     * Entry point for opening the screen; if orderID is null or empty, initData sends no request
     * and the views stay unfilled.
     */
    public static void startAction(Context context, String orderID) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDERID, orderID);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void attachPresenterView() {
        mPresenter = new OrderPresenter();
        // Hands the presenter this activity as its OrderContract.View, whose callbacks are
        // implemented further down.
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        setTitle("订单详情");
        // All five action views share onClick, which dispatches on the view id.
        vBinding.expressInfoLinearLayout.setOnClickListener(this);
        vBinding.cancelTextView.setOnClickListener(this);
        vBinding.payTextView.setOnClickListener(this);
        vBinding.deleteTextView.setOnClickListener(this);
        vBinding.confirmTextView.setOnClickListener(this);

        vBinding.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and receives goods only when setData calls setNewInstance.
        goodsAdapter = new ConfirmOrderGoodsAdapter(mContext);
        vBinding.goodsRecyclerView.setAdapter(goodsAdapter);

        // Registers this activity so onEventMainThread can receive the payment result string.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Also called by orderRefresh and orderCancleReSult, so a reload always re-requests the id
        // the screen was opened with.
        String orderId = getIntent().getStringExtra(ORDERID);
        if (!TextUtils.isEmpty(orderId)) {
            mPresenter.orderDetail(orderId);
        }
    }

    @Override
    public void onClick(View v) {
        // When AntiShakeUtil.check returns true for this view id, the click is dropped before any
        // action runs.
        if (AntiShakeUtil.check(v.getId())) {
            return;
        }
        // Until the first detail arrives, order is null and every button does nothing.
        if (order == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.expressInfo_LinearLayout:
                if (order.getExpressInfo() != null) {
                    // More than one express parcel opens the list screen by order id; otherwise
                    // the single parcel's express number opens its tracking screen. For example, a
                    // quantity of 2 goes to LogisticsListActivity.
                    if (order.getExpressInfo().getQuantity()>1) {
                        LogisticsListActivity.startAction(mContext, order.getId());
                    } else {
                        LogisticsInfoActivity.startAction(mContext,order.getExpressInfo().getExpressNo());
                    }
                }
                break;
            case R.id.cancel_TextView:
                mPresenter.orderCancel(order.getId());
                break;
            case R.id.pay_TextView:
                // Payment gets the formatted actual amount, the expiry string and the order
                // number, not the order id.
                PayActivity.startAction(mContext, BigDecimalUtils.getMyPrice(order.getActualAmount()),order.getPayExpired(),order.getOrderNo());
                break;
            case R.id.delete_TextView:
                // The prompt is built from the button's own label, and only a result of 1 goes on
                // to delete.
                DialogUtil.showDoubleDialogCallBack("确定" + vBinding.deleteTextView.getText().toString().trim() + "吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                    @Override
                    public void onCallBack(Integer result, String content) {
                        if (result == 1) {
                            mPresenter.orderDelete(order.getId());
                        }
                    }
                });
                break;
            case R.id.confirm_TextView:
                // Same confirmation pattern as delete; only a result of 1 sends orderConfirm.
                DialogUtil.showDoubleDialogCallBack("确定" + vBinding.confirmTextView.getText().toString().trim() + "吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                    @Override
                    public void onCallBack(Integer result, String content) {
                        if (result == 1) {
                            mPresenter.orderConfirm(order.getId());
                        }
                    }
                });

                break;
        }
    }

    private void setData(Order order) {
        // A null order leaves every view as it was.
        if (order == null) {
            return;
        }
        //物流信息
        if (order.getExpressInfo() != null) {
            vBinding.expressInfoLinearLayout.setVisibility(View.VISIBLE);
            // Only the "SIGN_FOR" delivery status switches the icon to the signed image.
            vBinding.expressStatusImageView.setImageResource("SIGN_FOR".equals(order.getExpressInfo().getDeliveryStatus()) ? R.drawable.icon_sign:R.drawable.logistics);
            vBinding.descriptionTextView.setText(FormatUtil.checkValue(order.getExpressInfo().getDescription()));
            vBinding.timeNodeTextView.setText(FormatUtil.checkValue(order.getExpressInfo().getTimeNode()));
        } else {
            vBinding.expressInfoLinearLayout.setVisibility(View.GONE);
        }
        //收货地址
        if (order.getDeliveryInfo() != null) {
            // When delivery info is null, the address views keep whatever text they held before.
            DeliveryInfo deliveryInfo = order.getDeliveryInfo();
            vBinding.receiverTextView.setText(FormatUtil.checkValue(deliveryInfo.getReceiver()));
            vBinding.phoneTextView.setText(FormatUtil.checkValue(deliveryInfo.getReceiverContact()));
            // City, area and street are joined with no separator, and each part goes through
            // checkValue first.
            vBinding.addressTextView.setText(FormatUtil.checkValue(deliveryInfo.getCity()) + FormatUtil.checkValue(deliveryInfo.getArea()) + FormatUtil.checkValue(deliveryInfo.getAddress()));
        }
        //订单费用
        vBinding.promoteSalesDiscountTextView.setText(BigDecimalUtils.getMyPrice(order.getPromoteSalesDiscount()));
        vBinding.shippingFeeTextView.setText(BigDecimalUtils.getMyPrice(order.getShippingFee()));
        vBinding.orderTotalAmountTextView.setText(BigDecimalUtils.getMyPrice(order.getOrderTotalAmount()));

        //实付款
        String actualAmountStr = BigDecimalUtils.getMyPrice(order.getActualAmount());
        vBinding.actualAmountTextView.setText(actualAmountStr);
        vBinding.actualAmount1TextView.setText(actualAmountStr);

        //其他详情
        vBinding.orderNoTextView.setText("订单号：" + order.getOrderNo());
        vBinding.createTimeTextView.setText("提交时间：" + order.getCreateTime());

        //订单商品信息
        List<OrderGoods> details = order.getDetails();
        if (details == null) {
            // Null goods become an empty list, so the adapter is cleared rather than left showing
            // a previous order's items.
            details = new ArrayList<>();
        }
        goodsAdapter.setNewInstance(details);

        // Every bottom button is hidden first, then each status branch shows only its own. INIT
        // shows cancel and pay, SHIPPED shows confirm, CANCEL and FINISH show delete, and PAID
        // shows none. An unknown status shows no buttons and leaves the status texts unchanged.
        for (int i = 0; i < vBinding.bottomLinearLayout.getChildCount(); i++) {
            vBinding.bottomLinearLayout.getChildAt(i).setVisibility(View.GONE);
        }
        // Any earlier ticker is stopped whatever the status, so repeated detail loads never run two
        // threads writing the same text view and a cancelled order's remarks are not overwritten.
        stopThread();
        if ("INIT".equals(order.getOrderStatus())) {
            vBinding.orderStatusDescTextView.setText("等待付款中");
            // The countdown text is drawn once right away so the first second is not blank.
            getTimingTime();
            // A fresh runnable and thread are made on every INIT load; stopThread above has
            // already ended the previous ones.
            timeRunable = new MytimeRunable();
            timeThread = new Thread(timeRunable);
            timeThread.start();

            // Arguments are image width, height, then top, right and bottom margins, all converted
            // by DisplayUtil.mm2px.
            setStatusImageLayout(R.drawable.waiting_pay,97,85,13.5f,44.5f,5.5f);
            vBinding.cancelTextView.setVisibility(View.VISIBLE);
            vBinding.payTextView.setVisibility(View.VISIBLE);
        } else if ("PAID".equals(order.getOrderStatus())) {
            vBinding.orderStatusDescTextView.setText("拣货中");
            vBinding.remarksTextView.setText("仓库拣货中");
            setStatusImageLayout(R.drawable.jianhuo,84,81,15.5f,53f,8f);
        } else if ("SHIPPED".equals(order.getOrderStatus())) {
            // A shipped order has three sub-cases: signed for, in delivery, or not yet handed to a
            // courier when express info is missing.
            if (order.getExpressInfo() != null) {
                if ("SIGN_FOR".equals(order.getExpressInfo().getDeliveryStatus())) {
                    vBinding.orderStatusDescTextView.setText("已签收");
                    vBinding.remarksTextView.setText("您的快递已被签收");
                    setStatusImageLayout(R.drawable.signed,84,94,10f,53f,0f);
                } else {
                    vBinding.orderStatusDescTextView.setText("配送中");
                    vBinding.remarksTextView.setText("您的快递正在配送中");
                    setStatusImageLayout(R.drawable.in_delivery,101,87,13f,38f,4.5f);
                }
            } else {
                vBinding.orderStatusDescTextView.setText("待配送");
                vBinding.remarksTextView.setText("等待快递员配送");
                setStatusImageLayout(R.drawable.in_delivery,101,87,13f,38f,4.5f);
            }
            vBinding.confirmTextView.setVisibility(View.VISIBLE);
        } else if ("CANCEL".equals(order.getOrderStatus())) {
            vBinding.orderStatusDescTextView.setText("订单已取消");
            vBinding.remarksTextView.setText("您的订单已经取消");
            vBinding.deleteTextView.setVisibility(View.VISIBLE);

            setStatusImageLayout(R.drawable.order_cancle,117,83,14.5f,30f,6.5f);
        } else if ("FINISH".equals(order.getOrderStatus())) {
            vBinding.orderStatusDescTextView.setText("已完成");
            // Cleared so a finished order shows no leftover countdown or remark text.
            vBinding.remarksTextView.setText("");
            vBinding.deleteTextView.setVisibility(View.VISIBLE);

            setStatusImageLayout(R.drawable.signed,84,94,10f,53f,0f);
        }
    }

    /**
     * The left margin is always 0. The cast requires the status image's parent to give it
     * LinearLayout parameters.
     */
    private void setStatusImageLayout(int resId,int width,int height,float top,float right,float bottom) {
        vBinding.statusImageView.setImageResource(resId);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vBinding.statusImageView.getLayoutParams();
        layoutParams.width = DisplayUtil.mm2px(width);
        layoutParams.height = DisplayUtil.mm2px(height);
        layoutParams.setMargins(0,DisplayUtil.mm2px(top),DisplayUtil.mm2px(right),DisplayUtil.mm2px(bottom));

        vBinding.statusImageView.setLayoutParams(layoutParams);
    }

    @Override
    public void showFailed(String msg) {

    }

    @Override
    public void orderList(List<Order> dataList, int toPage, int totalPage) {

    }

    @Override
    public void orderDetail(final Order order) {
        // Stored before setData so onClick and getTimingTime read the same order the views show.
        this.order = order;
        setData(order);
    }

    @Override
    public void orderRefresh() {
        // Re-requests the detail, which reruns setData, so buttons, status and the ticker all
        // follow the new status.
        initData();
    }

    @Override
    public void orderCancleReSult() {
        initData();
    }

    @Override
    public void orderDeleteReSult() {
        // Closes any open order list and starts a fresh one before closing this screen, so the
        // list is rebuilt without the deleted order.
        AppManager.getAppManager().finishActivity(MyOrderActivity.class);
        startActivity(MyOrderActivity.class);
        finish();
    }

    @Override
    public void loadingFinish() {

    }

    /**
     * The flag stops the loop at its next check, and the interrupt wakes a sleeping thread at
     * once. Nulling both fields makes a second call do nothing.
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

    class MytimeRunable implements Runnable {
        /**
         * Set from the main thread by stopThread and read by the ticker loop at each pass.
         */
        boolean endThread;
        @Override
        public void run() {
            while (!endThread && !Thread.interrupted()) {
                //每秒执行一次
                try {
                    // Sleeps first and then updates, because setData already drew the first value.
                    // The update is posted with runOnUiThread since views are changed only on the
                    // main thread.
                    Thread.sleep(1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getTimingTime();
                        }
                    });
                } catch (Exception e) {
                    // An interrupt during sleep lands here, and break ends the loop so the thread
                    // exits.
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    private void getTimingTime() {
        // With no order, a non-INIT status or no expiry time, the remark text is left unchanged
        // even while the ticker keeps running.
        if (order == null || !"INIT".equals(order.getOrderStatus()) || TextUtils.isEmpty(order.getPayExpired())) {
            return;
        }
        // The gap from now to the payment expiry; the divisions below treat it as milliseconds.
        long timeDif = TimeUtil.getTimeDifferenceSSS(TimeUtil.dateFormatYMDHMS,TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDHMS),order.getPayExpired());
        // Each unit subtracts the larger ones already taken. For example, 90,061,000 ms gives day
        // 1, hour 25-24=1, minute 1501-1440-60=1 and second 90061-86400-3600-60=1, which shows as
        // "1天01:01:01".
        long day = timeDif / (24 * 60 * 60 * 1000);
        if (day < 0) {
            day = 0;
        }
        long hour = (timeDif / (60 * 60 * 1000) - day * 24);
        if (hour < 0) {
            hour = 0;
        }
        long min = ((timeDif / (60 * 1000)) - day * 24 * 60 - hour * 60);
        if (min < 0) {
            min = 0;
        }
        long s = (timeDif / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Past expiry, each part is clamped to 0. For example, -5000 ms gives day, hour and minute
        // 0 and second -5, shown as "00:00:00".
        if (s < 0) {
            s = 0;
        }
        String timeStr = "";

        String hourStr = "" + hour;
        String minStr = "" + min;
        String secondStr = "" + s;
        // Single digits are padded to two, and the day prefix appears only when at least one full
        // day remains.
        timeStr = ((day>0)?(day+"天"):("")) + (hourStr.length() == 1 ? "0" + hourStr : hourStr)
                + ":" + (minStr.length() == 1 ? "0" + minStr : minStr)
                + ":" + (secondStr.length() == 1 ? "0" + secondStr : secondStr);
        if (vBinding.remarksTextView != null) {
            vBinding.remarksTextView.setText(FormatUtil.checkValue(timeStr) + "后自动关闭");
        }
    }
    //event事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        // Any other string is ignored; this one closes the detail screen.
        if ("pay_result_event".equals(msg)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the ticker here as well as in onDestroy, so it is ended as soon as the user
        // leaves.
        stopThread();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        stopThread();
        super.onDestroy();
    }
}
