/*
 * Lists the user's favourite goods as a paged, pull-to-refresh list, with an edit mode for
 * selecting several items and removing them. initData triggers the first refresh, and each
 * load-more raises curpage before asking the presenter. favoritesList lowers curpage again when a
 * page comes back null. The title's right button toggles edit mode by its own text, showing the
 * item check boxes and a bottom bar with select-all and delete. Select-all and each item's check
 * stay in step through the item-choose callback. Delete asks for confirmation and then sends the
 * checked ids. An empty result swaps in an empty view whose button posts an EventBus string event
 * and returns to HomeActivity.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivityMyCollectionBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.home.HomeActivity;
import cn.taltelor.haoyi.newnative.mall.adapter.MyCollectionAdapter;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;
import cn.taltelor.haoyi.newnative.mall.contract.CollectionContract;
import cn.taltelor.haoyi.newnative.mall.presenter.CollectionPresenter;
import cn.taltelor.haoyi.newnative.manager.AppConstant;
import cn.taltelor.haoyi.newnative.manager.AppManager;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionActivity extends MyBaseActivity<ActivityMyCollectionBinding,CollectionPresenter> implements CollectionContract.View, View.OnClickListener {
    
    private TextView rightTextView;

    MyCollectionAdapter adapter;
    /**
     * Raised before each load-more request and lowered again in favoritesList when that page
     * fails, so it names the last page asked for.
     */
    int curpage = 1;
    int pageSize = AppConstant.PAGESIZE;
    View emptyView;


    @Override
    public void attachPresenterView() {
        mPresenter = new CollectionPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        setTitle("我的收藏");

        rightTextView = vBinding.titleView.rightTextView;
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("编辑");
        rightTextView.setOnClickListener(this);
        vBinding.checkAllLinearLayout.setOnClickListener(this);
        vBinding.deleteImageView.setOnClickListener(this);

        vBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down restarts from page 1. favoritesList then replaces the list rather than
                // appending to it.
                curpage = 1;
                mPresenter.favoritesList(curpage,pageSize);
            }
        });
        vBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                curpage++;
                mPresenter.favoritesList(curpage,pageSize);
            }
        });
        initEmptyView();
        vBinding.recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCollectionAdapter(this);

        adapter.setItemChooseListener(new MyCollectionAdapter.ItemChooseListener() {
            @Override
            public void itemChoose() {
                // The select-all box is ticked only when every loaded item is checked. For
                // example, 3 of 4 checked leaves it unticked, and ticking the fourth sets it.
                List<Goods> goodsList = adapter.getData();
                int num = 0;
                for (Goods dislikeGoods:goodsList){
                    if(dislikeGoods.isCheck()){
                        num++;
                    }
                }
                vBinding.checkAllCheckBox.setChecked(num==goodsList.size()?true:false);
            }
        });

        vBinding.recy.setAdapter(adapter);
    }

    private void initEmptyView(){
        emptyView = getLayoutInflater().inflate(R.layout.collection_empty_view,null);
        TextView mActionTv = emptyView.findViewById(R.id.action_TextView);
        mActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string event is posted before the activity stack unwinds to HomeActivity.
                // Which receiver acts on it depends on its subscribers.
                EventBus.getDefault().post("return_mall_home_event");
                AppManager.getAppManager().returnToActivity(HomeActivity.class);
            }
        });

    }

    @Override
    public void initData() {
        vBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void showFailed(String message) {

    }

    @Override
    public void onClick(View v) {
        // When AntiShakeUtil.check returns true for this view id, the click is dropped before any
        // branch runs.
        if(AntiShakeUtil.check(v.getId()))return;
        switch (v.getId()){
            case R.id.right_TextView:
                // The button's current text decides the mode. Edit mode shows the bottom bar and
                // the item check boxes, and leaving it hides them again.
                if("编辑".equals(rightTextView.getText().toString().trim())){
                    rightTextView.setText("完成");
                    vBinding.bottomLinearLayout.setVisibility(View.VISIBLE);
                    adapter.showChoose(true);
                }else {
                    rightTextView.setText("编辑");
                    vBinding.bottomLinearLayout.setVisibility(View.GONE);
                    adapter.showChoose(false);
                }
                // Both directions untick the select-all box. The list is then redrawn so the check
                // boxes appear or disappear.
                vBinding.checkAllCheckBox.setChecked(false);
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete_ImageView:
                List<Goods> goodsList = adapter.getData();
                if (FormatUtil.isNotEmpty(goodsList)) {
                    // The ids of checked items are gathered here. The dialog callback below
                    // captures this list, so the ids are fixed at the moment of the tap.
                    List<String> dislikeGoodsIds = new ArrayList<>();
                    for (Goods dislikeGoods:goodsList){
                        if(dislikeGoods.isCheck()){
                            dislikeGoodsIds.add(dislikeGoods.getId());
                        }
                    }
                    // isNotEmpty returns true for a non-empty list, so this branch runs when
                    // no item is selected.
                    if(!FormatUtil.isNotEmpty(dislikeGoodsIds)){
                        ToastUitl.showShort("请选择您要删除收藏的商品");
                        return;
                    }
                    DialogUtil.showDoubleDialogCallBack("确定要删除所选的商品收藏吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                        @Override
                        public void onCallBack(Integer position, String reply) {
                            // Only a callback position of 1 sends the delete request, so any other
                            // answer leaves the favourites untouched.
                            if (position == 1) {
                                mPresenter.deleteFavorites(dislikeGoodsIds);
                            }
                        }
                    });
                }
                break;
            case R.id.checkAll_LinearLayout:
                // The box is flipped first, and its new state is then copied onto every item. One
                // tap therefore checks all items or clears them all.
                vBinding.checkAllCheckBox.setChecked(!vBinding.checkAllCheckBox.isChecked());
                List<Goods> goodsList1 = adapter.getData();
                if (FormatUtil.isNotEmpty(goodsList1)) {
                    for (Goods dislikeGoods:goodsList1){
                        dislikeGoods.setCheck(vBinding.checkAllCheckBox.isChecked());
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void favoritesList(List<Goods> goodsList, int curpage, int totalCount) {
        if(goodsList != null){
            if (curpage == 1){
                // Page 1 replaces the list and ends the pull-down. Later pages are appended.
                adapter.setList(goodsList);
                vBinding.refreshLayout.finishRefresh();
            }else {
                adapter.addData(goodsList);
            }
            // For example, with a total of 25 and pages of 10, 10 and 5, the item count reaches 25
            // on the third page and load-more is turned off.
            if(adapter.getItemCount() >= totalCount){
                vBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                vBinding.refreshLayout.finishLoadMore();
            }
        }else {
            // A null page rolls curpage back so the next load-more retries the same page. The
            // check keeps it from going below 1.
            if (this.curpage > 1) {
                this.curpage--;
            }
            vBinding.refreshLayout.finishRefresh();
            vBinding.refreshLayout.finishLoadMore(false);
        }


        // This check runs after every result, success or failure. With no items left, the empty
        // view is set and the edit button and bottom bar are hidden, and any data brings the edit
        // button back.
        if(!FormatUtil.isNotEmpty(adapter.getData())){
            adapter.setEmptyView(emptyView);
            rightTextView.setVisibility(View.GONE);
            vBinding.bottomLinearLayout.setVisibility(View.GONE);
        }else {
            rightTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void favoritesResult(boolean isFavorited) {
        if(isFavorited){
            ToastUitl.showShort("已收藏");
        }else {
            // A false result shows a toast and then reloads from page 1 through autoRefresh, so
            // removed items leave the list.
            ToastUitl.showShort("取消收藏成功");
            vBinding.refreshLayout.autoRefresh();
        }
    }
}
