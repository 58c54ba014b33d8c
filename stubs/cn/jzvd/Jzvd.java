/* Stand-in for JiaoZiVideoPlayer (the app's modified copy, not served here): the Jzvd statics and player this app uses. */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Plays one URL with MediaPlayer on a TextureView. One player at a time is the current one, which
 * the static calls act on. In full screen the view moves onto the activity's decor view; back in
 * normal screen it returns to its old place.
 */
public class Jzvd extends FrameLayout {

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    /** Keeps the video's aspect ratio inside the view; any other type fills the view. */
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER = 0;
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_PREPARING = 1;
    protected static final int STATE_PLAYING = 2;
    protected static final int STATE_PAUSE = 3;
    protected static final int STATE_COMPLETE = 4;
    protected static final int STATE_ERROR = 5;

    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    private static Jzvd currentJzvd;
    private static int videoImageDisplayType = VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER;
    private static int stateBeforePause = STATE_NORMAL;

    protected String url = "";
    protected String title = "";
    protected int screen = SCREEN_NORMAL;
    protected int state = STATE_NORMAL;
    protected FrameLayout textureViewContainer;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private SurfaceTexture savedSurface;
    private int videoWidth;
    private int videoHeight;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING && mediaPlayer != null) {
                onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                postDelayed(this, 500);
            }
        }
    };

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Leaves full screen if the current player is in it; true when it was. */
    public static boolean backPress() {
        if (currentJzvd != null && currentJzvd.screen == SCREEN_FULLSCREEN) {
            currentJzvd.gotoNormalScreen();
            return true;
        }
        return false;
    }

    /** Pauses the current player when its screen goes to the background; one not playing is released. */
    public static void goOnPlayOnPause() {
        Jzvd jzvd = currentJzvd;
        if (jzvd == null) {
            return;
        }
        if (jzvd.state == STATE_PLAYING || jzvd.state == STATE_PAUSE) {
            stateBeforePause = jzvd.state;
            jzvd.pause();
        } else {
            releaseAllVideos();
        }
    }

    /** Plays on if goOnPlayOnPause paused a playing video. */
    public static void goOnPlayOnResume() {
        Jzvd jzvd = currentJzvd;
        if (jzvd != null && jzvd.state == STATE_PAUSE && stateBeforePause == STATE_PLAYING) {
            jzvd.resume();
        }
        stateBeforePause = STATE_NORMAL;
    }

    public static void setVideoImageDisplayType(int type) {
        videoImageDisplayType = type;
        if (currentJzvd != null && currentJzvd.textureView != null) {
            currentJzvd.textureView.requestLayout();
        }
    }

    /** Stops the current player and frees its MediaPlayer. */
    public static void releaseAllVideos() {
        if (currentJzvd != null) {
            Jzvd jzvd = currentJzvd;
            currentJzvd = null;
            jzvd.reset();
        }
    }

    public void setUp(String url, String title, int screen) {
        if (state != STATE_NORMAL) {
            reset();
        }
        this.url = url == null ? "" : url;
        this.title = title == null ? "" : title;
        this.screen = screen;
        onStateChanged();
    }

    /** Makes this the current player and starts preparing and playing the URL. */
    public void startVideo() {
        makeCurrent();
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                state = STATE_PLAYING;
                mp.start();
                playing(true);
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                if (textureView != null) {
                    textureView.requestLayout();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = STATE_COMPLETE;
                onProgress(mp.getDuration(), mp.getDuration());
                playing(false);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state = STATE_ERROR;
                playing(false);
                return true;
            }
        });
        addTextureView();
        state = STATE_PREPARING;
        onStateChanged();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            state = STATE_ERROR;
            onStateChanged();
        }
    }

    private void makeCurrent() {
        if (currentJzvd != this) {
            releaseAllVideos();
            currentJzvd = this;
        }
    }

    private void addTextureView() {
        textureView = new TextureView(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // Any display type other than ADAPTER stretches the video over the whole view in
                // this stub, unlike JiaoZiVideoPlayer, whose other types crop the video or keep
                // its original size.
                if (videoImageDisplayType == VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER && videoWidth > 0 && videoHeight > 0) {
                    if (width * videoHeight > height * videoWidth) {
                        width = height * videoWidth / videoHeight;
                    } else {
                        height = width * videoHeight / videoWidth;
                    }
                }
                setMeasuredDimension(width, height);
            }
        };
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // After a move to or from full screen the view gets the texture it had before.
                if (savedSurface == null) {
                    savedSurface = surface;
                    if (mediaPlayer != null) {
                        mediaPlayer.setSurface(new Surface(surface));
                    }
                } else {
                    textureView.setSurfaceTexture(savedSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        textureViewContainer.removeAllViews();
        textureViewContainer.addView(textureView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void playing(boolean playing) {
        removeCallbacks(progressTask);
        if (playing) {
            post(progressTask);
        }
        setKeepScreenOn(playing);
        onStateChanged();
    }

    protected void pause() {
        if (mediaPlayer != null && state == STATE_PLAYING) {
            mediaPlayer.pause();
            state = STATE_PAUSE;
            playing(false);
        }
    }

    /** Plays on after a pause, or from the start after the end. */
    protected void resume() {
        if (mediaPlayer != null && (state == STATE_PAUSE || state == STATE_COMPLETE)) {
            mediaPlayer.start();
            state = STATE_PLAYING;
            playing(true);
        }
    }

    private void release() {
        removeCallbacks(progressTask);
        setKeepScreenOn(false);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        textureViewContainer.removeAllViews();
        textureView = null;
        if (savedSurface != null) {
            savedSurface.release();
            savedSurface = null;
        }
        videoWidth = 0;
        videoHeight = 0;
    }

    private void reset() {
        if (screen == SCREEN_FULLSCREEN) {
            gotoNormalScreen();
        }
        release();
        state = STATE_NORMAL;
        onStateChanged();
    }

    protected void gotoFullscreen() {
        Activity activity = activity();
        if (activity == null || screen == SCREEN_FULLSCREEN || !(getParent() instanceof ViewGroup)) {
            return;
        }
        makeCurrent();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only the window's full-screen flag is set in this stub, unlike JiaoZiVideoPlayer, which
        // also hides the status bar and the navigation bar here.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(FULLSCREEN_ORIENTATION);
        screen = SCREEN_FULLSCREEN;
        onScreenChanged();
    }

    protected void gotoNormalScreen() {
        screen = SCREEN_NORMAL;
        if (normalParent != null) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            normalParent.addView(this, normalIndex, normalParams);
            normalParent = null;
        }
        Activity activity = activity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(NORMAL_ORIENTATION);
        }
        onScreenChanged();
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** In normal screen a height left to the content is 16:9 of the width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (screen == SCREEN_NORMAL && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Called after each change of state, for the controls to follow. */
    protected void onStateChanged() {
    }

    /** Called after each move to or from full screen. */
    protected void onScreenChanged() {
    }

    /** Called about twice a second while playing, with the times in milliseconds. */
    protected void onProgress(int position, int duration) {
    }
}
