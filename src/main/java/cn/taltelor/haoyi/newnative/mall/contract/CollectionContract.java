/*
 * MVP contract for the favourites screen: the Presenter loads favourites by page and pageSize and
 * removes them by goods id, and the View gets pages with pageNo and pages or a favorited flag.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;

import java.util.List;

public interface CollectionContract {

    interface View extends BaseView {
        //我的收藏夹
        void favoritesList(List<Goods> goodsList, int pageNo, int pages);
        //收藏或取消收藏结果
        void favoritesResult(boolean isFavorited);
        @Override
        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void favoritesList(int page, int pageSize);
        /**
         * Takes a list of ids, so several goods can be removed in one request.
         */
        public abstract void deleteFavorites(List<String> goodsIds);
    }
}
