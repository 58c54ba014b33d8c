/*
 * Short-lived activity whose only job is to host a map-app picker. startAction packs longitude,
 * latitude and place name into the intent, and initView reads them back, shows a bottom menu of
 * three map apps and hands the picked index to ChooseMapUtil.chooseMap. The activity finishes when
 * either coordinate is missing or when the menu is dismissed, so it lives only as long as the
 * menu.
 */
package cn.taltelor.haoyi.newnative.transparent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.utils.ChooseMapUtil;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

public class ChooseMapTransparentActivity extends MyBaseActivity {
    /**
     * Intent extra keys read and written by both startAction and initView; the two sides must use
     * the same names.
     */
    private static String LOCATIONLONGITUDE = "locationLongitude";
    private static String LOCATIONLATITUDE = "locationLatitude";
    private static String LOCATIONNAME = "locationName";
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_map_transparent;
    }

    /**
     * 启动地图选择导航
     * @param context
     * @param locationLongitude 经度
     * @param locationLatitude 纬度
     * @param locationName 地点名称
     */
    public static void startAction(Context context,String locationLongitude,String locationLatitude,String locationName){
        Intent intent=new Intent(context,ChooseMapTransparentActivity.class);
        intent.putExtra(LOCATIONLONGITUDE,locationLongitude);
        intent.putExtra(LOCATIONLATITUDE,locationLatitude);
        intent.putExtra(LOCATIONNAME,locationName);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent=getIntent();
        String locationLongitude=intent.getStringExtra(LOCATIONLONGITUDE);
        String locationLatitude=intent.getStringExtra(LOCATIONLATITUDE);
        // Without both coordinates there is nothing to navigate to, so the activity closes before
        // any menu appears; a missing place name is allowed.
        if (TextUtils.isEmpty(locationLongitude)||TextUtils.isEmpty(locationLatitude)){
            finish();
            return;
        }
        String locationName=intent.getStringExtra(LOCATIONNAME);
        // The menu order must match chooseMap's type codes: index 0 is Baidu, 1 is AMap and 2 is
        // Tencent, so picking 高德地图 passes 1.
        String [] menus={"百度地图","高德地图","腾讯地图"};
        DialogUtil.showBottomMenu(menus, new DialogUtil.MyDialogActionCallback<Integer, String>(){
            @Override
            public void onCallBack(Integer integer, String s) {
                ChooseMapUtil.chooseMap(ChooseMapTransparentActivity.this,integer,locationLongitude,locationLatitude,locationName);
            }
        }, new DialogUtil.MyDialogLifecycleCallback<Object,View>(){
            @Override
            public void onDismiss() {
                super.onDismiss();
                finish();
            }
        });
    }

    @Override
    public void attachPresenterView() {

    }
}
