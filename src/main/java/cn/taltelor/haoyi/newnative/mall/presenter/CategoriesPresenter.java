/*
 * Loads the goods category list with one GET and passes it to the view held in mViewRef, or passes
 * the request's exception message to showFailed when the call fails.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import cn.taltelor.haoyi.newnative.mall.bean.Category;
import cn.taltelor.haoyi.newnative.mall.contract.CategoriesContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 分类
 */
public class CategoriesPresenter extends CategoriesContract.Presenter {
    /**
     * 获取商品分类列表
     */
    @Override
    public void categoryList() {
        // The request is tagged with the current view object, and OkGo can cancel requests as a
        // group by tag.
        OkGo.<BaseResponse<List<Category>>>get("https://mall.example/api/v2/mall-app/goods/categories").tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<List<Category>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<Category>>> response) {
                        BaseResponse<List<Category>> body = response.body();
                        // Nothing reaches the view when the body or its data is missing; an empty
                        // list is still forwarded.
                        if (null == body || null == body.data) return;
                        mViewRef.get().categoryList(body.data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<Category>>> response) {
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }
}
