/*
 * MVP contract for hot search words: Presenter.hotKeyWord takes no arguments, and the View gets a
 * list of HotWord or a failure message.
 */
package cn.taltelor.haoyi.newnative.mall.contract;

import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.BaseView;
import cn.taltelor.haoyi.newnative.mall.bean.HotWord;

import java.util.List;

public interface HotSearchContract {

    interface View extends BaseView {
        // 热搜关键字
        void hotKeyWord(List<HotWord> hotWordList);
        @Override
        void showFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void hotKeyWord();
    }
}
