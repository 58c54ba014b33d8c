/*
 * Keeps the image and img_play views of an item layout, looked up by id once when the holder is
 * created so a RecyclerView adapter can reuse them on each bind.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.haoyi.R;

public class ImageCustHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public ImageView imagePlayView;

    public ImageCustHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        imagePlayView = (ImageView) itemView.findViewById(R.id.img_play);
    }
}
