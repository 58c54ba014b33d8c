/*
 * Lists the packages of one order. startAction puts the order id in the intent, and initData
 * stores it and starts an automatic refresh. The refresh listener asks LogisticsPresenter for the
 * list, which comes back through logisticsList. Each package row shows its status, express number,
 * description, goods count, receive time and a horizontal strip of goods images, and its logistics
 * button opens LogisticsInfoActivity for that express number. A header counting the shipped
 * packages is added or removed after each load, and the refresh indicator is finished on a
 * non-null result or on failure.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivityLogisticsListBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.mall.bean.CartGoods;
import cn.taltelor.haoyi.newnative.mall.bean.Logistics;
import cn.taltelor.haoyi.newnative.mall.contract.LogisticsContract;
import cn.taltelor.haoyi.newnative.mall.presenter.LogisticsPresenter;
import cn.taltelor.haoyi.newnative.mall.utils.MallUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LogisticsListActivity extends MyBaseActivity<ActivityLogisticsListBinding, LogisticsPresenter>
        implements LogisticsContract.View {
    /**
     * Intent extra key used by both startAction and initData.
     */
    private static String ORDERID = "orderId";
    /**
     * Inflated once in initView and reused as the list header on every load, so it must exist
     * before logisticsList is called.
     */
    TextView headerTextView;
    /**
     * Set in initData and read by the refresh listener; while it is null or empty, a refresh sends
     * no request.
     */
    String orderId;

    public static void startAction(Context context, String orderId) {
        Intent intent = new Intent(context, LogisticsListActivity.class);
        intent.putExtra(ORDERID, orderId);
        context.startActivity(intent);
    }

    /**
     * Binds one package per row; a package with no express number is treated as not shipped.
     */
    BaseQuickAdapter<Logistics, BaseViewHolder> adapter = new BaseQuickAdapter<Logistics, BaseViewHolder>(R.layout.logistics_list_item) {
        @Override
        protected void convert(BaseViewHolder helper, Logistics logistics) {
            TextView deliveryStatusDescTextView = helper.getView(R.id.deliveryStatusDesc_TextView);
            TextView expressNoTextView = helper.getView(R.id.expressNo_TextView);
            TextView descriptionTextView = helper.getView(R.id.description_TextView);
            TextView deliveryReceiveTimeTextView = helper.getView(R.id.deliveryReceiveTime_TextView);
            View bottomDriver = helper.getView(R.id.bottom_Driver);
            LinearLayout linearLayout = helper.getView(R.id.bottom_LinearLayout);
            TextView wuliuTextView = helper.getView(R.id.wuliu_TextView);
            // Without an express number the row shows 未发货, clears the number text, and hides the
            // description, bottom bar, divider and logistics button. The else branch shows them
            // all again because rows are recycled.
            if (TextUtils.isEmpty(logistics.getExpressNo())) {
                deliveryStatusDescTextView.setText("未发货");
                expressNoTextView.setText("");
                descriptionTextView.setVisibility(View.GONE);
                bottomDriver.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                wuliuTextView.setVisibility(View.GONE);
            } else {
                deliveryStatusDescTextView.setText(FormatUtil.checkValue(logistics.getDeliveryStatusDesc()));
                expressNoTextView.setText(FormatUtil.checkValue(logistics.getExpressCompany()) + "："
                        + FormatUtil.checkValue(logistics.getExpressNo()));
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(FormatUtil.checkValue(logistics.getDescription()));
                bottomDriver.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                wuliuTextView.setVisibility(View.VISIBLE);
            }


            helper.setText(R.id.goodsCount_TextView, "共" + logistics.getGoodsCount() + "件商品");
            // The receive-time text is left empty when there is no time; otherwise the value is
            // prefixed with the 签收时间 label.
            helper.setText(R.id.deliveryReceiveTime_TextView,
                    TextUtils.isEmpty(logistics.getDeliveryReceiveTime()) ? "" :
                            "签收时间：" + FormatUtil.checkValue(logistics.getDeliveryReceiveTime()));

            // Each bind builds a new horizontal adapter and layout manager for the nested goods
            // list, so the images always match the current package. Each goods item shows the
            // first image from its image infos with 5 mm rounded corners.
            RecyclerView recyclerView2 = helper.getView(R.id.recy);
            BaseQuickAdapter adapter = new BaseQuickAdapter<CartGoods, BaseViewHolder>(R.layout.logistics_list_goods_item) {

                @Override
                protected void convert(BaseViewHolder helper, CartGoods item) {
                    ImageView logo = helper.getView(R.id.pic_ImageView);
                    ImageLoaderUtil.displayRound(mContext, logo, MallUtil.getFirstImage(item.getGoodsImageInfos()),
                            DisplayUtil.mm2px(5));
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView2.setLayoutManager(manager);
            recyclerView2.setAdapter(adapter);
            // Null goods become an empty list, so the nested adapter is always given a list.
            List<CartGoods> goodsList = logistics.getGoods();
            if (goodsList == null) {
                goodsList = new ArrayList<>();
            }
            adapter.setList(goodsList);
            // The listener captures this row's package, so a tap opens the detail page for the
            // express number of the package bound here. The button is hidden when that number is
            // empty.
            wuliuTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   LogisticsInfoActivity.startAction(mContext, logistics.getExpressNo());
                }
            });
        }
    };


    @Override
    public void attachPresenterView() {
        mPresenter = new LogisticsPresenter();
        mPresenter.attachView(this);
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        setTitle("查看物流");
        // Pulling down and the autoRefresh call in initData both reach this listener, which
        // reloads the whole list. Load more is turned off below, so this listener is the only way
        // a load starts.
        vBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(orderId)) {
                    mPresenter.logisticsList(orderId);
                }
            }
        });
        vBinding.refreshLayout.setEnableLoadMore(false);
        vBinding.recy.setLayoutManager(new LinearLayoutManager(this));
        vBinding.recy.setAdapter(adapter);
        headerTextView = (TextView) getLayoutInflater().inflate(R.layout.package_send_view, null);
    }



    @Override
    public void initData() {
        orderId = getIntent().getStringExtra(ORDERID);
        vBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void logisticsDetail(Logistics logistics) {

    }

    @Override
    public void logisticsList(List<Logistics> list) {
        // A null list changes nothing, and the refresh indicator is not finished.
        if (list != null) {
            adapter.setList(list);

            // Counts only packages that have an express number. For example, three packages of
            // which two have numbers give a header reading 2个包裹已发出, while a count of zero removes
            // any header.
            int expressCount = 0;
            for (Logistics logistics : list) {
                if (!TextUtils.isEmpty(logistics.getExpressNo())) {
                    expressCount++;
                }
            }


            if (expressCount > 0) {
                headerTextView.setText(expressCount + "个包裹已发出");
                adapter.setHeaderView(headerTextView);
            } else {
                adapter.removeAllHeaderView();
            }
            vBinding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showFailed(String message) {
        // Stops the refresh indicator on failure and leaves the previous list on screen.
        vBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void loadingFinish() {

    }


    @Override
    public boolean useViewBinding() {
        return true;
    }
}
