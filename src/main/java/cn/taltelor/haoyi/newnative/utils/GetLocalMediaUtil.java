/*
 * Opens the PictureSelector gallery for picking images and delivers the chosen media to the
 * caller's OnResultCallbackListener. Both overloads end in one builder chain; the shorter one
 * turns cropping off.
 */
package cn.taltelor.haoyi.newnative.utils;

import android.app.Activity;

import cn.taltelor.baselibrary.pictureSelector.GlideEngine;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class GetLocalMediaUtil {
    private String TAG = "GetLocalMediaUtil";

    public static void getLocalPic(Activity activity, int maxNum, List<LocalMedia> myMediaList, OnResultCallbackListener resultCallbackListener) {
        getLocalPic(activity,maxNum,myMediaList,false,resultCallbackListener);
    }

    public static void getLocalPic(Activity activity, int maxNum, List<LocalMedia> myMediaList, boolean enableCrop, OnResultCallbackListener resultCallbackListener) {

        // Multiple picks are allowed, from 1 up to maxNum; with maxNum 9, the grid is masked once
        // nine items are chosen. Entries in myMediaList start out checked, so a reopened picker
        // keeps the earlier selection. Compression runs at quality 90 but skips images under 100
        // KB. The crop output quality of 100 matters only when enableCrop is true.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//只选择图片
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setPictureUIStyle(PictureSelectorUIStyle.ofSelectTotalStyle()) //UI样式

                .isPageStrategy(true) //开启分页策略
                .isWithVideoImage(true)//图片和视频是否可同时选择
                .isMaxSelectEnabledMask(true) //图片数量达到最大值时遮罩已选列表
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) //视频选择总数
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)//未选择数据时点击按钮不返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//Android Q以下不获取视频宽高
                .isOriginalImageControl(false)  //不开启原图功能
                .selectionMode(2) //多选
                .isPreviewImage(true)//图片预览
                .isPreviewVideo(true)//视频预览
                .isEnablePreviewAudio(true)//音频预览
                .isCamera(true)//在列表中时是否显示相机按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isCompress(true) //是否压缩
                .compressQuality(90)//压缩质量
                .synOrAsy(false)//异步压缩
                .isGif(true)//是否显示gif图片
                .selectionData(myMediaList) //当前选择的数据
                .cutOutQuality(100) //裁剪输出质量
                .minimumCompressSize(100)// 小于多少k的图片不运行压缩
                .isEnableCrop(enableCrop)
                .forResult(resultCallbackListener); //打开选择界面并设置回调
    }
}
