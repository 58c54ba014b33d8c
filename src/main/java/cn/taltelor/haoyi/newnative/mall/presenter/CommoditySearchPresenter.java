/*
 * Backs the goods search results screen with two requests. goodList sends each filter and paging
 * value as a query parameter and forwards one page of goods plus the total count to the view.
 * goodsScreen fetches the available filter options and converts them into an ordered list of
 * SearchFilter groups, each holding FilterItem label and value pairs, which the view receives
 * through filterDataList.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.newnative.bean.FilterItem;
import cn.taltelor.haoyi.newnative.bean.SearchFilter;
import cn.taltelor.haoyi.newnative.mall.bean.Brand;
import cn.taltelor.haoyi.newnative.mall.bean.DrugType;
import cn.taltelor.haoyi.newnative.mall.bean.GoodResponse;
import cn.taltelor.haoyi.newnative.mall.bean.Screen;
import cn.taltelor.haoyi.newnative.mall.contract.CommoditySearchContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class CommoditySearchPresenter extends CommoditySearchContract.Presenter {

    /**
     * isAvailable is a Boolean rather than a boolean so that null can stand for no availability
     * filter.
     */
    @Override
    public void goodList(String brandId, String groupId, String categoryId, Boolean isAvailable,
                         String orderBy, String priceSection, String searchName, String type, final int page, int pageSize) {
        GetRequest<BaseResponse<GoodResponse>> getRequest = OkGo.get("https://mall.example/api/v2/mall-app/goods");
        // The availability parameter is added only when a value was given, so null leaves it out
        // of the query instead of sending false.
        if (null != isAvailable)
            getRequest.params("isAvailable", isAvailable.booleanValue());
        getRequest.tag(mViewRef.get())
                .params("brandId", brandId)
                .params("groupId", groupId)
                .params("categoryId", categoryId)
                .params("orderBy", orderBy)
                .params("priceSection", priceSection)
                .params("searchName", searchName)
                .params("type", type)
                .params("page", page)
                .params("pageSize", pageSize)
                .execute(new JsonCallback<BaseResponse<GoodResponse>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodResponse>> response) {
                        BaseResponse<GoodResponse> body = response.body();
                        if (null == body.data) {
                            return;
                        }
                        GoodResponse goodResponse = body.data;
                        // Both the wrapper and its inner list must be non-null; page is echoed
                        // back so the view can place the results.
                        if (null == goodResponse || null == goodResponse.getData())
                            return;
                        mViewRef.get().goodList(goodResponse.getData(), page, goodResponse.getTotalCount());
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodResponse>> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }

    /**
     * 商品筛选
     */
    @Override
    public void goodsScreen(String searchName, String groupId, String categroyId) {
        OkGo.<BaseResponse<Screen>>get("https://mall.example/api/v2/mall-app/goods/screen").tag(mViewRef.get())
                .params("searchName", searchName)
                .params("groupId", groupId)
                .params("categoryId", categroyId)
                .execute(new JsonCallback<BaseResponse<Screen>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<Screen>> response) {
                        BaseResponse<Screen> body = response.body();
                        if (null == body || null == body.data) {
                            return;
                        }
                        // Groups are appended in a fixed order: service, price range, drug type,
                        // brand.
                        List<SearchFilter> filterList = new ArrayList<>();
                        //服务
                        List<FilterItem> filterItems = new ArrayList<>();
                        // The service group is always present and holds one item whose value is
                        // Boolean true.
                        filterItems.add(new FilterItem("仅看有货",
                                Boolean.valueOf(true)));
                        filterList.add(new SearchFilter("选择服务", filterItems, -1));
                        Screen screen = body.data;
                        //价格
                        if (FormatUtil.isNotEmpty(screen.getPrices())) {
                            List<String> prices = screen.getPrices();
                            // A fresh list is made for each group so the group added before keeps
                            // its own items.
                            filterItems = new ArrayList<>();
                            // The price group starts with an item whose value is null, then one
                            // item per price with 元 appended to its label; e.g. prices ["10",
                            // "20"] give labels 不限, 10元, 20元 with values null, "10", "20".
                            filterItems.add(new FilterItem("不限",
                                    null));
                            for (String s :
                                    prices) {
                                filterItems.add(new FilterItem(s + "元",
                                        s));
                            }
                            filterList.add(new SearchFilter("价格区间", filterItems, -1));
                        }
                        //药品类型
                        if (FormatUtil.isNotEmpty(screen.getDrugTypes())) {
                            filterItems = new ArrayList<>();
                            List<DrugType> drugTypes = screen.getDrugTypes();
                            for (DrugType item :
                                    drugTypes) {
                                // Each drug type becomes an item labelled by its name, with its
                                // goods type as the value.
                                filterItems.add(new FilterItem(item.getDrugName(),
                                        item.getGoodsType()));
                            }
                            filterList.add(new SearchFilter("药品类型", filterItems, -1));
                        }
                        //品牌
                        if(FormatUtil.isNotEmpty(screen.getBrands())){
                            filterItems = new ArrayList<>();
                            List<Brand> brands = screen.getBrands();
                            for (Brand item :
                                    brands) {
                                // Each brand is labelled by its name and carries its id as the
                                // value.
                                filterItems.add(new FilterItem(item.getBrand(),
                                        item.getId()));
                            }
                            filterList.add(new SearchFilter("品牌", filterItems, -1));
                        }
                        mViewRef.get().filterDataList(filterList);
                    }

                    @Override
                    public void onError(Response<BaseResponse<Screen>> response) {
                        // Only the base error handling runs; no view callback is made when the
                        // filter options fail to load.
                        super.onError(response);
                    }
                });
    }
}
