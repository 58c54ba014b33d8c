/*
 * Starts driving directions in one of three map apps, or opens an app-store listing when the
 * chosen app is not installed. Each branch checks the package through AppManager's isAvilible,
 * builds that app's own route URI from the coordinates and name, and starts it. Any exception,
 * such as unparsable coordinates or no app to handle an intent, is caught and only printed.
 */
package cn.taltelor.haoyi.newnative.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.taltelor.baselibrary.utils.ToastUitl;
import cn.taltelor.haoyi.newnative.manager.AppManager;

public class ChooseMapUtil {
    /**
     * 地图唤醒
     *
     * @param type          地图类型 0百度，1高德 ，2腾讯
     * @param locationLongtude  经度（调用百度地图时会转换为bd09坐标）
     * @param locationLatitude  纬度
     * @param destinationName 地点名称 用来显示
     */
    public static void chooseMap(final Context context, final int type, String locationLongtude, String locationLatitude, String destinationName) {
        // A type other than 0, 1 or 2 matches no branch, so nothing happens.
        try {
            if (type == 0) {//百度地图
                if (AppManager.getAppManager().isAvilible(context, "com.baidu.BaiduMap")) {//传入指定应用包名
                    // A non-numeric coordinate throws NumberFormatException here, and no
                    // navigation starts.
                    double bdx=Double.parseDouble(locationLongtude);
                    double bdy=Double.parseDouble(locationLatitude);
                    double x = bdx, y = bdy;
                    // π * 3000 / 180
                    double xPi = 52.35987755982988;
                    // Applies the common GCJ-02 to BD-09 offset. The point is rotated slightly in
                    // polar form, then 0.0065 is added to longitude and 0.006 to latitude. A
                    // longitude of 116.40 therefore comes out near 116.4065, plus a small
                    // sine/cosine correction.
                    double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
                    double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
                    //保存高德地图为百度地图显示（百度地图接收bd09的坐标）
                    bdx = z * Math.cos(theta) + 0.0065;
                    bdy = z * Math.sin(theta) + 0.006;
                    // Baidu's URI takes latitude first, so bdy comes before bdx. The string is
                    // parsed as an intent: URI naming com.baidu.BaiduMap as the target package.
                    Intent intent = Intent.getIntent("intent://map/direction?" + "destination=latlng:"
                            + bdy + "," + bdx + "|name:" + destinationName +        //终点
                            "&mode=driving" + //导航路线方式
                            "&&sy=0" +
                            "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    context.startActivity(intent); //启动调用
                } else {//未安装
                    //market为路径，id为包名
                    //显示手机上所有的market商店
                    ToastUitl.showShort("您尚未安装百度地图");
                    // The market: URI opens whichever app store can show this package; if there is
                    // none, startActivity throws and the catch swallows it.
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            } else if (type == 1) {//高德地图
                //保存高德地图为高德地图显示
                if (AppManager.getAppManager().isAvilible(context, "com.autonavi.minimap")) {//传入指定应用包名
                    // AMap gets the raw, unconverted coordinates, with latitude as dlat and
                    // longitude as dlon.
                    Intent intent = Intent.getIntent("amapuri://route/plan/?dlat=" + locationLatitude + "&dlon=" + locationLongtude + "&dname="
                            + destinationName + "&t=0");
                    context.startActivity(intent);
                } else {
                    //market为路径，id为包名
                    //显示手机上所有的market商店
                    ToastUitl.showShort("您尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            } else if (type == 2) {//腾讯地图
                if (AppManager.getAppManager().isAvilible(context, "com.tencent.map")) {//传入指定应用包名
                    // Tencent's tocoord is latitude then longitude, and the from and fromcoord
                    // fields are left empty.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            android.net.Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to="
                                    + destinationName + "&tocoord=" + locationLatitude + "," + locationLongtude + "&policy=0&referer=appName"));
                    context.startActivity(intent);
                } else {
                    //market为路径，id为包名
                    //显示手机上所有的market商店
                    ToastUitl.showShort("您尚未安装腾讯地图");
                    Uri uri = Uri.parse("market://details?id=com.tencent.map");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
