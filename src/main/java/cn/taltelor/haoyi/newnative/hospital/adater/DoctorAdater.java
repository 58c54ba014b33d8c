/*
 * Binds each Doctor to a row of home_keshi_doctor_item. The row shows a circular photo, name,
 * title and department, organisation, grade, two counts, skill, price, and an ask button that
 * opens the doctor's web page. Text fields pass through FormatUtil.checkValue before display. The
 * stored context is used for image loading and is cast to Activity on click, so the adapter must
 * be built with an Activity.
 */
package cn.taltelor.haoyi.newnative.hospital.adater;

import android.app.Activity;
import android.content.Context;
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

public class DoctorAdater extends BaseQuickAdapter<Doctor, BaseViewHolder> {
    private Context context;

    public DoctorAdater(Context context) {
        super(R.layout.home_keshi_doctor_item);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Doctor data) {
        // Hides the divider on the last row while keeping its space. With 3 items, position 2
        // equals 3-1, so it becomes INVISIBLE.
        helper.getView(R.id.driver).setVisibility(helper.getLayoutPosition()==getItemCount()-1?View.INVISIBLE:View.VISIBLE);

        ImageView photo = helper.getView(R.id.photo_ImageView);
        ImageLoaderUtil.displayCircle(context,photo,data.getPhoto());

        helper.setText(R.id.staffName_TextView, FormatUtil.checkValue(data.getStaffName()));
        // Joins title and department with " | ", each checked separately. For example, "Chief" and
        // "Cardiology" become "Chief | Cardiology".
        helper.setText(R.id.titleName_TextView, FormatUtil.checkValue(data.getTitleName())+" | "+FormatUtil.checkValue(data.getDeptName()));
        helper.setText(R.id.orgRegName_TextView, FormatUtil.checkValue(data.getOrgRegName()));

        TextView orgGrade_TextView = helper.getView(R.id.orgGrade_TextView);
        // The grade badge is GONE, taking no space, when the grade is null or empty.
        orgGrade_TextView.setVisibility(TextUtils.isEmpty(data.getOrgGrade())?View.GONE:View.VISIBLE);
        orgGrade_TextView.setText(FormatUtil.checkValue(data.getOrgGrade()));

        // Appending "" turns the count into text, so setText receives a string rather than a
        // number.
        helper.setText(R.id.positiveNum_TextView, data.getPositiveNum()+"");
        helper.setText(R.id.inquiryNum_TextView, data.getInquiryNum()+"");
        helper.setText(R.id.skill_TextView, "擅长："+FormatUtil.checkValue(data.getSkill()));
        helper.setText(R.id.lastInquiryPrice_TextView, FormatUtil.checkValue(data.getLastInquiryPrice()));

        helper.getView(R.id.ask_TextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String doctorinfo = "https://h5.example/h5/pagesA/index/doctorinfo";
                // Appends the doctor's id as the did parameter, then opens the page with an empty
                // title. The cast fails if the context is not an Activity.
                String url= UrlUtil.addParam(doctorinfo,"did", data.getId());
                WebViewActivity.start((Activity) context,url,"");
            }
        });
    }
}
