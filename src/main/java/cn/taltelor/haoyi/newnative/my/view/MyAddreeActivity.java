/*
 * Shows the logged-in user's delivery addresses in a pull-to-refresh list, and lets the user add,
 * edit or delete them, or pick one when the screen is opened for choosing. Each refresh asks
 * AddressPresenter for the cached user's addresses. The presenter's userAddress callback then
 * fills the adapter and stops the spinner. Deleting goes through a confirm dialog to the
 * presenter; refreshAddress, or a refresh_address_list_event string posted on EventBus, reloads
 * the list. In picking mode, tapping an address posts it on EventBus and closes the screen.
 */
package cn.taltelor.haoyi.newnative.my.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.LoggedInUser;
import cn.taltelor.haoyi.databinding.ActivityMyAddreeBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.AddressInfo;
import cn.taltelor.haoyi.newnative.bean.City;
import cn.taltelor.haoyi.newnative.my.contract.AddressContract;
import cn.taltelor.haoyi.newnative.my.presenter.AddressPresenter;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.view.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收货地址
 */
public class MyAddreeActivity extends MyBaseActivity<ActivityMyAddreeBinding, AddressPresenter> implements AddressContract.View, View.OnClickListener {
    /**
     * Intent extra key, written by startAction and read back in initData into clickItemFinish.
     */
    private static String CLICKITEMFINISH = "clickItemFinish";
    /**
     * True when the screen was opened to choose an address. It is set in initData from the intent,
     * defaults to false, and is read by the item click listener at tap time.
     */
    boolean clickItemFinish;
    /**
     * Address card adapter; userAddress replaces its rows wholesale, and convert wires each row's
     * edit and delete buttons.
     */
    BaseQuickAdapter<AddressInfo, BaseViewHolder> adapter = new BaseQuickAdapter<AddressInfo, BaseViewHolder>(R.layout.my_address_item) {
        @Override
        protected void convert(BaseViewHolder holder, AddressInfo addressInfo) {
            // Name and phone share one line, separated by two spaces; province, city, area and
            // street are joined with no separator.
            holder.setText(R.id.deliveryName_TextView, FormatUtil.checkValue(addressInfo.getDeliveryName()) + "  " + FormatUtil.checkValue(addressInfo.getPhone()));
            holder.setText(R.id.address_TextView, FormatUtil.checkValue(addressInfo.getProvince()) + FormatUtil.checkValue(addressInfo.getCity()) + FormatUtil.checkValue(addressInfo.getArea()) + FormatUtil.checkValue(addressInfo.getAddress()));
            // The default badge shows only when defaultFlag is exactly 1; any other value hides
            // it.
            holder.setVisible(R.id.default_LinearLayout, addressInfo.getDefaultFlag() == 1);
            holder.getView(R.id.edit_LinearLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditAddressActivity.startAction(mContext, addressInfo);
                }
            });
            holder.getView(R.id.delete_LinearLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion is confirmed first, and the presenter is called only when the
                    // dialog callback reports 1.
                    DialogUtil.showDoubleDialogCallBack("您确定要删除该地址吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                        @Override
                        public void onCallBack(Integer integer, String s) {
                            if (integer == 1) {
                                mPresenter.deleteAddress(addressInfo.getId());
                            }
                        }
                    });
                }
            });
        }
    };

    /**
     * Pass true to make a tap on an address post it on EventBus and close this screen, or false
     * for plain management.
     */
    public static void startAction(Context context, boolean clickItemFinish) {
        Intent starter = new Intent(context, MyAddreeActivity.class);
        starter.putExtra(CLICKITEMFINISH, clickItemFinish);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    // 使用ViewBinding
    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void attachPresenterView() {
        mPresenter = new AddressPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        setTitle("收货地址");
        vBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No request is made when no user is cached.
                LoggedInUser user = CachedUserRepository.getInstance().getLoggedInUser();
                if (user != null) {
                    mPresenter.userAddress(user.getId());
                }
            }
        });
        // The whole list arrives in one userAddress call, so only pull-to-refresh is enabled.
        vBinding.refreshLayout.setEnableLoadMore(false);

        vBinding.recy.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10 mm, converted to pixels, of transparent spacing between cards, so the root
        // background colour shows through the gaps.
        vBinding.recy.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, DisplayUtil.mm2px(10), R.color.transparent));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In management mode, taps on a card do nothing; only the edit and delete buttons
                // act.
                if (clickItemFinish) {
                    AddressInfo addressInfo = (AddressInfo) adapter.getItem(position);
                    // The selected AddressInfo itself is the event object, so subscribers receive
                    // it by its type.
                    EventBus.getDefault().post(addressInfo);
                    finish();
                }
            }
        });
        vBinding.recy.setAdapter(adapter);
        vBinding.addTextView.setOnClickListener(this);
        // Registered so that onEventMainThread receives string actions posted on the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        clickItemFinish = getIntent().getBooleanExtra(CLICKITEMFINISH, false);
        // autoRefresh fires the OnRefreshListener set in initView, and that listener performs the
        // first load.
        vBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void areaAll(List<City> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
    }

    @Override
    public void userAddress(List<AddressInfo> addressInfoList) {
        // The spinner is stopped before anything else, so it ends even when the presenter hands
        // over null.
        vBinding.refreshLayout.finishRefresh();
        if (addressInfoList == null) {
            // Null is treated as an empty list, so setList clears old rows and the empty-view
            // branch below runs.
            addressInfoList = new ArrayList<>();
        }
        adapter.setList(addressInfoList);
        // isNotEmpty is negated, so this branch runs when the list is empty: the empty view
        // goes on a white background, while a filled list keeps the gray background between the
        // cards.
        if (!FormatUtil.isNotEmpty(addressInfoList)) {
            adapter.setEmptyView(R.layout.my_address_empty_view);
            vBinding.rootLinearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            vBinding.rootLinearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_gray_bg));
        }
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void refreshAddress(boolean isDelete) {
        // After a delete, delete_address_event is posted before the reload so that subscribers can
        // react; otherwise the list is only reloaded.
        if (isDelete) {
            EventBus.getDefault().post("delete_address_event");
        }
        vBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void showFailed(String msg) {

    }

    @Override
    public void onClick(View view) {
        //跳转编辑界面
        if (view.getId() == R.id.add_TextView) {
            // Starts EditAddressActivity without an AddressInfo, unlike the row edit button, which
            // passes one.
            startActivity(EditAddressActivity.class);
        }
    }

    /**
     * Runs on the main thread because it touches the refresh layout; any string other than
     * refresh_address_list_event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String action) {
        if ("refresh_address_list_event".equals(action)) {
            vBinding.refreshLayout.autoRefresh();
        }
    }

}
