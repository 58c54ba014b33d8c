/*
 * MVP contract for the mall home page: the View gets categories and pages of recommended goods,
 * and the Presenter declares no abstract methods of its own.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.mall.bean.Category;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;

import java.util.List;

public interface MallHomeContract {

    interface View extends BaseView {
        // 商品分类查询列表
        void categoryList(List<Category> categoryList);
        // 商品推荐列表
        void recommendGoodList(List<Goods> goodsList, int pageNo, int pages);
        @Override
        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
