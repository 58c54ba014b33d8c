/*
 * Lists collected goods, with an optional choose mode for picking several at once. showChoose
 * switches the mode and clears every item's check flag. For each row, convert opens goods details
 * on a row tap and mirrors the item's check flag into its checkbox. It shows or hides the checkbox
 * area with a matching picture margin, then fills image, name, spec and price. A check toggle
 * writes back to the item, refreshes that row and tells the ItemChooseListener.
 */
package cn.taltelor.haoyi.newnative.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.taltelor.baselibrary.utils.BigDecimalUtils;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;
import cn.taltelor.haoyi.newnative.mall.utils.MallUtil;
import cn.taltelor.haoyi.newnative.mall.view.GoodsDetailsActivity;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    private Context context;
    private final int margin5;
    private final int margin24;

    /**
     * Read by convert on each bind; changing it only affects rows that are bound again.
     */
    private boolean showChoose;

    /**
     * Clears every item's check flag whether choose mode is turned on or off. It does not notify
     * the adapter, so the caller must refresh visible rows.
     */
    public void showChoose(boolean isShow) {
        showChoose = isShow;

        List<Goods> data = getData();
        // The loop runs only when isNotEmpty accepts the list.
        if (FormatUtil.isNotEmpty(data)) {
            for (Goods commodity : data) {
                commodity.setCheck(false);
            }
        }
    }

    public MyCollectionAdapter(Context context) {
        super(R.layout.mall_my_collection_item);
        this.context = context;
        margin5 = DisplayUtil.mm2px(5);
        margin24 = DisplayUtil.mm2px(24);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods commodity) {
        //点击进入商品详情
        View rootView = helper.getView(R.id.rootView);
        // Passes the item's id to GoodsDetailsActivity.startAction.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.startAction(context, commodity.getId());
            }
        });

        LinearLayout checkLinearLayout = helper.getView(R.id.check_LinearLayout);
        CheckBox checkCheckBox = helper.getView(R.id.check_CheckBox);
        // Set from the model on every bind so that a recycled checkbox does not keep another
        // item's state.
        checkCheckBox.setChecked(commodity.isCheck());
        checkLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole check area toggles the box; the box's new state is then copied into
                // the item.
                checkCheckBox.setChecked(!checkCheckBox.isChecked());
                commodity.setCheck(checkCheckBox.isChecked());
                // The item is passed as the payload and the position is read at tap time.
                notifyItemChanged(helper.getLayoutPosition(), commodity);

                // Called after the item's flag is updated, so the listener can count checked items
                // from getData().
                if (mItemChooseListener != null) {
                    mItemChooseListener.itemChoose();
                }
            }
        });

        ImageView picImageView = helper.getView(R.id.pic_ImageView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picImageView.getLayoutParams();
        // A 5-unit margin with the check area visible versus 24 without it, on the picture's left
        // margin, set on every bind so recycled rows follow the current mode.
        if (showChoose) {
            checkLinearLayout.setVisibility(View.VISIBLE);
            params.setMargins(margin5, 0, 0, 0);
        } else {
            checkLinearLayout.setVisibility(View.GONE);
            params.setMargins(margin24, 0, 0, 0);
        }
        picImageView.setLayoutParams(params);
        ImageLoaderUtil.displayRound(
                context,
                picImageView,
                MallUtil.getFirstImage(commodity.getGoodsImageInfos()),
                R.drawable.zhanweitu,
                DisplayUtil.mm2px(3.56f)
        );

        helper.setText(R.id.title_TextView, FormatUtil.checkValue(commodity.getGoodsName()));
        helper.setText(R.id.specTitle_TextView, "规格：" + FormatUtil.checkValue(commodity.getSpecifications()));
        // The sale price is divided by 1000 with scale 2 and ROUND_DOWN, so 15678 shows as 15.67.
        helper.setText(R.id.price_TextView, "" + BigDecimalUtils.divide(commodity.getSalePrice(), new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN));
    }

    public abstract static class ItemChooseListener {
        public abstract void itemChoose();
    }

    /**
     * Replaces any earlier listener; passing null stops choose notifications, and checks still
     * update the items.
     */
    public void setItemChooseListener(ItemChooseListener itemChooseListener) {
        mItemChooseListener = itemChooseListener;
    }

    /**
     * Null until setItemChooseListener is called; the click handler checks it at tap time.
     */
    private ItemChooseListener mItemChooseListener;
}
