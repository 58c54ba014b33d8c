/*
 * Draws a custom image message in the chat list and opens a full-screen viewer on tap. onDraw
 * inflates the image layout that video messages also use, hides the video controls and gives the
 * image a fixed size. It then loads, with rounded corners, either the message's local data path
 * or, when that is empty, the URLs from the message's image list. The click handler opens the
 * first URL of that list in PhotoViewActivity.
 */
package cn.taltelor.haoyi.activity.session.custom_message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.taltelor.haoyi.ProjectApp;
import cn.taltelor.haoyi.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.imsdk.TIMImage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoViewActivity;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class CustomImageMessageUIController {

    private static final String TAG = CustomImageMessageUIController.class.getSimpleName();
    private static final int DEFAULT_RADIUS = 10;
    private static final int DEFAULT_MAX_SIZE = 540;

    public static void onDraw(ICustomMessageViewGroup parent, final CustomImageMessage imgMessage, final MessageInfo msg) {

        LayoutInflater mInflater = LayoutInflater.from(ProjectApp.getContext());
        View imgView = mInflater.inflate(R.layout.message_adapter_content_image, null, false);
        parent.addMessageContentView(imgView);
        final ImageView image = imgView.findViewById(R.id.content_image_iv);
        ImageView videoPlayBtn = imgView.findViewById(R.id.video_play_btn);
        TextView videoDuration = imgView.findViewById(R.id.video_duration_tv);

        // The image always gets a fixed 300 by 500 pixel RelativeLayout size; see getImageParams.
        image.setLayoutParams(getImageParams(image.getLayoutParams(), msg));

        // The cast assumes the image's grandparent in the inflated layout is a FrameLayout; any
        // other parent type throws ClassCastException here.
        FrameLayout parFrameLayout = (FrameLayout) image.getParent().getParent();
        parFrameLayout.setPadding(17, 0, 13, 0);

        // Images have no use for the layout's video play button and duration label, so both are
        // hidden.
        videoPlayBtn.setVisibility(View.GONE);
        videoDuration.setVisibility(View.GONE);
        final List<TIMImage> imgs = imgMessage.getImageInfoArray();
        // A non-empty local path wins; the remote list is used only when no local path is set.
        if (!TextUtils.isEmpty(msg.getDataPath())) {
            GlideEngine.loadCornerImage(image, msg.getDataPath(), new RequestListener() {
                // Returning false from both callbacks tells Glide the event is not consumed, so
                // its default handling, such as putting the loaded image into the view, goes on.
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }, DEFAULT_RADIUS);
        } else {
            // Every URL in the list is requested into the same image view; an empty list starts no
            // load.
            for (int i = 0; i < imgs.size(); i++) {
                GlideEngine
                        .loadCornerImage(image, imgs.get(i).getUrl(), null, DEFAULT_RADIUS);
            }
        }

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first image is opened. An empty list opens nothing when the image is
                // tapped.
                if (imgs.isEmpty()) {
                    return;
                }
                TIMImage image = imgs.get(0);
                Intent intent = new Intent(TUIKit.getAppContext(), PhotoViewActivity.class);
                // Needed because the activity is started from the application context rather than
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //这里为了方便，直接把大图消息的地址传递了过去，实际项目中可以传递 msg 的 id 过去，在 PhotoViewActivity 中在通过 id 去获取具体的消息
                intent.putExtra(PhotoViewActivity.KEY_URL, image.getUrl());
                intent.putExtra("self_message", msg.isSelf());
                TUIKit.getAppContext().startActivity(intent);
            }
        });
    }

    /**
     * Ignores both arguments and returns new fixed 300 by 500 pixel params, so the image size does
     * not depend on the picture or on the existing layout.
     */
    private static ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams maskParams, MessageInfo msg){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 500);
        return params;
    }

}
