/*
 * Shows a paged list of one child's health reports of a single type, each row holding a date, a
 * name and a three-column grid of rounded images. initData reads the extras, sets the title and
 * the image corner radius, then triggers autoRefresh, which runs the refresh listener and asks the
 * presenter for page 1. The presenter answers through reportList, which replaces or appends rows
 * and decides whether more pages remain, or through showFailed, which stops the indicators as
 * failed. Tapping a row opens the editor for that report, the upload button opens it empty, and a
 * matching EventBus string reloads the list.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.PediatricActivityReportListBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.HealthRecord;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.RecordUrl;
import cn.taltelor.haoyi.newnative.func_pediatric.bean.Report;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.HealthRecordContract;
import cn.taltelor.haoyi.newnative.func_pediatric.presenter.HealthRecordPresenter;
import cn.taltelor.haoyi.newnative.func_pediatric.util.FamilyMemberUtil;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportListActivity extends MyBaseActivity<PediatricActivityReportListBinding, HealthRecordPresenter> implements View.OnClickListener, HealthRecordContract.View {

    /**
     * Puts both values into the intent under the same keys that initData later reads back, so
     * callers must pass the child id and health type here.
     */
    public static void startAction(Context context, String childId, String healthType) {
        Intent intent = new Intent(context, ReportListActivity.class);
        intent.putExtra(CHILDID, childId);
        intent.putExtra(HEALTHTYPE, healthType);
        context.startActivity(intent);
    }

    private static String CHILDID = "childId";
    private static String HEALTHTYPE = "healthType";

    String childId, healthType;
    /**
     * page is the last page actually shown; it is only overwritten from a non-null presenter
     * result, so a failed request leaves it where it was.
     */
    int page = 1, pageSize = AppConstant.PAGESIZE;
    int round; // 图片圆角半径（px）

    @Override
    public void attachPresenterView() {
        mPresenter = new HealthRecordPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        vBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the presenter answer with page 1, which reportList treats
                // as a replace rather than an append.
                page = 1;
                mPresenter.reporList(childId, healthType, page, pageSize);
            }
        });
        vBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested without moving the page number; it only advances once
                // that page arrives, so a retry after a failure asks for the same page again.
                mPresenter.reporList(childId, healthType, page + 1, pageSize);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast holds because this adapter only ever holds Report items.
                Report report = (Report) adapter.getItem(position);
                EditReportActivity.startAction(mContext, childId, report);
            }
        });
        vBinding.recy.setLayoutManager(new LinearLayoutManager(mContext));
        vBinding.recy.setAdapter(adapter);
        vBinding.uploadTextView.setOnClickListener(this);

        // Registration makes onEventMainThread receive every posted String, delivered on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        childId = getIntent().getStringExtra(CHILDID);
        healthType = getIntent().getStringExtra(HEALTHTYPE);
        setTitle(FamilyMemberUtil.getHealthTextByType(healthType));
        // Computed before the first refresh starts, so rows bound from the first page already get
        // the 5 mm corner radius.
        round = DisplayUtil.mm2px(5);
        vBinding.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        // Only this exact string triggers a reload; any other String event is ignored.
        if ("health_record_change_event".equals(message)) {
            vBinding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_TextView:
                EditReportActivity.startAction(mContext, childId);
                break;
        }
    }

    @Override
    public void healthRecordInfo(HealthRecord healthRecord) {
    }

    @Override
    public void reportList(List<Report> report, int page, int total) {
        if (report != null) {
            // Storing the page the presenter reports means the next load-more asks for page + 1 of
            // what was really delivered.
            this.page = page;
            if (page == 1) {
                adapter.setList(report);
                vBinding.refreshLayout.finishRefresh();
            } else {
                adapter.addData(report);
            }
            // For example, with total 25 and 10 rows per page, pages 1 and 2 leave 10 and 20 rows,
            // so load-more stays open; page 3 brings the count to 25 and marks no more data.
            if (adapter.getItemCount() >= total) {
                vBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                vBinding.refreshLayout.finishLoadMore();
            }
        } else {
            // A null list counts as a failed request, so both indicators stop, the load-more is
            // marked as failed and page is kept for a retry.
            vBinding.refreshLayout.finishRefresh();
            vBinding.refreshLayout.finishLoadMore(false);
        }
        // The empty view is set after either branch, so a failed first load and an empty result
        // both show it.
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.base_empty_view); // 如果没有数据，默认显示
        }
    }

    @Override
    public void loadingFinish() {
        
    }

    @Override
    public void showFailed(String message) {
        ToastUitl.showShort(message);
        // Closing both indicators as failed covers whichever request was running, since only one
        // of them is active at a time.
        vBinding.refreshLayout.finishRefresh(false);
        vBinding.refreshLayout.finishLoadMore(false);
    }


    /**
     * Field initializer, so the adapter exists before initView attaches it and installs the click
     * listener.
     */
    BaseQuickAdapter<Report, BaseViewHolder> adapter = new BaseQuickAdapter<Report, BaseViewHolder>(R.layout.pediatric_report_list_item) {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        protected void convert(@NonNull BaseViewHolder holder, Report item) {
            // The record date is converted from the year-month-day format into its Chinese-style
            // form before display.
            holder.setText(R.id.day_TextView, "体检时间：" + TimeUtil.getStringByFormat(item.getRecordDate(), TimeUtil.dateFormatYMD, TimeUtil.dateFormatYMDofChinese))
                    .setText(R.id.name_TextView, FormatUtil.checkValue(item.getName()));
            RecyclerView recyclerView = holder.getView(R.id.pic_RecyclerView);
            // Each bind creates a fresh grid layout manager and image adapter for the row's inner
            // list, replacing whatever a recycled row held.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            BaseQuickAdapter<RecordUrl, BaseViewHolder> recordUrlAdapter =
                    new BaseQuickAdapter<RecordUrl, BaseViewHolder>(R.layout.pediatric_report_list_pic_item) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder holder, RecordUrl item) {
                            ImageView imageView = holder.getView(R.id.pic_ImageView);
                            ImageLoaderUtil.displayRound(mContext, imageView, item.getDataUrl(), round);
                        }
                    };
            // 内部列表的触摸事件交给条目处理
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning the row's own result means that when the row handles the touch,
                    // the inner grid does not, so taps on the images act like taps on the row.
                    return holder.itemView.onTouchEvent(event);
                }
            });
            recyclerView.setAdapter(recordUrlAdapter);
            List<RecordUrl> list = item.getRecordUrlList();
            // A null URL list is replaced with an empty one, so a recycled row clears the images
            // of the report it showed before.
            recordUrlAdapter.setList(list == null ? new ArrayList<>() : list);
        }
    };

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pediatric_activity_report_list;
    }
}
