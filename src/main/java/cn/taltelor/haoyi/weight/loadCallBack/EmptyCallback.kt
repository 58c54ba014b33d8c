/*
 * Supplies the layout that the LoadSir library shows when a page has no data.
 */
package cn.taltelor.haoyi.weight.loadCallBack

import cn.taltelor.haoyi.R

import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.widget_layout_empty
    }
}
