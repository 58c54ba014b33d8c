/*
 * Binds Goods items to the home page's two-column grid and exposes an add-to-cart tap. The
 * constructor computes a fixed picture size and margins from the screen width. For each row,
 * convert sizes the picture, sets left and right margins by data index, and fills image, name,
 * spec and a price scaled down by 1000. It also wires the cart icon to a listener that callers set
 * through setToCartListener.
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

public class HomeGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    private Context context;
    int picWidth;
    int picHeight;

    int margin5;
    int margin10;
    int margin15;

    /**
     * Stays null until setToCartListener is called; until then taps on the cart icon do nothing.
     */
    private ToCartListener mToCartListener;
    private boolean isGrid;
    private boolean showAddCart;

    public HomeGoodsAdapter(Context context) {
        super(R.layout.mall_home_grid_commodity_item);
        this.context = context;

        //两列布局，图片宽高按 167.5:128 的比例计算
        picWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil.mm2px(40)) / 2;
        // Same ratio as the grid list: a picWidth of 335 gives 335*128/167.5 = 256 after
        // truncation to int.
        picHeight = (int) ((picWidth * 128) / 167.5);

        margin5 = DisplayUtil.mm2px(5);
        margin10 = DisplayUtil.mm2px(10);
        margin15 = DisplayUtil.mm2px(15);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        ImageView picImageView = helper.getView(R.id.pic_ImageView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picImageView.getLayoutParams();
        params.width = picWidth;
        params.height = picHeight;
        picImageView.setLayoutParams(params);

        View rootView = helper.getView(R.id.rootView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        // Subtracting the header count makes the column choice follow the data index.
        int itemPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        // No top gap here, unlike the plain grid; the side margins mirror so that paired cells are
        // separated by margin5 plus margin5.
        if (FormatUtil.isOuShu(itemPosition)) {
            layoutParams.setMargins(margin15, 0, margin5, margin10);
        } else {
            layoutParams.setMargins(margin5, 0, margin15, margin10);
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

        ImageView addToCartImageView = helper.getView(R.id.addToCart_ImageView);
        // A new click handler is set on each bind, so a recycled icon always reports the item it
        // currently shows.
        addToCartImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read when the tap happens, so a listener set after binding still
                // receives taps.
                if (mToCartListener != null) {
                    // Passes the icon view itself, along with the goods item.
                    mToCartListener.callBackImg(addToCartImageView,item);
                }
            }
        });
    }

    /**
     * 点击加入购物车的回调
     */
    public interface ToCartListener {
        //传出被点击的图片和对应的商品
        void callBackImg(ImageView img,Goods mGoods);
    }

    /**
     * Replaces any earlier listener; passing null turns off the callback for all rows.
     */
    public void setToCartListener(ToCartListener toCartListener) {
        mToCartListener = toCartListener;
    }
}
