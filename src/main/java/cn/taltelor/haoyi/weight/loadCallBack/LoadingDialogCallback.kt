/*
 * Supplies a LoadSir wait-dialog layout that is shown over the page content.
 */
package cn.taltelor.haoyi.weight.loadCallBack

import cn.taltelor.haoyi.R

import com.kingja.loadsir.callback.Callback

class LoadingDialogCallback : Callback() {
    /**
     * True keeps the success content visible beneath this layout.
     */
    override fun getSuccessVisible(): Boolean {
        return true
    }

    override fun onCreateView(): Int {
        return R.layout.layout_my_dialogx_wait
    }
}
