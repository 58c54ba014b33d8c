package cn.taltelor.haoyi.activity.session.custom_message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;

import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.File;
import java.util.Locale;

/**
 * Draws a "VideoMessage" custom message with the image layout it shares with image messages: the
 * snapshot with a play button and the duration; a tap plays the video in PlayVideoActivity.
 */
public class CustomVideoMessageUIController {

    private static final String TAG = CustomVideoMessageUIController.class.getSimpleName();
    private static final int DEFAULT_RADIUS = 10;

    /**
     * Every call inflates a new content view and adds it to parent.
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomVideoMessage videoMessage, final MessageInfo msg) {
        LayoutInflater mInflater = LayoutInflater.from(ProjectApp.getContext());
        // With a null root, the layout_ attributes of the XML root are dropped, and the layout
        // params set below decide the size.
        View videoView = mInflater.inflate(R.layout.message_adapter_content_image, null, false);
        parent.addMessageContentView(videoView);
        final ImageView image = videoView.findViewById(R.id.content_image_iv);
        ImageView videoPlayBtn = videoView.findViewById(R.id.video_play_btn);
        TextView videoDuration = videoView.findViewById(R.id.video_duration_tv);

        // The snapshot size is the one CustomMessageDraw sets (300x300).
        image.setLayoutParams(new RelativeLayout.LayoutParams(videoMessage.snapshotWidth, videoMessage.snapshotHeight));

        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The play icon sits centred over the snapshot.
        playParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoPlayBtn.setLayoutParams(playParams);
        videoPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        videoPlayBtn.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams durationParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The duration is pinned to the snapshot's bottom-right corner. The 12 and 8 margins are
        // pixels, not dp, so the gap changes with screen density.
        durationParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.content_image_iv);
        durationParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.content_image_iv);
        durationParams.rightMargin = 12;
        durationParams.bottomMargin = 8;
        videoDuration.setLayoutParams(durationParams);
        videoDuration.setTextColor(Color.WHITE);
        // duration is in seconds, shown as e.g. 01:05.
        videoDuration.setText(String.format(Locale.getDefault(), "%02d:%02d", videoMessage.duration / 60, videoMessage.duration % 60));
        videoDuration.setVisibility(View.VISIBLE);

        // As for images, the message's local data path wins, then a snapshot already on this
        // device, then the remote one.
        String snapshot;
        // The data path is used without checking that the file exists, unlike snapshotPath.
        if (!TextUtils.isEmpty(msg.getDataPath())) {
            snapshot = msg.getDataPath();
        } else if (isFileExist(videoMessage.snapshotPath)) {
            snapshot = videoMessage.snapshotPath;
        } else {
            snapshot = videoMessage.snapshotUrl;
        }
        GlideEngine.loadCornerImage(image, snapshot, null, DEFAULT_RADIUS);

        // The player is started from the chat screen's context: the views here are inflated from
        // the application context, which cannot start an activity without a new task.
        final Context context = parent instanceof MessageCustomHolder
                ? ((MessageCustomHolder) parent).itemView.getContext()
                : ProjectApp.getContext();
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Video video = new Video();
                // Every video gets the same title.
                video.setTitle("视频");
                // The cover is always the remote snapshot, even when a local one is shown in the
                // list.
                video.setCoverUrl(videoMessage.snapshotUrl);
                // The sender's own copy plays without a download when it is still on the device.
                video.setStandardUrl(isFileExist(videoMessage.videoPath) ? videoMessage.videoPath : videoMessage.videoUrl);
                PlayVideoActivity.startAction(context, video);
            }
        });
    }

    private static boolean isFileExist(String path) {
        // Null or "" gives false without touching the disk.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
