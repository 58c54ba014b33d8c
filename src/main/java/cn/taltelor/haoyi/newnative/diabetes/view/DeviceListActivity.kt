/*
 * Shows a list of device goods in a RecyclerView and lets the user either buy a device or start
 * binding it for the family member passed in as "member_id". attachPresenterView creates the
 * DeviceListPresenter and attaches this activity as its view. initView reads the member id and
 * builds the adapter. initData asks the presenter to load, and the presenter answers through
 * showDeviceListData. Because adapter is lateinit, showDeviceListData must only run after initView
 * has built it.
 */
package cn.taltelor.haoyi.newnative.diabetes.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.taltelor.haoyi.R
import cn.taltelor.haoyi.databinding.ActivityDeviceListBinding
import cn.taltelor.haoyi.newnative.base.MyBaseActivity
import cn.taltelor.haoyi.newnative.diabetes.bean.DeviceGoods
import cn.taltelor.haoyi.newnative.diabetes.contract.DeviceListContract
import cn.taltelor.haoyi.newnative.diabetes.presenter.DeviceListPresenter
import cn.taltelor.haoyi.newnative.mall.view.GoodsDetailsActivity
import cn.taltelor.haoyi.newnative.utils.DialogUtil
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog

class DeviceListActivity : MyBaseActivity<ActivityDeviceListBinding, DeviceListPresenter>(), DeviceListContract.View {

    lateinit var adapter: BaseQuickAdapter<DeviceGoods.GoodsDetailData, BaseViewHolder>
    /**
     * Empty string when the intent has no "member_id" extra; it is passed unchanged to
     * BloodSugarRecordActivity.
     */
    lateinit var familyMemberId: String

    override fun attachPresenterView() {
        mPresenter = DeviceListPresenter()
        mPresenter.attachView(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        familyMemberId = intent.getStringExtra("member_id") ?: ""
        title = "智能设备"
        // convert runs every time a row is bound, so the click listeners are set again on recycled
        // holders for the current item.
        adapter = object : BaseQuickAdapter<DeviceGoods.GoodsDetailData, BaseViewHolder>(R.layout.item_device) {
            override fun convert(holder: BaseViewHolder, item: DeviceGoods.GoodsDetailData) {
                holder.getView<TextView>(R.id.tv_title).text = item.goodsName
                // Only the first image is shown, and only when the image list is non-null and
                // non-empty.
                item.goodsImageInfos?.let {
                    if (it.size > 0) {
                        ImageLoaderUtil.display(this@DeviceListActivity, holder.getView(R.id.image), it[0].imgSrc)
                    }
                }
                holder.getView<TextView>(R.id.tv_gobuy).setOnClickListener {
                    GoodsDetailsActivity.startAction(this@DeviceListActivity, item.id)
                }
                holder.getView<TextView>(R.id.tv_gobind).setOnClickListener {
                    // The bind dialog has two outcomes: cancel just dismisses it, while save opens
                    // blood sugar records for familyMemberId and then dismisses.
                    DialogUtil.showCustomDialog(R.layout.dialog_device_bind, object : DialogUtil.MyDialogLifecycleCallback<CustomDialog, View>() {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val tvSave = v.findViewById<TextView>(R.id.save)
                            v.findViewById<TextView>(R.id.cancel).setOnClickListener {
                                dialog.dismiss()
                            }
                            tvSave.setOnClickListener {
                                BloodSugarRecordActivity.start(this@DeviceListActivity, familyMemberId)
                                dialog.dismiss()
                            }
                        }
                    })
                }
            }
        }
        vBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        vBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
        mPresenter.getDeviceListData()
    }

    override fun showDeviceListData(list: List<DeviceGoods.GoodsDetailData>?) {
        // Replaces the adapter's whole data set rather than appending to it.
        adapter.setList(list)
    }

    override fun getLayoutId(): Int = R.layout.activity_device_list

    override fun loadingFinish() {
    }

    override fun showFailed(message: String) {
    }

    override fun useViewBinding(): Boolean = true
}
