/*
 * Shows, in one ViewPager page, a short list of local health organisations for a city code and
 * organisation type. initView builds the list and its adapter, marks the fragment prepared and
 * tries lazyLoad. The request runs only while the page is both prepared and visible, and only
 * until a callback has arrived once. Results go into LocalHealthAdater, which shows an empty-state
 * layout when nothing usable comes back.
 */
package cn.taltelor.haoyi.newnative.localHealth;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.base.NewBaseFragment;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.localHealth.adater.LocalHealthAdater;
import cn.taltelor.haoyi.newnative.localHealth.bean.Healthcompany;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView;

import java.util.List;

public class HomeLocalHealthFragment extends NewBaseFragment {

    RecyclerView recy;
    LocalHealthAdater adapter;
    int position;
    private final ViewPagerForScrollView viewPager;
    private String cityCode;
    private String orgType;
    int type;
    /**
     * The pager and index let initView register this page's root view. The city code and
     * organisation type are the only filters passed to the request.
     */
    public HomeLocalHealthFragment(ViewPagerForScrollView viewPager, int position, String cityCode, String orgType) {
        this.viewPager = viewPager;
        this.position = position;
        this.cityCode = cityCode;
        this.orgType = orgType;
    }


    @Override
    public int getLayoutId() {
        return R.layout.jiankangzixun_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers the root view with the pager under this page's index.
        viewPager.setObjectForPosition(rootView, position);
        recy = rootView.findViewById(R.id.recycler_view);
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LocalHealthAdater(getActivity());
        recy.setAdapter(adapter);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Skips until the views exist and the page is visible, and skips again after any earlier
        // callback has set mHasLoadedOnce.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        localHealthItems();
    }

    private void localHealthItems() {
        BaseInterfaceManager.localHealthItems(getActivity(),cityCode,orgType,1,3, new BaseListener<Integer, List<Healthcompany>>() {
            @Override
            public void onCallBack(Integer integer, List<Healthcompany> healthcompanies) {
                // The flag is set inside the callback, so any reply, even a null or empty list,
                // stops later reloads. A request that never calls back leaves the page free to try
                // again.
                mHasLoadedOnce = true;
                // The empty view is attached when the list fails FormatUtil.isNotEmpty.
                if (!FormatUtil.isNotEmpty(healthcompanies)){
                    adapter.setEmptyView(R.layout.nodata_empty_layout);
                }
                // A null list keeps whatever data the adapter already had. A non-null empty list
                // replaces it, and the empty view attached above is then shown.
                if (healthcompanies!=null){
                    adapter.setNewData(healthcompanies);
                }
            }
        });
    }

}
