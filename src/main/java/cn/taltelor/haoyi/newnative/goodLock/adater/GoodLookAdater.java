/*
 * Lays out a two-column grid of video cards, each with a cover image, a subject line and a tap
 * target that opens a player. The card size is computed once in the constructor from the screen
 * width and reused on every bind. For each item, a Video is resolved from the item's embedded
 * video info, or built from its plain URLs, then handed to PlayVideoActivity on tap. An optional
 * EventListener then hears the tapped card's subject.
 */
package cn.taltelor.haoyi.newnative.goodLock.adater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.goodLock.bean.GoodLook;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodLookAdater extends BaseQuickAdapter<GoodLook, BaseViewHolder> {
    private Context context;
    private int haokanItemWidth;
    private int haokanItemHeigth;
    private int haokanItemRound;

    public GoodLookAdater(Context context) {
        super(R.layout.home_haokan_item);
        this.context = context;

        // Screen width minus a DisplayUtil.mm2px(40) margin, halved for two columns; e.g. a 1080
        // px screen with mm2px(40) returning 80 gives (1080 - 80) / 2 = 500.
        haokanItemWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil.mm2px(40)) / 2;
        // Keeps a 167.5 : 205 width-to-height ratio; the integer product is divided as a double
        // and truncated, so a width of 500 gives 102500 / 167.5 = 611.9, stored as 611.
        haokanItemHeigth = (int) (haokanItemWidth * 205 / 167.5);
        haokanItemRound = DisplayUtil.mm2px(6);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodLook item) {
        RelativeLayout view = helper.getView(R.id.cover_RelativeLayout);
        // The cast requires the cover layout's parent in home_haokan_item to be a LinearLayout, or
        // binding throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = haokanItemWidth;
        params.height = haokanItemHeigth;
        view.setLayoutParams(params);

        ImageView cover_ImageView = helper.getView(R.id.cover_ImageView);

        Video videoInfo = item.getVideoInfo();

        String coverImgUrl = item.getCover();
        String videoUrl = item.getVideo();

        final String docSubject = FormatUtil.checkValue(item.getDocSubject());

        Video finalVideo;
        // Without embedded info, a Video is built from the item's own video URL. With it, the
        // item's cover wins and the embedded cover is only a fallback, while the embedded standard
        // URL wins and the item URL only fills a blank one.
        if (videoInfo == null) {
            videoInfo = new Video();
            videoInfo.setStandardUrl(videoUrl);
        } else {
            if (TextUtils.isEmpty(coverImgUrl)) {
                coverImgUrl = videoInfo.getCoverUrl();
            }

            if (TextUtils.isEmpty(videoInfo.getStandardUrl())) {
                videoInfo.setStandardUrl(videoUrl);
            }
        }

        // Writing the chosen cover back means the Video sent to the player carries the same cover
        // that the card shows.
        videoInfo.setCoverUrl(coverImgUrl);
        ImageLoaderUtil.displayRound(context, cover_ImageView, videoInfo.getCoverUrl(), haokanItemRound, haokanItemRound, 0, 0);

        helper.setText(R.id.docSubject_TextView, docSubject);

        videoInfo.setTitle(docSubject);
        // videoInfo is reassigned above, so it cannot be captured by the click listener; this
        // single-assignment copy can.
        finalVideo = videoInfo;

        helper.getView(R.id.root_LinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayVideoActivity.startAction(context, finalVideo);
                if (mOnEventListener != null) {
                    mOnEventListener.onEvent(docSubject);
                }
            }
        });
    }

    /**
     * While null, taps only open the player.
     */
    private EventListener mOnEventListener;

    public void setOnEventListener(EventListener onEventListener) {
        this.mOnEventListener = onEventListener;
    }

    public static abstract class EventListener {
        public abstract void onEvent(String title);
    }
}
