/* Stand-in for Transferee 1.6 (not served here): the TransferConfig this app builds. */
package com.hitomi.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * What the viewer shows: the image list, the page to start on, its index indicator and image
 * loader, and the list of thumbnails it came from, if any.
 */
public class TransferConfig {

    List<String> sourceUrlList = new ArrayList<>();
    NumberIndexIndicator indexIndicator;
    GlideImageLoader imageLoader;
    boolean enableScrollingWithPageChange;
    int nowThumbnailIndex;
    RecyclerView recyclerView;
    int imageId;

    public static Builder build() {
        return new Builder();
    }

    /** The page to start on. */
    public void setPosition(int position) {
        nowThumbnailIndex = position;
    }

    public static class Builder {

        private final TransferConfig config = new TransferConfig();

        public Builder setListData(List<String> sourceUrlList) {
            config.sourceUrlList = sourceUrlList == null ? new ArrayList<String>() : sourceUrlList;
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setImageLoader(GlideImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** Keeps the bound list scrolled to the thumbnail of the page in view. */
        public Builder enableScrollingWithPageChange(boolean enable) {
            config.enableScrollingWithPageChange = enable;
            return this;
        }

        public Builder setNowThumbnailIndex(int index) {
            config.nowThumbnailIndex = index;
            return this;
        }

        public TransferConfig create() {
            return config;
        }

        /** The thumbnails are the views with id imageId in the list's items, in list order. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }
}
