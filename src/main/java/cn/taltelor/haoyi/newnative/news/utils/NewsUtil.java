/*
 * Opens a news item: lookDetailByWeb asks BaseInterfaceManager for the item's detail as a read
 * action and, when a GoodLook comes back, starts WebViewActivity with it.
 */
package cn.taltelor.haoyi.newnative.news.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;

/**
 * 资讯
 */
public class NewsUtil {

    /**
     * 查询资讯详情时的操作类型：查看（计入阅读量）
     */
    public static final String ACTION_READ = "read";

    private NewsUtil() {
    }

    /**
     * 按分类和 id 取资讯详情，在 WebViewActivity 中打开（有视频时页面上方带播放器）
     *
     * @param classify 资讯分类（子项标签）
     * @param id       资讯 id
     */
    public static void lookDetailByWeb(final Activity activity, String classify, String id) {
        // A null activity or empty id returns before any request is made.
        if (activity == null || TextUtils.isEmpty(id)) {
            return;
        }
        BaseInterfaceManager.gdocGetSelectId(activity, ACTION_READ, classify, id, new BaseListener<Integer, GoodLook>() {
            @Override
            public void onCallBack(Integer code, GoodLook goodLook) {
                // The callback may arrive after the screen started closing; nothing is shown then.
                if (activity.isFinishing()) {
                    return;
                }
                // A null result is reported with a toast instead of opening an empty page.
                if (goodLook == null) {
                    ToastUitl.showShort("该资讯不存在或已下架");
                    return;
                }
                WebViewActivity.start(activity, goodLook);
            }
        });
    }
}
