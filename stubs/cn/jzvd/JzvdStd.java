/* Stand-in for JiaoZiVideoPlayer (the app's modified copy, not served here): the JzvdStd view and its FullScreenListene. */
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The player with its controls: the poster until the video plays, a title bar on top, a bar at the
 * bottom with the times and the full-screen switch, and a play/pause button in the middle. A tap
 * on the video shows or hides the controls while it plays.
 */
public class JzvdStd extends Jzvd {

    public interface FullScreenListene {
        void screenFull();

        void screenNormal();
    }

    public ViewGroup topContainer;
    public ViewGroup bottomContainer;
    public ImageView posterImageView;
    private TextView titleTextView;
    private TextView timeTextView;
    private TextView fullscreenButton;
    private TextView startButton;
    private FullScreenListene fullScreenListene;

    public JzvdStd(Context context) {
        super(context);
        initControls(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    public JzvdStd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControls(context);
    }

    private void initControls(Context context) {
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(posterImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        LinearLayout top = new LinearLayout(context);
        top.setBackgroundColor(0x66000000);
        top.setPadding(padding, padding, padding, padding);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(16);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        top.addView(titleTextView);
        topContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setBackgroundColor(0x66000000);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        timeTextView = new TextView(context);
        timeTextView.setTextColor(Color.WHITE);
        timeTextView.setTextSize(12);
        bottom.addView(timeTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fullscreenButton = new TextView(context);
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setTextSize(14);
        fullscreenButton.setPadding(padding, padding, padding, padding);
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screen == SCREEN_FULLSCREEN) {
                    gotoNormalScreen();
                } else {
                    gotoFullscreen();
                }
            }
        });
        bottom.addView(fullscreenButton);
        bottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(24);
        startButton.setPadding(padding, padding, padding, padding);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_PLAYING) {
                    pause();
                } else if (state == STATE_PAUSE || state == STATE_COMPLETE) {
                    resume();
                } else if (state != STATE_PREPARING) {
                    startVideo();
                }
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_NORMAL || state == STATE_ERROR) {
                    startVideo();
                } else if (state == STATE_PLAYING) {
                    showControls(topContainer.getVisibility() != VISIBLE);
                }
            }
        });
        onStateChanged();
        onScreenChanged();
    }

    public void setFullScreenListene(FullScreenListene listener) {
        fullScreenListene = listener;
    }

    private void showControls(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        topContainer.setVisibility(visibility);
        bottomContainer.setVisibility(visibility);
        startButton.setVisibility(visibility);
    }

    @Override
    protected void onStateChanged() {
        if (startButton == null) {
            return;
        }
        titleTextView.setText(title);
        posterImageView.setVisibility(state == STATE_PLAYING || state == STATE_PAUSE ? GONE : VISIBLE);
        if (state == STATE_PLAYING) {
            startButton.setText("❚❚");
        } else if (state == STATE_PREPARING) {
            startButton.setText("加载中");
        } else if (state == STATE_ERROR) {
            startButton.setText("播放失败，点击重试");
        } else {
            startButton.setText("▶");
        }
        if (state != STATE_PLAYING) {
            showControls(true);
        }
    }

    @Override
    protected void onScreenChanged() {
        if (fullscreenButton == null) {
            return;
        }
        fullscreenButton.setText(screen == SCREEN_FULLSCREEN ? "退出全屏" : "全屏");
        if (fullScreenListene != null) {
            if (screen == SCREEN_FULLSCREEN) {
                fullScreenListene.screenFull();
            } else {
                fullScreenListene.screenNormal();
            }
        }
    }

    @Override
    protected void onProgress(int position, int duration) {
        // Only the time text is updated here: this stub has no seek bar, unlike
        // JiaoZiVideoPlayer's JzvdStd, whose controls let the user drag to another position.
        timeTextView.setText(time(position) + " / " + time(duration));
    }

    private static String time(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
