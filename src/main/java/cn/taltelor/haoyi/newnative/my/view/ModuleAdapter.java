/*
 * Binds Module items into module_item rows, showing each item's icon resource and its name. When
 * the adapter is built with a positive width, every icon view is resized to a square of that
 * width.
 */
package cn.taltelor.haoyi.newnative.my.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.bean.Module;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ModuleAdapter extends BaseQuickAdapter<Module, BaseViewHolder> {

    private Context context;
    /**
     * Stays 0 with the one-argument constructor, which leaves the icon at the size its layout
     * gives it.
     */
    private int width;

    public ModuleAdapter(Context context) {
        super(R.layout.module_item);
        this.context = context;
    }

    public ModuleAdapter(Context context, int width) {
        super(R.layout.module_item);
        this.context = context;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, Module item) {
        ImageView imageView = helper.getView(R.id.icon_ImageView);
        // The same width is used for both sides, so the icon is always square when resized.
        if (width > 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setImageResource(item.getIconResources());
        helper.setText(R.id.name_TextView, FormatUtil.checkValue(item.getName()));

    }
}
