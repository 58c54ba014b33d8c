/*
 * MVP contract for goods search: goodList queries by brand, group, category, availability,
 * ordering, price section, search text, type and paging, goodsScreen fetches the filter options,
 * and the View gets goods pages or SearchFilter lists.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.bean.SearchFilter;
import cn.taltelor.haoyi.newnative.mall.bean.Goods;

import java.util.List;

public interface CommoditySearchContract {

    interface View extends BaseView {
        // 商品列表
        void goodList(List<Goods> goodsList, int pageNo, int pages);
        // 过滤数据返回
        void filterDataList(List<SearchFilter> filterList);
        @Override
        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * isAvailable is a boxed Boolean, so null can be passed as well as true and false.
         */
        public abstract void goodList(String brandId, String groupId, String categoryId, Boolean isAvailable, String orderBy, String priceSection, String searchName, String type, int page, int pageSize);
        public abstract void goodsScreen(String searchName, String groupId, String categroyId);
    }
}
