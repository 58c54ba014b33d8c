package cn.taltelor.haoyi.newnative.goodLock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.databinding.ActivityPlayVideoBinding;
import cn.taltelor.haoyi.newnative.base.BasePresenter;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.manager.AppCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 视频播放。Plays one Video (its standardUrl, with its title and cover) in the JzvdStd player as
 * soon as the screen opens; the player's own button switches to full screen, and back leaves full
 * screen before it closes the screen.
 */
public class PlayVideoActivity extends MyBaseActivity<ActivityPlayVideoBinding, BasePresenter> {

    /**
     * Extra key shared by startAction and initView.
     */
    private static final String VIDEO = "video";

    public static void startAction(Context context, Video video) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        // A null video is put in as well; initView then toasts and closes the screen.
        intent.putExtra(VIDEO, video);
        // Adapters may hold a context that is no activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Without that flag, starting from a context that is no activity throws an
        // AndroidRuntimeException.
        context.startActivity(intent);
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    /**
     * Empty: the screen only plays a video and has no presenter to attach.
     */
    @Override
    public void attachPresenterView() {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The content is drawn under the status bar, so it starts below the safe area.
        DisplayUtil.setTopPaddingAndHeight(vBinding.rootRelativeLayout, AppCache.getInstance().getSafeAreaHeight());

        Video video = getIntent().getParcelableExtra(VIDEO);
        // A missing extra or an empty address toasts and closes before the player is touched.
        if (video == null || TextUtils.isEmpty(video.getStandardUrl())) {
            Toast.makeText(this, "视频地址无效", Toast.LENGTH_SHORT).show();
            finish();
            // finish() only schedules the close; the return keeps the rest of setup from running.
            return;
        }

        JzvdStd jzvdStd = vBinding.jzVideo;
        // In full screen the top bar is pushed down by the safe-area height; back in normal mode
        // that offset is cleared.
        jzvdStd.setFullScreenListene(new JzvdStd.FullScreenListene() {
            @Override
            public void screenFull() {
                DisplayUtil.setTopPaddingAndHeight(jzvdStd.topContainer, AppCache.getInstance().getSafeAreaHeight());
            }

            @Override
            public void screenNormal() {
                DisplayUtil.setTopPaddingAndHeight(jzvdStd.topContainer, 0);
            }
        });
        // SCREEN_NORMAL starts the player embedded; full screen comes only from the player's
        // button.
        jzvdStd.setUp(video.getStandardUrl(), FormatUtil.checkValue(video.getTitle()), Jzvd.SCREEN_NORMAL);
        jzvdStd.bottomContainer.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
        // The cover loads only when given; DiskCacheStrategy.ALL keeps both the source and the
        // resized image on disk.
        if (!TextUtils.isEmpty(video.getCoverUrl())) {
            Glide.with(this)
                    .load(video.getCoverUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(jzvdStd.posterImageView);
        }
        jzvdStd.startVideo();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the press itself, e.g. to leave full screen;
        // the screen then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other player screens change these globals (WebViewActivity sets both to landscape when
        // it pauses): here the screen stays portrait and full screen turns landscape.
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the screen; onResume continues it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity and its views still exist.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
