/*
 * Supplies the layout that the LoadSir library shows when loading fails.
 */
package cn.taltelor.haoyi.weight.loadCallBack

import cn.taltelor.haoyi.R

import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.widget_layout_error
    }
}
