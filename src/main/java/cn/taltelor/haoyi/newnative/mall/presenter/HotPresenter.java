/*
 * Fetches the hot search words with one GET and gives the list to the view through hotKeyWord, or
 * gives the error message to showFailed.
 */
package cn.taltelor.haoyi.newnative.mall.presenter;

import cn.taltelor.haoyi.newnative.mall.bean.HotWord;
import cn.taltelor.haoyi.newnative.mall.contract.HotSearchContract;
import cn.taltelor.haoyi.newnative.okgo.bean.BaseResponse;
import cn.taltelor.haoyi.newnative.okgo.callback.JsonCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 热门搜索
 */
public class HotPresenter extends HotSearchContract.Presenter {
    /**
     * 获取热门词条列表
     */
    @Override
    public void hotKeyWord() {
        OkGo.<BaseResponse<List<HotWord>>>get("https://mall.example/api/v2/mall-app/search").tag(mViewRef.get())
                .execute(new JsonCallback<BaseResponse<List<HotWord>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<HotWord>>> response) {
                        BaseResponse<List<HotWord>> body = response.body();
                        List<HotWord> items = body.data;
                        // A null list stops here and the view gets no call; an empty list is still
                        // passed on.
                        if (null == items)
                            return;
                        mViewRef.get().hotKeyWord(items);
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<HotWord>>> response) {
                        // The base handler runs before the view shows the failure message.
                        super.onError(response);
                        mViewRef.get().showFailed(response.getException().getMessage());
                    }
                });
    }
}
