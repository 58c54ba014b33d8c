/*
 * MVP contract for a goods detail page: goodsDetail loads one Goods by id, and addFavorites and
 * deleteFavorites change its favourite state, which comes back as a boolean through
 * favoritesResult.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;

public interface GoodsDetailContract {

    interface View extends BaseView {
        // 商品详情
        void goodsDetail(Goods goods);
        // 收藏
        void favoritesResult(boolean isFavorited);
        @Override
        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void goodsDetail(String goodsId);
        public abstract void addFavorites(String goodsId);
        /**
         * Takes a list even here, so a single goods id has to be wrapped in a list.
         */
        public abstract void deleteFavorites(java.util.List<String> goodsIds);
    }
}
