/*
 * Binds Goods items to a two-column grid. The constructor computes a fixed picture size and
 * margins from the screen width. For each row, convert applies that picture size, picks left and
 * right margins by the item's data index, adds a top gap to the first two items, then fills image,
 * name, spec and a price scaled down by 1000.
 */
package cn.taltelor.haoyi.newnative.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.taltelor.baselibrary.utils.BigDecimalUtils;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;
import cn.taltelor.haoyi.newnative.mall.utils.MallUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;

public class GridGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    private Context context;
    /**
     * Shared by every cell, so all grid pictures get the same size regardless of the image loaded.
     */
    int picWidth;
    int picHeight;

    int margin5;
    int margin10;
    int margin12;
    int margin15;


    public GridGoodsAdapter(Context context) {
        super(R.layout.mall_grid_commodity_item);
        this.context = context;

        //两列布局，图片宽高按 167.5:128 的比例计算
        picWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil.mm2px(40)) / 2;
        // Width is the screen minus mm2px(40), split in two. Height keeps the 167.5:128 ratio: if
        // picWidth is 335, then 335*128 = 42880, and 42880/167.5 = 256. The multiplication is done
        // in int before the double division, and the cast truncates any fraction.
        picHeight = (int) ((picWidth * 128) / 167.5);

        margin5 = DisplayUtil.mm2px(5);
        margin10 = DisplayUtil.mm2px(10);
        margin12 = DisplayUtil.mm2px(12);
        margin15 = DisplayUtil.mm2px(15);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        ImageView picImageView = helper.getView(R.id.pic_ImageView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picImageView.getLayoutParams();
        params.width = picWidth;
        params.height = picHeight;
        // Set on every bind because the layout's own size for the picture is overridden here.
        picImageView.setLayoutParams(params);

        View rootView = helper.getView(R.id.rootView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        // Header rows are subtracted so the column choice and the first-row checks depend on the
        // data index, not on the adapter row.
        int itemPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        // When isOuShu holds, the cell gets the wide margin (margin15) on the left and the narrow
        // one on the right; otherwise it gets the mirror. This keeps a 10-unit gap between the two
        // cells of a pair.
        if (FormatUtil.isOuShu(itemPosition)) {
            int topMargin = 0;
            // Index 0 can get margin12 only in this branch, and index 1 only in the other, so the
            // top gap depends on isOuShu treating 0 and 1 differently.
            if (itemPosition == 0) {
                topMargin = margin12;
            }
            layoutParams.setMargins(margin15, topMargin, margin5, margin10);
        } else {
            // Reset to zero for every other index so that recycled views drop an earlier top gap.
            int topMargin = 0;
            if (itemPosition == 1) {
                topMargin = margin12;
            }
            layoutParams.setMargins(margin5, topMargin, margin15, margin10);
        }
        rootView.setLayoutParams(layoutParams);

        ImageLoaderUtil.displayRound(
                context,
                picImageView,
                MallUtil.getFirstImage(item.getGoodsImageInfos()),
                R.drawable.zhanweitu, margin10, margin10, 0, 0
        );

        helper.setText(R.id.title_TextView, FormatUtil.checkValue(item.getGoodsName()));
        helper.setText(R.id.specTitle_TextView, "规格：" + FormatUtil.checkValue(item.getSpecifications()));
        helper.setText(R.id.price_TextView, "" + BigDecimalUtils.divide(item.getSalePrice(), new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN));
    }
}
