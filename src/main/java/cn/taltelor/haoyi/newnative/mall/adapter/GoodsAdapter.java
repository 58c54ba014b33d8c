/*
 * Binds Goods items to single-column rows in a mall goods list. For each row, convert first fixes
 * the row's top margin, then loads the rounded first image. It then fills name, spec and a price
 * scaled down by 1000. One margin, computed once in the constructor, is shared by every bind.
 */
package cn.taltelor.haoyi.newnative.mall.adapter;

import android.content.Context;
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

public class GoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    private Context context;
    /**
     * Converted once here so that convert does not call mm2px for every row.
     */
    private final int margin5;

    public GoodsAdapter(Context context) {
        super(R.layout.mall_commodity_item);
        this.context = context;
        margin5 = DisplayUtil.mm2px(5);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        LinearLayout rootView = helper.getView(R.id.rootView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        // Only adapter position 0 gets the top gap. The position is counted over all of the
        // adapter's rows, so with a header added, no data row would match.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.setMargins(0, margin5, 0, 0);
        } else {
            // Rows are recycled, so a view first bound at position 0 would keep its top gap if the
            // margin were not reset here.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        rootView.setLayoutParams(layoutParams);

        ImageView picImageView = helper.getView(R.id.pic_ImageView);
        ImageLoaderUtil.displayRound(
                context,
                picImageView,
                MallUtil.getFirstImage(item.getGoodsImageInfos()),
                R.drawable.zhanweitu,
                DisplayUtil.mm2px(3.56f)
        );

        helper.setText(R.id.title_TextView, FormatUtil.checkValue(item.getGoodsName()));
        helper.setText(R.id.specTitle_TextView, "规格：" + FormatUtil.checkValue(item.getSpecifications()));
        // getSalePrice is already a BigDecimal, divided by 1000 to two places, rounded down: 9999
        // shows as 9.99.
        helper.setText(R.id.price_TextView, "" + BigDecimalUtils.divide(item.getSalePrice(), new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN));
    }
}
