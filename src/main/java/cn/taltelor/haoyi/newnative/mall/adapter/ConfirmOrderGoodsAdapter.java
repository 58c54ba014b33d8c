/*
 * Fills each row of a confirm-order goods list from an OrderGoods item, inflating the layout
 * passed to the base adapter. For each row, convert loads the image picked by
 * MallUtil.getFirstImage with rounded corners and a placeholder. It then writes the name, a spec
 * line, a price scaled down by 1000, and the quantity followed by its unit.
 */
package cn.taltelor.haoyi.newnative.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.taltelor.baselibrary.utils.BigDecimalUtils;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.mall.bean.OrderGoods;
import cn.taltelor.haoyi.newnative.mall.utils.MallUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;

public class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<OrderGoods, BaseViewHolder> {
    /**
     * Passed to the image loader on every bind.
     */
    private Context context;

    public ConfirmOrderGoodsAdapter(Context context) {
        super(R.layout.mall_confirm_order_commodity_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoods item) {
        ImageView picImageView = helper.getView(R.id.pic_ImageView);
        ImageLoaderUtil.displayRound(
                context,
                picImageView,
                MallUtil.getFirstImage(item.getImageUrls()),
                R.drawable.zhanweitu,
                DisplayUtil.mm2px(3.56f)
        );

        // FormatUtil.checkValue wraps every text field shown here, including the unit appended on
        // the quantity line.
        helper.setText(R.id.title_TextView, FormatUtil.checkValue(item.getGoodsName()));
        helper.setText(R.id.specTitle_TextView, "规格：" + FormatUtil.checkValue(item.getGoodsSpecifications()));
        // The stored price is divided by 1000 with scale 2 and ROUND_DOWN, so a stored 12345 shows
        // as 12.34, with the third decimal dropped rather than rounded.
        helper.setText(R.id.price_TextView, "" + BigDecimalUtils.divide(new BigDecimal(item.getGoodsPrice()), new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN));

        // Quantity and unit are joined with no space, so 3 and a unit of 盒 read as "x 3盒".
        helper.setText(R.id.num_TextView, "x " + item.getQuantity() + FormatUtil.checkValue(item.getUnit()));
    }
}
