/*
 * Binds each local health organisation to a row with its image, name, address and opening hours,
 * plus buttons to call it or navigate to it. The call button opens the dialer with the number
 * stripped of spaces. When both coordinates are present, the map button offers a menu of three map
 * apps and passes the chosen index and the location to ChooseMapUtil.
 */
package cn.taltelor.haoyi.newnative.localHealth.adater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.localHealth.bean.Healthcompany;
import cn.taltelor.haoyi.newnative.utils.ChooseMapUtil;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LocalHealthAdater extends BaseQuickAdapter<Healthcompany, BaseViewHolder> {
    private Context context;

    public LocalHealthAdater(Context context) {
        super(R.layout.home_bendi_jiankang_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Healthcompany item) {


        // The divider is hidden only on the row whose layout position is the last one counted by
        // getItemCount; e.g. with 3 items, position 2 hides it.
        helper.getView(R.id.driver).setVisibility(helper.getLayoutPosition() == this.getItemCount() - 1 ?
                View.INVISIBLE : View.VISIBLE);
        ImageView imgUrl = (ImageView) helper.getView(R.id.imgUrl_ImageView);
        ImageLoaderUtil.displayRound(context, imgUrl, item.getImgUrl());
        helper.setText(R.id.orgName_TextView, FormatUtil.checkValue(item.getOrgName()));
        helper.setText(R.id.orgAddress_TextView, FormatUtil.checkValue(item.getOrgAddress()));
        helper.setText(R.id.operatingHours_TextView,"营业时间："+FormatUtil.checkValue(item.getOperatingHours()));
        // Both listeners are created again on every bind and capture this row's item, so a
        // recycled view acts on the item it now shows.
        helper.getView(R.id.call_ImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String telNumber = item.getOrgTel();
                // A null or empty number does nothing. Only spaces are removed, e.g. "0571 1234
                // 5678" dials 057112345678.
                if (!TextUtils.isEmpty(telNumber)){
                    telNumber = telNumber.replace(" ","");
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber));
                    // NEW_TASK lets the dialer start even when the adapter was given a context
                    // that is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        helper.getView(R.id.chooseMap_ImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String locationLongitude = item.getOrgLongitude();
                String locationLatitude = item.getOrgLatitude();
                // If either coordinate is empty the tap is ignored. The address serves as the
                // place name.
                if (!TextUtils.isEmpty(locationLongitude)&&!TextUtils.isEmpty(locationLatitude)){
                    String locationName = item.getOrgAddress();
                    String[] mapName = new String[]{"百度地图", "高德地图", "腾讯地图"};
                    // Only the chosen index is forwarded, so ChooseMapUtil must read it in the
                    // same order as mapName, where 0 is the first entry.
                    DialogUtil.showBottomMenu(mapName, new DialogUtil.MyDialogActionCallback<Integer, String>() {
                        @Override
                        public void onCallBack(Integer index, String titleName) {
                            ChooseMapUtil.chooseMap(context, index, locationLongitude, locationLatitude, locationName);
                        }
                    });
                }
            }
        });

    }
}
