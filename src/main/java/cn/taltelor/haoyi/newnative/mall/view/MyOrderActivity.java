/*
 * Shows the user's orders in four tabs, each a MyOrderFragment built with its own status value and
 * paged by a ViewPager that the tab layout follows. initView adds the fragments in the same order
 * as titles, so index i of each list belongs to the same tab. It then registers on the default
 * EventBus, so a posted "pay_result_event" string closes this screen.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.taltelor.haoyi.databinding.ActivityMyOrderBinding;
import cn.taltelor.haoyi.newnative.base.BaseFragmentAdapter;
import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends MyBaseActivity<ActivityMyOrderBinding, BasePresenter> {

    /**
     * Filled only in initView. Its order must match titles, because the adapter pairs the two
     * lists by index.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * The first tab's fragment gets a null status, and it passes that null unchanged to every
     * orderList request.
     */
    MyOrderFragment allFragment =  new MyOrderFragment(null);
    MyOrderFragment pendingPaymentFragment = new MyOrderFragment("INIT");
    MyOrderFragment toBeDeliveredFragment =  new MyOrderFragment("PAID");
    MyOrderFragment toBeReceivedFragment =  new MyOrderFragment("SHIPPED");
    private final String[] titles =  {"全部", "待付款", "待发货", "待收货"};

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
        setTitle("我的订单");

        fragmentList.add(allFragment);
        fragmentList.add(pendingPaymentFragment);
        fragmentList.add(toBeDeliveredFragment);
        fragmentList.add(toBeReceivedFragment);

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titles));

        // A limit equal to the tab count (4) keeps every page's fragment attached once it is
        // created, so switching tabs does not tear down the other pages.
        vBinding.viewPager.setOffscreenPageLimit(titles.length);
        vBinding.viewPager.setAdapter(adapter);
        vBinding.tabLayout.setViewPager(vBinding.viewPager);
        vBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                vBinding.tabLayout.setTextBold(1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the starting tab on both the pager and the tab layout, so they agree before the
        // user touches anything.
        vBinding.viewPager.setCurrentItem(0);
        vBinding.tabLayout.onPageSelected(0);

        // This registration is what lets OrderCancleResultActivity's back action close this
        // instance.
        EventBus.getDefault().register(this);
    }

    // Closes this screen when a pay result event is posted.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String key) {
        // Other strings posted on the default bus, such as "return_mall_home_event", arrive here
        // too and are ignored.
        if ("pay_result_event".equals(key)) {
            finish();
        }
    }
}
