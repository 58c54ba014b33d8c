/*
 * Shows the cancel-order result screen. Both the title bar's back button and the system back key
 * go through onBackPressed.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.os.Bundle;
import android.view.View;

import cn.taltelor.haoyi.databinding.ActivityOrderCancleResultBinding;
import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class OrderCancleResultActivity extends MyBaseActivity<ActivityOrderCancleResultBinding, BasePresenter> {

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void attachPresenterView() {

    }

    @Override
    public void initView(Bundle bundle) {
        setStatuBarLight(true);
        setTitle("取消订单");
        vBinding.titleLinearLayout.fallback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setBack() {

    }

    @Override
    public void onBackPressed() {
        // Posting before startActivity lets the MyOrderActivity that is already registered finish
        // itself. A new MyOrderActivity is opened afterwards, so the user lands on a freshly built
        // order list.
        EventBus.getDefault().post("pay_result_event");
        startActivity(MyOrderActivity.class);
        finish();
    }
}
