/*
 * Shows a three-level category browser: a left list of top categories, a right list of the
 * selected category's children, and inside each child row a three-column grid of that child's own
 * children. initData asks the presenter for the tree, and categoryList fills the left list and
 * shows the first category's children on the right. oneClickPosition holds the highlighted left
 * row and is shared by the click listener and the left adapter's binder. At every level, a
 * category whose children fail the isNotEmpty test opens search results for that category instead
 * of drilling further. The search bar opens the search screen.
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivityCategoriesBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.mall.bean.Category;
import cn.taltelor.haoyi.newnative.mall.contract.CategoriesContract;
import cn.taltelor.haoyi.newnative.mall.presenter.CategoriesPresenter;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CategoriesActivity extends MyBaseActivity<ActivityCategoriesBinding, CategoriesPresenter> implements View.OnClickListener, CategoriesContract.View {
    /**
     * Paired with useViewBinding returning true. The screen's views are reached through vBinding
     * rather than through a layout id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean useViewBinding(){
        return true;
    }

    @Override
    public void attachPresenterView() {
        // mPresenter must be set here because initData calls categoryList on it.
        mPresenter = new CategoriesPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        vBinding.searchLinearLayout.setOnClickListener(this);

        vBinding.oneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        vBinding.oneRecyclerView.setAdapter(oneAdapter);

        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Storing the index and rebinding all rows moves the highlight to the tapped
                // category.
                oneClickPosition=position;
                baseQuickAdapter.notifyDataSetChanged();
                Category item= (Category) baseQuickAdapter.getItem(position);
                // When the isNotEmpty test on the children passes, they fill the right pane,
                // which is scrolled to the top first. Otherwise the category opens search results
                // directly.
                if (FormatUtil.isNotEmpty(item.getChildren())){
                    vBinding.twoRecyclerView.scrollToPosition(0);
                    twoAdapter.setNewInstance(item.getChildren());
                }else {
                    GoodsSearchResultActivity.startActionByCategory(mContext,item.getId(),item.getCategoryName());
                }

            }
        });

        vBinding.twoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        vBinding.twoRecyclerView.setAdapter(twoAdapter);

    }

    @Override
    public void initData() {
        mPresenter.categoryList();
    }

    /**
     * Left-column binder. The row at oneClickPosition gets the selected background, black bold
     * text and a size of DisplayUtil.mm2px(15). Every other row gets the gray background, normal
     * text and mm2px(12). Both branches set every property because rows are recycled.
     */
    BaseQuickAdapter<Category,BaseViewHolder>oneAdapter=new BaseQuickAdapter<Category, BaseViewHolder>(R.layout.mall_one_category_item) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, Category category) {
            TextView name_TextView=holder.getView(R.id.name_TextView);
            name_TextView.setText(FormatUtil.checkValue(category.getCategoryName()));
            if (holder.getAdapterPosition()==oneClickPosition){
                name_TextView.setBackgroundResource(R.drawable.bg_xuanzhong);
                name_TextView.setTextColor(ContextCompat.getColor(mContext,R.color.black_font_color));
                name_TextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                name_TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.mm2px(15));
            }else {
                name_TextView.setBackgroundResource(R.color.base_gray_bg);
                name_TextView.setTextColor(ContextCompat.getColor(mContext,R.color.color6));
                name_TextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                name_TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.mm2px(12));
            }
        }
    };

    /**
     * Right-column binder. Each child row builds a fresh three-column grid adapter over that
     * child's children on every bind, so a recycled row shows only the current category's grid.
     */
    BaseQuickAdapter<Category,BaseViewHolder>twoAdapter=new BaseQuickAdapter<Category, BaseViewHolder>(R.layout.mall_two_category_item) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, Category category) {

            holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap navigates only for a leaf. A child that has children ignores the
                    // tap, and its grid items are the targets instead.
                    if (!FormatUtil.isNotEmpty(category.getChildren())){
                        GoodsSearchResultActivity.startActionByCategory(mContext,category.getId(),category.getCategoryName());
                    }

                }
            });
            holder.setText(R.id.name_TextView,FormatUtil.checkValue(category.getCategoryName()));
            RecyclerView mRecyrView=holder.getView(R.id.recy);
            mRecyrView.setLayoutManager(new GridLayoutManager(mContext,3));
            BaseQuickAdapter<Category,BaseViewHolder>threeAdapter=new BaseQuickAdapter<Category, BaseViewHolder>(R.layout.mall_three_category_item) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, Category category) {

                    holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same leaf rule as the row above. Grid items that do have children do
                            // nothing when tapped.
                            if (!FormatUtil.isNotEmpty(category.getChildren())){
                                GoodsSearchResultActivity.startActionByCategory(mContext,category.getId(),category.getCategoryName());
                            }

                        }
                    });
                    holder.setText(R.id.name_TextView,FormatUtil.checkValue(category.getCategoryName()));
                    ImageView logo_ImageView=holder.getView(R.id.logo_ImageView);

                    // Loads the grandchild category's image URL into its logo through
                    // ImageLoaderUtil.
                    ImageLoaderUtil.display(mContext,logo_ImageView,category.getImageUrl());
                }
            };
            mRecyrView.setAdapter(threeAdapter);
            threeAdapter.setNewInstance(category.getChildren());


        }
    };


    /**
     * Defaults to 0, so the first category is highlighted before any tap. This matches
     * categoryList, which shows the first category's children on the right.
     */
    int oneClickPosition;


    @Override
    public void loadingFinish() {


    }


    @Override
    public void showFailed(String errorMsg) {



    }

    @Override
    public void onClick(View v) {
        // When AntiShakeUtil.check returns true for this view id, the click is dropped before the
        // switch.
        if(AntiShakeUtil.check(v.getId()))return;
        switch (v.getId()){
            case R.id.search_LinearLayout:

                startActivity(GoodsSearchActivity.class);
                break;
        }


    }

    @Override
    public void categoryList(List<Category>categoryList) {

        // The list is handed to the left adapter as received, even when null. The guard below
        // protects only the get(0) call.
        oneAdapter.setNewInstance(categoryList);
        // The right pane starts with the first category's children, when there is a first
        // category.
        if (categoryList != null && !categoryList.isEmpty()) {
            twoAdapter.setNewInstance(categoryList.get(0).getChildren());
        }

    }

}
