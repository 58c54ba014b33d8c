/*
 * Shows the tracking detail for one express number. startAction puts the number in the intent, and
 * initData reads it and asks LogisticsPresenter for the detail. The presenter answers through
 * logisticsDetail, which hands the result to setData. setData fills the header texts, picks the
 * status image and gives the node list to the adapter, which draws each node as a timeline row.
 * The row paddings margin1 and margin2 are filled in initData before the request is sent, so they
 * are set by the time any row is bound.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivityLogisticsInfoBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.mall.bean.Logistics;
import cn.taltelor.haoyi.newnative.mall.bean.LogisticsNodes;
import cn.taltelor.haoyi.newnative.mall.contract.LogisticsContract;
import cn.taltelor.haoyi.newnative.mall.presenter.LogisticsPresenter;
import cn.taltelor.haoyi.newnative.manager.AppManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LogisticsInfoActivity extends MyBaseActivity<ActivityLogisticsInfoBinding, LogisticsPresenter>
        implements LogisticsContract.View {
    /**
     * Top paddings in pixels for timeline rows: margin1 is for the row at position 0 and margin2
     * for every other row. Both stay 0 until initData runs.
     */
    private int margin1, margin2;
    /**
     * Intent extra key used by both startAction and initData; the express number only arrives if
     * both use the same key.
     */
    private static String EXPRESSNO = "expressNo";

    public static void startAction(Context context, String expressNo) {
        Intent intent = new Intent(context, LogisticsInfoActivity.class);
        intent.putExtra(EXPRESSNO, expressNo);
        context.startActivity(intent);
    }

    /**
     * Draws one timeline node per row. Rows are recycled, so every view whose state differs
     * between the first, middle and last rows is set again on each bind rather than left to the
     * layout defaults.
     */
    BaseQuickAdapter<LogisticsNodes, BaseViewHolder> adapter = new BaseQuickAdapter<LogisticsNodes, BaseViewHolder>(R.layout.delivery_node_list_item) {
        @Override
        protected void convert(BaseViewHolder helper, LogisticsNodes item) {
            LinearLayout leftHalf = helper.getView(R.id.left_LinearLayout);
            LinearLayout rightHalf = helper.getView(R.id.right_LinearLayout);
            TextView dayTextView = helper.getView(R.id.day_TextView);
            TextView timeTextView = helper.getView(R.id.time_TextView);
            TextView summaryTextView = helper.getView(R.id.deliveryStatusDesc_TextView);
            TextView dtlTextView = helper.getView(R.id.description_TextView);

            dayTextView.setText(FormatUtil.checkValue(item.getDate()));
            timeTextView.setText(FormatUtil.checkValue(item.getTime()));
            summaryTextView.setText(FormatUtil.checkValue(item.getDeliveryStatus()));
            // trim() runs before checkValue, and a null description is passed on to checkValue
            // untrimmed so it is replaced.
            String statusDesc = item.getDeliveryStatusDesc();
            dtlTextView.setText(FormatUtil.checkValue(statusDesc == null ? null : statusDesc.trim()));

            View line1View = helper.getView(R.id.line1_View);
            View line2View = helper.getView(R.id.line2_View);

            ImageView dianImageView = helper.getView(R.id.dian_ImageView);

            View footView = helper.getView(R.id.foot_View);
            // Hidden on every bind so that a recycled row that was last never keeps its foot; only
            // the last-row branch below shows it again.
            footView.setVisibility(View.GONE);
            LinearLayout.LayoutParams dianImageViewLayoutParams = (LinearLayout.LayoutParams) dianImageView.getLayoutParams();
            // Position 0 gets the large 15 mm wuliu dot, darker text colours and no line above the
            // dot. With a single node only this branch runs, so the line below stays visible and
            // the foot stays hidden.
            if (helper.getAdapterPosition() == 0) {

                leftHalf.setPadding(0, margin1, 0, 0);
                rightHalf.setPadding(0, margin1, 0, 0);

                line1View.setVisibility(View.INVISIBLE);
                line2View.setVisibility(View.VISIBLE);

                dianImageViewLayoutParams.width = DisplayUtil.mm2px(15);
                dianImageViewLayoutParams.height = DisplayUtil.mm2px(15);
                dianImageView.setImageResource(R.drawable.wuliu);

                dayTextView.setTextColor(Color.parseColor("#ff4c4c4c"));
                timeTextView.setTextColor(Color.parseColor("#7F7F7F"));
                summaryTextView.setTextColor(Color.parseColor("#333333"));
                dtlTextView.setTextColor(Color.parseColor("#ff4c4c4c"));

            } else {
                // Every other row gets the small 8 mm radius_bg4 dot and grey text, with the line
                // above shown to join it to the previous row.
                leftHalf.setPadding(0, margin2, 0, 0);
                rightHalf.setPadding(0, margin2, 0, 0);

                line1View.setVisibility(View.VISIBLE);

                dianImageViewLayoutParams.width = DisplayUtil.mm2px(8);
                dianImageViewLayoutParams.height = DisplayUtil.mm2px(8);
                dianImageView.setImageResource(R.drawable.radius_bg4);

                dayTextView.setTextColor(Color.parseColor("#B0B0B0"));
                timeTextView.setTextColor(Color.parseColor("#B0B0B0"));
                summaryTextView.setTextColor(Color.parseColor("#B0B0B0"));
                dtlTextView.setTextColor(Color.parseColor("#B0B0B0"));

                // The last row drops the line below its dot and shows the foot; with 4 nodes, for
                // example, that is position 3.
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    line2View.setVisibility(View.INVISIBLE);
                    footView.setVisibility(View.VISIBLE);
                } else {
                    line2View.setVisibility(View.VISIBLE);
                }
            }
            // The width and height were changed on the existing params object, and setting it back
            // makes the view apply the new dot size.
            dianImageView.setLayoutParams(dianImageViewLayoutParams);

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
        setTitle("物流信息");
        vBinding.recy.setLayoutManager(new LinearLayoutManager(mContext));
        vBinding.recy.setAdapter(adapter);
    }

    @Override
    public void initData() {
        margin1 = DisplayUtil.mm2px(26);
        margin2 = DisplayUtil.mm2px(23);

        // An absent or empty number sends no request, so the page keeps its empty header and list.
        String expressNo = getIntent().getStringExtra(EXPRESSNO);
        if (!TextUtils.isEmpty(expressNo)) {
            mPresenter.logisticsDetail(expressNo);
        }
    }

    @Override
    public void logisticsList(List<Logistics> list) {

    }

    @Override
    public void logisticsDetail(Logistics logistics) {
        setData(logistics);
    }

    private void setData(Logistics logistics) {
        // A null detail leaves all views as they were.
        if (logistics == null) {
            return;
        }
        vBinding.deliveryStatusTextView.setText(FormatUtil.checkValue(logistics.getDeliveryStatus()));
        vBinding.expressNoTextView.setText(FormatUtil.checkValue(logistics.getExpressCompany()) + "："
                + FormatUtil.checkValue(logistics.getExpressNo()));

        // The status image is chosen from the delivery status text. Only a status containing 签收
        // gets the signed image at 84 x 94 mm with margins 10, 53 and 0. An empty or any other
        // status gets in_delivery at 101 x 87 mm with margins 13, 38 and 4.5.
        if (TextUtils.isEmpty(logistics.getDeliveryStatus())) {
            setStatusImageLayout(R.drawable.in_delivery, 101, 87, 13, 38, 4.5f);
        } else {
            if (logistics.getDeliveryStatus().contains("签收")) {
                setStatusImageLayout(R.drawable.signed, 84, 94, 10, 53, 0);
            } else {
                setStatusImageLayout(R.drawable.in_delivery, 101, 87, 13, 38, 4.5f);
            }
        }
        List<LogisticsNodes> list = logistics.getNodes();
        // A null node list is replaced with an empty one, so the adapter always gets a list and
        // the empty check below can run.
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.setNewInstance(list);
        // The empty view is set only when the new list has no nodes.
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(initEmptyView());
        }
    }

    /**
     * Builds the view shown when there are no nodes. Its action text first posts the
     * return_mall_home_event string on the default EventBus, then asks AppManager to return to
     * HomeActivity.
     */
    private View initEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.search_empty_view, null);
        emptyView.findViewById(R.id.action_TextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post("return_mall_home_event");
                AppManager.getAppManager().returnToActivity(HomeActivity.class);
            }
        });
        return emptyView;
    }


    /**
     * Sets the status image and its size and margins, given in mm.
     */
    private void setStatusImageLayout(int imageResId, int imageWidth, int imageHeight, float top, float right, float bottom) {
        vBinding.statusImageView.setImageResource(imageResId);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) vBinding.statusImageView.getLayoutParams();
        layoutParams1.width = DisplayUtil.mm2px(imageWidth);
        layoutParams1.height = DisplayUtil.mm2px(imageHeight);
        layoutParams1.setMargins(0, DisplayUtil.mm2px(top), DisplayUtil.mm2px(right), DisplayUtil.mm2px(bottom));
        vBinding.statusImageView.setLayoutParams(layoutParams1);
    }

    @Override
    public void showFailed(String message) {

    }

    @Override
    public void loadingFinish() {

    }


    @Override
    public boolean useViewBinding() {
        return true;
    }
}
