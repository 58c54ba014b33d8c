/*
 * Binds each Doctor to a card: a round photo, the name, title and department joined by a bar, the
 * hospital name and an optional grade label. Each card also has an ask button that opens the
 * doctor's page in WebViewActivity. The page address is built on each tap from a fixed base
 * address, with the doctor's id added as the did parameter.
 */
package cn.taltelor.haoyi.newnative.diabetes.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.newnative.hospital.bean.Doctor;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 糖尿病首页的医生卡片（横向列表），点"问诊"打开医生主页。
 */
public class DiabetesDoctorAdapter extends BaseQuickAdapter<Doctor, BaseViewHolder> {

    public DiabetesDoctorAdapter() {
        super(R.layout.item_diabetes_home_doctor);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Doctor data) {
        ImageView photo = helper.getView(R.id.photo_ImageView);
        ImageLoaderUtil.displayCircle(getContext(), photo, data.getPhoto());

        helper.setText(R.id.staffName_TextView, FormatUtil.checkValue(data.getStaffName()));
        // The two parts are joined around a literal " | ", so the bar is shown even when the title
        // or the department is empty.
        helper.setText(R.id.titleName_TextView, FormatUtil.checkValue(data.getTitleName()) + " | " + FormatUtil.checkValue(data.getDeptName()));
        helper.setText(R.id.orgRegName_TextView, FormatUtil.checkValue(data.getOrgRegName()));

        TextView orgGrade_TextView = helper.getView(R.id.orgGrade_TextView);
        // A null or empty grade hides the label instead of leaving a blank badge on the card.
        orgGrade_TextView.setVisibility(TextUtils.isEmpty(data.getOrgGrade()) ? View.GONE : View.VISIBLE);
        orgGrade_TextView.setText(FormatUtil.checkValue(data.getOrgGrade()));

        // A new listener is set on every bind, so a recycled view always opens the doctor it
        // currently shows; the web view gets an empty title.
        helper.getView(R.id.ask_TextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String doctorinfo = "https://h5.healthportal.example/h5/pagesA/index/doctorinfo";
                String url = UrlUtil.addParam(doctorinfo, "did", data.getId());
                WebViewActivity.start(v.getContext(), url, "");
            }
        });
    }
}
