/*
 * Supplies the LoadSir loading layout, and makes taps on it do nothing.
 */
package cn.taltelor.haoyi.weight.loadCallBack

import android.content.Context
import android.view.View

import cn.taltelor.haoyi.R

import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.widget_layout_loading
    }

    /**
     * Returning true consumes the tap, so the page's reload listener is not run while loading.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
