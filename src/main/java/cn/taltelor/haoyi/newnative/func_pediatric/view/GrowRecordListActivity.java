/*
 * Shows a child's growth records (date, age, height, weight, head circumference) as a paged list
 * using pull-to-refresh and load-more. Refresh resets to page 1 and load-more increments the page
 * counter before asking GrowthPresenter, whose growthList callback replaces or appends rows and
 * decides whether more pages remain. The title button opens AddGrowRecordActivity to add a record
 * and tapping a row opens it for that record; a "growth_change_event" on EventBus reloads the list
 * from the first page.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivityGrowRecordListBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.diabetes.bean.GrowthData;
import cn.taltelor.haoyi.newnative.func_pediatric.contract.GrowthContract;
import cn.taltelor.haoyi.newnative.func_pediatric.presenter.GrowthPresenter;
import cn.taltelor.haoyi.newnative.manager.AppConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 儿保 成长记录列表
 */
public class GrowRecordListActivity extends MyBaseActivity<ActivityGrowRecordListBinding, GrowthPresenter> implements View.OnClickListener, GrowthContract.View {
    String childId;
    private static String CHILDID = "childId";
    private static String CHILDNAME = "childName";
    /**
     * 1-based page of the most recent request; showFailed steps it back after a failed load-more.
     */
    int page = 1;
    int pageSize = AppConstant.PAGESIZE;

    public static void startAction(Context context, String childId, String childName) {
        Intent intent = new Intent(context, GrowRecordListActivity.class);
        intent.putExtra(CHILDID, childId);
        intent.putExtra(CHILDNAME, childName);
        context.startActivity(intent);
    }

    @Override
    public void attachPresenterView() {
        mPresenter = new GrowthPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setRightText("添加", true);
        vBinding.titleLinearLayout.rightTextView.setOnClickListener(this);
        vBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1, and the growthList callback then
                // replaces the rows instead of appending.
                page = 1;
                mPresenter.growthList(childId, page, pageSize);
            }
        });
        vBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increments the page before the request; on failure showFailed undoes the
                // increment.
                page++;
                mPresenter.growthList(childId, page, pageSize);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapterF, View view, int position) {
                // Passes the record id so AddGrowRecordActivity opens that record, while the title
                // button opens it without an id to add one.
                GrowthData item = (GrowthData) adapterF.getItem(position);
                AddGrowRecordActivity.startAction(mContext, childId,item.getId());
            }
        });
        vBinding.recy.setLayoutManager(new LinearLayoutManager(mContext));
        vBinding.recy.setAdapter(adapter);
        // Registers for the string events handled in onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        childId = getIntent().getStringExtra(CHILDID);
        setTitle(FormatUtil.checkValue(getIntent().getStringExtra(CHILDNAME)));
        // Triggers the refresh listener, so the first page loads through the same path as a manual
        // pull.
        vBinding.refreshLayout.autoRefresh();
    }

    BaseQuickAdapter<GrowthData, BaseViewHolder> adapter = new BaseQuickAdapter<GrowthData, BaseViewHolder>(R.layout.pediatric_grow_record_list_item) {
        @Override
        protected void convert(BaseViewHolder helper, GrowthData item) {
            // Reformats the record date from year-month-day into the Chinese-style date format;
            // the other fields are shown as given.
            helper.setText(R.id.recordDate_TextView, TimeUtil.getStringByFormat(item.getRecordDate(), TimeUtil.dateFormatYMD, TimeUtil.dateFormatYMDofChinese))
                    .setText(R.id.currentAge_TextView, FormatUtil.checkValue(item.getCurrentAge()))
                    .setText(R.id.height_TextView, FormatUtil.checkValue(item.getHeight()))
                    .setText(R.id.weight_TextView, FormatUtil.checkValue(item.getWeight()))
                    .setText(R.id.headCircumference_TextView, FormatUtil.checkValue(item.getHeadCircumference()));
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_TextView:
                AddGrowRecordActivity.startAction(mContext, childId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if ("growth_change_event".equals(msg)) {
            vBinding.refreshLayout.autoRefresh();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grow_record_list;
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void growthList(List<GrowthData> growthInfoList, int page, int total) {
        if (growthInfoList != null) {
            if (page == 1) {
                adapter.setList(growthInfoList);
                vBinding.refreshLayout.finishRefresh();
            } else {
                adapter.addData(growthInfoList);
            }
            if (adapter.getItemCount() >= total) {
                vBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                vBinding.refreshLayout.finishLoadMore();
            }
        } else {
            vBinding.refreshLayout.finishRefresh();
            vBinding.refreshLayout.finishLoadMore(false);
        }
        // Shows the empty layout only when no rows are loaded after the response.
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.base_empty_view);
        }
    }

    @Override
    public void growthDetail(GrowthData growthInfo) {

    }

    @Override
    public void showFailed(String error) {
        // Both indicators are stopped as failed, because it isn't known which request failed. The
        // page counter is stepped back after a failed load-more so the same page is requested again.
        ToastUitl.showShort(error);
        if (page > 1) {
            page--;
        }
        vBinding.refreshLayout.finishRefresh(false);
        vBinding.refreshLayout.finishLoadMore(false);
    }


    @Override
    public void updateResule(GrowthData growthInfo) {
    }
}
