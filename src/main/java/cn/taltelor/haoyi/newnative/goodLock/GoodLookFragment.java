/*
 * Shows a two-column grid of videos fetched page by page through
 * BaseInterfaceManager.gdocGetGdocrec, with pull-to-refresh and load-more. Loading is lazy:
 * initView marks the views ready and calls lazyLoad, which starts an auto refresh only while the
 * fragment is visible and nothing has loaded yet. Refresh resets curpage to 1, and load-more
 * advances it. The shared callback replaces or appends items, rolls curpage back after a failed
 * load-more, and sets the footer state. Item taps are reported to analytics with the video name.
 */
package cn.taltelor.haoyi.newnative.goodLock;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.base.NewBaseFragment;
import cn.taltelor.haoyi.newnative.bean.BaseListListener;
import cn.taltelor.haoyi.newnative.goodLock.adater.GoodLookAdater;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.view.GridDividerItemDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yz.analysis.MobClickManager;

import java.util.List;

/**
 * 视频列表fragment
 */
public class GoodLookFragment extends NewBaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView video_RecyclerView;
    int curpage = 1, pageSize = AppConstant.PAGESIZE;
    private GoodLookAdater videoAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView top_TextView = rootView.findViewById(R.id.top_TextView);
        // Pads and sizes the top bar by the cached safe-area height so its content sits below the
        // system area.
        DisplayUtil.setTopPaddingAndHeight(top_TextView, AppCache.getInstance().getSafeAreaHeight());

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curpage = 1;
                gdocGetGdocrec(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; the callback moves it back on a
                // non-zero code. For example, curpage 2 becomes 3, the request fails, and it
                // returns to 2, so the next pull asks for page 3 again.
                curpage++;
                gdocGetGdocrec(false);
            }
        });

        video_RecyclerView = rootView.findViewById(R.id.video_RecyclerView);
        video_RecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Items are spaced 10 mm apart with a transparent divider.
        video_RecyclerView.addItemDecoration(new GridDividerItemDecoration(DisplayUtil.mm2px(10), getResources().getColor(R.color.transparent)));
        videoAdapter = new GoodLookAdater(getActivity());
        videoAdapter.setOnEventListener(new GoodLookAdater.EventListener() {
            @Override
            public void onEvent(String s) {
                // The string passed by the adapter is sent as the Video_Name attribute of the tap
                // event.
                MobClickManager.onEventObject(getContext(), "jkhk_item_tap", "Video_Name", s);
            }
        });
        video_RecyclerView.setAdapter(videoAdapter);

        // The flag is set only after refreshLayout exists, because lazyLoad calls autoRefresh on
        // it.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 如果满足条件加载数据
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    /**
     * 视频列表
     */
    private void gdocGetGdocrec(boolean isRefresh) {
        BaseInterfaceManager.gdocGetGdocrec(getActivity(), null, "400", curpage, pageSize, new BaseListListener<Integer, List<GoodLook>, Integer>() {
            @Override
            public void onCallBack(Integer code, List<GoodLook> obj, Integer total) {
                // Set after any response, including failures, so later lazyLoad calls no longer
                // start an automatic refresh.
                mHasLoadedOnce = true;
                if (isRefresh) {
                    if (obj != null) {
                        // A null list leaves the current items in place, while finishRefresh still
                        // reports whether the code was 0.
                        videoAdapter.replaceData(obj);
                    }
                    refreshLayout.finishRefresh(code == 0);
                } else {
                    if (obj != null) {
                        videoAdapter.addData(obj);
                    }
                    if (code != 0) {
                        curpage--;
                    }
                }
                // Runs for both refresh and load-more. For example, 20 items with total 20 marks
                // no more data; otherwise the footer closes as success only when the code is 0.
                if (videoAdapter.getItemCount() >= total) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore(code == 0);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodlook;
    }

}
