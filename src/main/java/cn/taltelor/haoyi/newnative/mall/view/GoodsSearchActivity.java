/*
 * Runs the product search screen, which offers a keyword box, hot keywords fetched through
 * HotPresenter, and a locally cached search history. Submitting the keyword box, tapping a hot
 * label or tapping a history label all lead to gotoNext. gotoNext moves the word to the front of
 * the history, saves it, opens GoodsSearchResultActivity and finishes this screen.
 * attachPresenterView must assign mPresenter before initData calls hotKeyWord, and the presenter
 * delivers its result back through hotKeyWord(List).
 */
package cn.taltelor.haoyi.newnative.mall.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivitySearchCommodityBinding;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.mall.bean.HotWord;
import cn.taltelor.haoyi.newnative.mall.contract.HotSearchContract;
import cn.taltelor.haoyi.newnative.mall.presenter.HotPresenter;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.manager.AppManager;

import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：搜索商品
 */
public class GoodsSearchActivity extends MyBaseActivity<ActivitySearchCommodityBinding, HotPresenter> implements HotSearchContract.View, View.OnClickListener {
    private static String SEARCHNAME = "searchName";

    /**
     * The text passed here is read back in initView to prefill the keyword box.
     */
    public static void startAction(Context context, String text) {
        Intent intent = new Intent(context, GoodsSearchActivity.class);
        intent.putExtra(SEARCHNAME, text);
        context.startActivity(intent);
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void attachPresenterView() {
        mPresenter = new HotPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatuBarLight(true);
        vBinding.clearImageView.setOnClickListener(this);
        vBinding.keywordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is consumed; whitespace-only input is trimmed to
                // empty, so the event is swallowed without starting a search.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String text = vBinding.keywordEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        gotoNext(text);
                    }
                    return true;
                }
                return false;
            }
        });
        vBinding.hotStackLabel.setOnLabelClickListener(new LabelClickListener());
        vBinding.historyStackLabel.setOnLabelClickListener(new LabelClickListener());
        String searchname = getIntent().getStringExtra(SEARCHNAME);
        if (!TextUtils.isEmpty(searchname)) {
            vBinding.keywordEditText.setText(searchname);
            // Places the cursor after the prefilled text so the user can keep typing.
            vBinding.keywordEditText.setSelection(searchname.length());
        }
    }

    @Override
    public void initData() {
        mPresenter.hotKeyWord();

        //读取历史记录
        List<String> list = AppCache.getInstance().getCommoditySearchList();
        // History labels are only set when the cached list has entries.
        if (FormatUtil.isNotEmpty(list)) {
            vBinding.historyStackLabel.setLabels(list);
        }
    }

    class LabelClickListener implements OnLabelClickListener {
        @Override
        public void onClick(int i, View textView, String s) {
            gotoNext(s);
        }
    }

    /**
     * 搜索，下一步
     */
    private void gotoNext(String word) {
        //缓存历史记录，最多显示10条记录。
        List<String> list = AppCache.getInstance().getCommoditySearchList();
        // Removing an existing copy first keeps the history free of duplicates: searching a word
        // already stored just moves it to the front.
        if (list.contains(word)) {
            list.remove(word);
        }
        list.add(0, word);
        // Example: ten stored words plus a new one give eleven, and subList keeps the first ten,
        // dropping the oldest at the end.
        if (list.size() > 10) {
            list = list.subList(0, 10);
        }
        vBinding.historyStackLabel.setLabels(list);
        AppCache.getInstance().setCommoditySearchList(list);

        // Finishing any open result screen before starting a new one keeps a single results screen
        // stacked above the caller.
        AppManager.getAppManager().finishActivity(GoodsSearchResultActivity.class);
        GoodsSearchResultActivity.startActionByame(this, word);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_ImageView:
                // Clearing replaces both the shown labels and the cached history with a fresh
                // empty list.
                List<String> list = new ArrayList<>();
                vBinding.historyStackLabel.setLabels(list);
                AppCache.getInstance().setCommoditySearchList(list);
                break;
        }
    }

    @Override
    public void hotKeyWord(List<HotWord> data) {
        // A null result leaves the hot labels unchanged; otherwise each HotWord becomes one label,
        // in the order received.
        if (data != null) {
            List<String> list = new ArrayList<>();
            for (HotWord word : data) {
                list.add(word.getHotWordName());
            }
            vBinding.hotStackLabel.setLabels(list);
        }
    }

    @Override
    public void loadingFinish() {

    }

    @Override
    public void showFailed(String message) {

    }
}
