package cn.taltelor.haoyi.weight.loadCallBack;

import cn.taltelor.haoyi.R;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown while a page's first data loads: a placeholder picture in place of the
 * content. The layout comes from layout_placeholder; callers set the picture on
 * placeHolder_ImageView through a Transport.
 */
public class PlaceholderCallback extends Callback {
    @Override
    protected int onCreateView() {
        // The layout must keep a view with the id placeHolder_ImageView, because callers look that
        // view up through a Transport.
        return R.layout.layout_placeholder;
    }
}
