/*
 * Shows a grid of locally picked images, each with a delete button. An item whose compress path is
 * empty is drawn as the add-picture slot with its delete button hidden. Any other item loads its
 * compressed file with rounded corners. Tapping delete removes that row from the adapter, then
 * notifies the listener set through setOnDeleteListener.
 */
package cn.taltelor.haoyi.newnative.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.taltelor.baselibrary.utils.DisplayUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

public class LocalPicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private Context context;

    public LocalPicAdapter(Context context) {
        super(R.layout.choose_local_pic_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView picImageView = helper.getView(R.id.pic_ImageView);
        ImageView deleteImageView = helper.getView(R.id.delete_ImageView);

        // An item with an empty or null compress path is treated as the add slot. INVISIBLE, not
        // GONE, keeps the button's space so every cell lays out the same.
        if (TextUtils.isEmpty(item.getCompressPath())) {
            picImageView.setImageResource(R.drawable.add_pic);
            deleteImageView.setVisibility(View.INVISIBLE);
        } else {
            // Loads the compressed path, not the original, so items must have been compressed
            // before they are added.
            ImageLoaderUtil.displayRound(context, picImageView, item.getCompressPath(), DisplayUtil.mm2px(4.25f));
            deleteImageView.setVisibility(View.VISIBLE);
        }

        // Attached for every row, including the add slot.
        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, because earlier removals
                // shift later rows.
                removeAt(helper.getLayoutPosition());
                // Called after removeAt, so the listener sees the list with the item already gone.
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.delete();
                }
            }
        });
    }

    public abstract static class OnDeleteListener {
        public abstract void delete();
    }

    /**
     * Null until set; deletion still removes the row without it.
     */
    private OnDeleteListener mOnDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }
}
