/*
 * MVP contract for the goods category list: Presenter.categoryList takes no arguments, and the
 * View gets the categories through categoryList or an error through showFailed.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.mall.bean.Category;

import java.util.List;

public interface CategoriesContract {

    interface View extends BaseView {
        // 商品分类查询列表
        void categoryList(List<Category> categoryList);
        @Override
        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void categoryList();
    }
}
