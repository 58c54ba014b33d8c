/*
 * Binds banner items to rounded images, showing the play overlay only for items whose type is
 * "video". A tap on a banner with a non-empty forward URL either plays that URL as a video with
 * the banner image as cover, or opens it in WebViewActivity after turning it into an absolute
 * address.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.newnative.bean.HomeBanner;
import cn.taltelor.haoyi.newnative.bean.Video;
import cn.taltelor.haoyi.newnative.goodLock.PlayVideoActivity;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IndexAdater extends BaseQuickAdapter<HomeBanner, BaseViewHolder> {

    private final Context mContext;

    public IndexAdater(Context context) {
        super(R.layout.pediatric_index_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBanner item) {

        ImageView imageView = holder.getView(R.id.pic_ImageView);
        // The overlay is gone for every type other than the exact string "video", including a null
        // type.
        holder.setGone(R.id.paly_ImageView, !"video".equals(item.getType()));

        ImageLoaderUtil.displayRound(mContext, imageView, item.getImageUrl(), DisplayUtil.mm2px(10f));

        holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String forwardUrl = item.getForwardUrl();
                if (!TextUtils.isEmpty(forwardUrl)) {
                    if ("video".equals(item.getType())) {
                        Video video = new Video();
                        video.setCoverUrl(item.getImageUrl());
                        video.setStandardUrl(forwardUrl);
                        PlayVideoActivity.startAction(mContext, video);
                    } else {
                        if (forwardUrl.startsWith("/")) {
                            forwardUrl = forwardUrl.substring(1, forwardUrl.length());
                        }
                        if (!forwardUrl.startsWith("http")) {
                            forwardUrl = "https://web.example/h5/" + forwardUrl;
                        }
                        // The cast requires the adapter to have been built with an Activity
                        // context.
                        WebViewActivity.start(((Activity) mContext), forwardUrl, "");
                    }
                }
            }
        });

    }

}
