/*
 * Shows the doctors of one department as a page inside a tabbed pager. initView registers the root
 * view with the shared pager under this page's index and attaches a DoctorAdater to a vertical
 * list. It then marks the fragment prepared and calls lazyLoad. lazyLoad requests the doctor list
 * only when the view is ready and visible and no response has arrived yet. The response callback
 * fills the adapter or shows an empty layout.
 */
package cn.taltelor.haoyi.newnative.hospital;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.base.NewBaseFragment;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.hospital.adater.DoctorAdater;
import cn.taltelor.haoyi.newnative.hospital.bean.Doctor;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.view.ViewPagerForScrollView;

import java.util.List;

public class HomeKeShiDoctorFragment extends NewBaseFragment {
    private String cityCode;
    private String deptName;
    int type;

    private final ViewPagerForScrollView viewPager;
    RecyclerView recy;

    DoctorAdater doctorAdater;
    int position;

    public HomeKeShiDoctorFragment(ViewPagerForScrollView viewPager, int position, String cityCode, String deptName, int type) {
        this.viewPager = viewPager;
        this.position=position;
        this.cityCode=cityCode;
        this.deptName=deptName;
        this.type=type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Stores this page's root view under its index in the shared pager. HomeKeShiFragment
        // calls resetHeight on that pager with a tab index.
        viewPager.setObjectForPosition(rootView, position);
        recy = rootView.findViewById(R.id.recycler_view);
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        doctorAdater = new DoctorAdater(getActivity());
        recy.setAdapter(doctorAdater);
        // isPrepared must be set before lazyLoad runs, or its guard returns at once and a page
        // that is already visible would never load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view exists, the page is visible and no earlier response has set
        // mHasLoadedOnce.
        if(!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        staffApiList();
    }

    private void staffApiList() {
        // Sends the city code, department name, a fixed 2, and the type value (1 or 2) chosen by
        // the parent fragment.
        BaseInterfaceManager.staffApiList(this,cityCode, deptName,2,type,new BaseListener<Integer, List<Doctor>>(){
            @Override
            public void onCallBack(Integer code, List<Doctor> data) {
                // Set on every response, even an empty one, so later visibility changes do not
                // request again.
                mHasLoadedOnce = true;

                // isNotEmpty is true when the list has items, so the empty view is set only
                // for an empty or null result.
                if (!FormatUtil.isNotEmpty(data)) {
                    doctorAdater.setEmptyView(R.layout.nodoctor_empty_layout);
                }

                // A non-null empty list still replaces the rows. A null result leaves the current
                // rows in place and shows only the empty layout.
                if (data != null) {
                    doctorAdater.setNewData(data);
                }
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.jiankangzixun_layout;
    }
}
