/*
 * Lists the orders for one status in a pull-to-refresh, load-more RecyclerView and sends each
 * row's actions either to OrderPresenter or to other screens. A refresh asks the presenter for
 * page 1 and a load-more asks for curpage + 1. Results come back through orderList, which replaces
 * or appends rows and records the page number it was given. Deleting an order and orderRefresh
 * both rerun initData, which reloads from page 1. initView must run before initData, because
 * initData uses refreshLayout, which initView assigns.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.BigDecimalUtils;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.base.NewBaseFragment;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.mall.adapter.MyOrderAdapter;
import cn.taltelor.haoyi.newnative.mall.bean.Order;
import cn.taltelor.haoyi.newnative.mall.contract.OrderContract;
import cn.taltelor.haoyi.newnative.mall.presenter.OrderPresenter;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.manager.AppManager;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderFragment extends NewBaseFragment<OrderPresenter> implements OrderContract.View {

    private SmartRefreshLayout refreshLayout;
    private MyOrderAdapter orderAdapter;

    /**
     * The last page shown. A refresh resets it to 1, and otherwise only orderList changes it.
     */
    int curpage = 1;
    int pageSize = AppConstant.PAGESIZE;

    private RecyclerView recy;
    @Override
    public void initPresenter() {
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_list_view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request means a pull-to-refresh always restarts from page
                // 1, even after several load-mores.
                curpage = 1;
                mPresenter.orderList(orderStatus, curpage, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested without advancing curpage. It moves forward only when
                // that page arrives, so a retry after a failure asks for the same page.
                mPresenter.orderList(orderStatus, curpage + 1, pageSize);
            }
        });

        recy = rootView.findViewById(R.id.recy);
        initEmptyView();
        recy.setLayoutManager(new LinearLayoutManager(parentActivity));
        orderAdapter = new MyOrderAdapter(parentActivity);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Order order = (Order)adapter.getItem(position);
                OrderDetailActivity.startAction(parentActivity,order.getId());
            }
        });
        orderAdapter.setActionListener(new MyOrderAdapter.ActionListener() {
            @Override
            public void pay(Order order) {
                PayActivity.startAction(parentActivity, BigDecimalUtils.getMyPrice(order.getActualAmount()),order.getPayExpired(),order.getOrderNo());
            }

            @Override
            public void cancle(Order order) {
                mPresenter.orderCancel(order.getId());
            }

            @Override
            public void delete(Order order) {
                mPresenter.orderDelete(order.getId());
            }

            @Override
            public void logistics(Order order) {
                // An order with a split count above 1 opens LogisticsListActivity by order id. A
                // count of 1 or less goes straight to LogisticsInfoActivity with the order's
                // single express number.
                if(order.getSplitCount()>1){
                    LogisticsListActivity.startAction(parentActivity,order.getId());
                }else{
                    LogisticsInfoActivity.startAction(parentActivity,order.getExpressNo());
                }
            }

            @Override
            public void confirm(Order order) {
                mPresenter.orderConfirm(order.getId());
            }

        });

        recy.setAdapter(orderAdapter);
    }


    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener set in initView, so this reloads page 1 with
        // the refresh animation showing.
        refreshLayout.autoRefresh();
    }

    View emptyView;
    private String orderStatus;

    /**
     * The status is fixed at construction and sent with every page request. MyOrderActivity
     * creates one instance per tab.
     */
    public MyOrderFragment(String status) {
        orderStatus = status;
    }

    private void initEmptyView(){
        // Inflated without a parent and kept aside; orderList attaches it to the adapter only when
        // no rows remain.
        emptyView = getLayoutInflater().inflate(R.layout.order_empty_view,null);
        emptyView.findViewById(R.id.action_TextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the string first so that listeners see it, then asks AppManager to return
                // to HomeActivity.
                EventBus.getDefault().post("return_mall_home_event");
                AppManager.getAppManager().returnToActivity(HomeActivity.class);
            }
        });
    }

    @Override
    public void orderList(List<Order> data, int curPage, int pageSize) {
        // A null list counts as a failed load: both spinners stop and curpage is left unchanged.
        if(data!=null){
            // Stores the page the presenter answered for. For example, with curpage at 2 a
            // load-more requests page 3, and on success curpage becomes 3.
            curpage = curPage;
            if(curPage ==1){
                // Page 1 replaces every row, dropping any pages loaded earlier. Later pages are
                // appended.
                orderAdapter.setList(data);
                refreshLayout.finishRefresh();
            }else{
                orderAdapter.addData(data);
            }

            if(orderAdapter.getItemCount() >= pageSize){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }else{
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore(false);
        }

        // This runs on every answer, success or not, so the empty view appears whenever the
        // adapter holds no rows afterwards, including after an empty first page.
        if(!FormatUtil.isNotEmpty(orderAdapter.getData())){
            orderAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void orderDetail(Order data) {

    }

    @Override
    public void orderRefresh() {

        // Reloads from page 1, so any extra pages the user had loaded are dropped.
        initData();
    }

    @Override
    public void orderCancleReSult() {

    }

    @Override
    public void orderDeleteReSult() {
        initData();
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void showFailed(String msg) {
        DialogUtil.showSingleDialog(parentActivity, msg);
        // Passing false marks both the refresh and the load-more as failed, so neither spinner
        // keeps running after the error dialog.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
