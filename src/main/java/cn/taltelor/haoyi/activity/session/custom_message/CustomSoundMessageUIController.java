/*
 * Draws a custom voice message and plays it on tap. onDraw mirrors the audio layout for the user's
 * own messages and shows an unread badge on received ones not yet played. It also widens the
 * bubble with the clip's duration. If the clip is not in the app cache, it starts a download
 * there. A tap stops any current playback or plays the cached file with an animated icon and marks
 * the message read.
 */
package cn.taltelor.haoyi.activity.session.custom_message;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;

public class CustomSoundMessageUIController {
    /**
     * Values kept in the message's custom int: 0 means the voice has not been played yet, 1 that
     * it has.
     */
    private static final int UNREAD = 0;
    private static final int READ = 1;
    /**
     * 语音消息的最短最长限制
     */
    private static final int AUDIO_MIN_WIDTH = ScreenUtil.getPxByDp(60);
    /**
     * Width bounds in pixels, converted once when the class loads: 60 dp at least and this 250 dp
     * at most.
     */
    private static final int AUDIO_MAX_WIDTH = ScreenUtil.getPxByDp(250);

    public static void onDraw(ICustomMessageViewGroup parent, final CustomSoundMessage soundMessage, final MessageInfo msg) {
        LayoutInflater mInflater = LayoutInflater.from(ProjectApp.getContext());
        View soundView = mInflater.inflate(R.layout.message_adapter_content_audio, null, false);
        parent.addMessageContentView(soundView);
        TextView audioTimeText = soundView.findViewById(R.id.audio_time_tv);
        final ImageView audioPlayImage = soundView.findViewById(R.id.audio_play_iv);
        LinearLayout audioContentLinear = soundView.findViewById(R.id.audio_content_ll);

        // 为消息的朝向设置一个空的Layout Params，具体的Params在使用时间按设置的宽度设置
        MessageCustomHolder messageCustomHolder = (MessageCustomHolder) parent;
        // The parent must be the kit's MessageCustomHolder for the cast above; its unread badge,
        // read label and content frame are reused here.
        final TextView unreadAudioText = messageCustomHolder.unreadAudioText;
        final TextView isReadText = messageCustomHolder.isReadText;
        final FrameLayout msgContentFrame = messageCustomHolder.msgContentFrame;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Own messages are right-aligned, with the icon turned 180 degrees and moved after the
        // duration text; received messages are left-aligned with the icon moved to the start.
        if (msg.isSelf()) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = 24;



            audioPlayImage.setImageResource(R.drawable.voice_msg_playing_3);
            audioPlayImage.setRotation(180);
            //调整一下子布局位置和移动语音时长的位置
            audioContentLinear.removeView(audioPlayImage);
            // Removed just before, since addView throws when the child still has a parent.
            audioContentLinear.addView(audioPlayImage);

            unreadAudioText.setVisibility(View.GONE);

        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.leftMargin = 24;
            audioPlayImage.setImageResource(R.drawable.voice_msg_playing_3);

            //调整一下子布局位置和移动语音时长的位置
            audioContentLinear.removeView(audioPlayImage);
            audioContentLinear.addView(audioPlayImage, 0);
            if (msg.getCustomInt() == UNREAD) {
                // This is the read label's own params object, so the gravity and margin set here
                // also change the read label, and both views then share the same object.
                LinearLayout.LayoutParams linearLayoutParamsRead =
                        (LinearLayout.LayoutParams) isReadText.getLayoutParams();
                linearLayoutParamsRead.gravity = Gravity.CENTER_VERTICAL;
                linearLayoutParamsRead.leftMargin = 10;
                unreadAudioText.setVisibility(View.VISIBLE);
                unreadAudioText.setLayoutParams(linearLayoutParamsRead);
            } else {
                unreadAudioText.setVisibility(View.GONE);
            }
        }
        audioContentLinear.setLayoutParams(params);

        // Duration is cut to whole seconds; 0 is raised to 1, so the label never reads 0 and the
        // bubble gets at least one width step.
        int duration = (int) soundMessage.getDuration();
        if (duration == 0) {
            duration = 1;
        }
        if (!isFileExist(soundMessage)) {
            downloadSound(soundMessage);
        }

        // 设置语音消息的长度
        ViewGroup.LayoutParams layoutParams = msgContentFrame.getLayoutParams();
        // 60 dp plus 6 dp per second, capped at 250 dp: 10 seconds gives 120 dp, while 40 seconds
        // would give 300 dp and is capped to 250.
        layoutParams.width = AUDIO_MIN_WIDTH + ScreenUtil.getPxByDp(duration * 6);
        if (layoutParams.width > AUDIO_MAX_WIDTH) {
            layoutParams.width = AUDIO_MAX_WIDTH;
        }
        layoutParams.height = 100;
        msgContentFrame.setLayoutParams(layoutParams);
        audioTimeText.setText(duration + "''");

        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Any playing clip, not only this one, is stopped, and the tap ends there without
                // starting playback.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                    return;
                }
                if (TextUtils.isEmpty(soundMessage.getPath())) {
                    ToastUtil.toastLongMessage("语音文件还未下载完成");
                    return;
                }
                audioPlayImage.setImageResource(R.drawable.play_voice_message);

                if (msg.isSelf()) {
                    audioPlayImage.setRotation(180);
                }


                // The cast assumes play_voice_message is an animation-list drawable; any other
                // drawable throws ClassCastException.
                final AnimationDrawable animationDrawable = (AnimationDrawable) audioPlayImage.getDrawable();
                animationDrawable.start();
                // The message is marked read and the badge hidden as soon as playback starts, not
                // when it ends.
                msg.setCustomInt(READ);
                unreadAudioText.setVisibility(View.GONE);
                AudioPlayer.getInstance().startPlay(soundMessage.getPath(), new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                        // The reset is posted to the view so it runs on the UI thread, whatever
                        // thread the callback uses; it restores the still icon whether or not
                        // playback succeeded.
                        audioPlayImage.post(new Runnable() {
                            @Override
                            public void run() {
                                animationDrawable.stop();
                                audioPlayImage.setImageResource(R.drawable.voice_msg_playing_3);
                                if (msg.isSelf()) {
                                    audioPlayImage.setRotation(180);
                                }

                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Returns whether the cached file exists, and as a side effect sets the message path to that
     * absolute cache path either way.
     */
    private static boolean isFileExist(CustomSoundMessage element) {
        File audioFile = new File(getFilePath(element));
        element.setPath(audioFile.getAbsolutePath());
        return audioFile.exists();
    }

    /**
     * Downloads the URL into the app cache directory; once a progress event reports done, the
     * message path is set to the cached file again.
     */
    private static void downloadSound(CustomSoundMessage element) {
        HttpRequestUtils.get().download(element.getUrl(), TUIKit.getAppContext().getCacheDir(),
                new HttpRequestUtils.ProgressListener() {
                    @Override
                    public void onProgress(HttpRequestUtils.ProgressEvent event) {
                        if (event.isDone()) {
                            element.setPath(getFilePath(element));
                        }
                    }
                });
    }

    private static String getFilePath(CustomSoundMessage element) {
        // The file name is the text after the last '/', so ".../voice/abc.m4a" becomes abc.m4a in
        // the cache; for a URL without '/', lastIndexOf returns -1 and the whole URL becomes the
        // name.
        File audioFile = new File(TUIKit.getAppContext().getCacheDir(), element.getUrl().substring(element.getUrl().lastIndexOf("/") + 1));
        return audioFile.getAbsolutePath();
    }


}
