/*
 * MVP contract for the shopping cart: the Presenter issues add, update, list, count and delete
 * requests, and the View gets each result through its matching callback or a failure message
 * through showFailed.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import android.widget.ImageView;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.mall.bean.CartGoods;

import java.util.List;

public interface CartContract {

    interface View extends BaseView {
        //购物车列表
        void cartList(List<CartGoods> goodsList);
        //加入购物车
        void addCartResult(CartGoods goods, ImageView imageView);
        //删除购物车商品
        void deleteCartResult();
        //修改购物车商品
        void updateCartResult(CartGoods goods, int type);
        /**
         * The count is a boxed Integer, so implementations must allow for null.
         */
        void cartCount(Integer cartCount);
        @Override
        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * addCart and addCartResult both carry an ImageView along with the request and its result.
         */
        public abstract void addCart(String json, ImageView imageView);
        /**
         * Unlike addCart, the update request takes an index and a check flag next to its JSON
         * string.
         */
        public abstract void updateCart(String json, int index, boolean check);
        public abstract void cartList(int page, int pageSize);
        public abstract void cartCount();
        public abstract void deleteCart(String json);
    }
}
