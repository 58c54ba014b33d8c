/*
 * Sets up analytics in two stages: applicationInit stores the platform list and, for each entry
 * equal to the Umeng name, fills the page-mode map and pre-initialises Umeng; init then hands the
 * list to MobClickManager and runs full Umeng setup. The key and channel must be set before
 * applicationInit, since both stages read them from MobAnalysisConstants. Page-mode and process
 * calls loop over the stored list and act only for Umeng entries, while the sign-in methods call
 * Umeng directly.
 */
package com.yz.analysis;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MobAnalysisManager
{

	public enum PageMode
	{
		AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
	}

	private static MobAnalysisManager mInstance = new MobAnalysisManager();
	private String[] analysisPlatforms;

	/**
	 * Filled only when a Umeng entry is listed, mapping each of this class's modes onto Umeng's
	 * mode of the same name.
	 */
	private Map<PageMode, MobclickAgent.PageMode> mUMPageModeMap = new HashMap<>();

	private MobAnalysisManager()
	{
	}

	public static MobAnalysisManager getInstance()
	{
		return mInstance;
	}

	/**
	 * 设置appKey和appChannel
	 * @param appKey       appKey
	 * @param appChannel   appChannel
	 */
	public void setUMAppKeyAndChannel(String appKey, String appChannel) {
		MobAnalysisConstants.UM_APP_KEY = appKey;
		MobAnalysisConstants.UM_CHANNEl = appChannel;
	}

	/**
	 * 设置真正使用的统计平台
	 */
	public void applicationInit(Application application, String analysisPlatform) throws Exception {

		// A null name is replaced so the one-element array holds no null; such an entry matches no
		// platform and sets nothing up.
		analysisPlatform = analysisPlatform == null ? "" : analysisPlatform;
		applicationInit(application, new String[]{analysisPlatform});
	}

	/**
	 * 设置真正使用的统计平台,可传多个
	 */
	public void applicationInit(Application application, String[] analysisPlatforms) throws Exception {
		if (analysisPlatforms == null) {
			throw new Exception("analysisPlatforms 多平台分析不能为null");
		}
		// Stored even if it names no known platform; init and the later setters all read it from
		// this field.
		this.analysisPlatforms = analysisPlatforms;
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				mUMPageModeMap.put(PageMode.AUTO, MobclickAgent.PageMode.AUTO);
				mUMPageModeMap.put(PageMode.MANUAL, MobclickAgent.PageMode.MANUAL);
				mUMPageModeMap.put(PageMode.LEGACY_AUTO, MobclickAgent.PageMode.LEGACY_AUTO);
				mUMPageModeMap.put(PageMode.LEGACY_MANUAL, MobclickAgent.PageMode.LEGACY_MANUAL);
				preInitUM(application);
			}
		}
	}

	/**
	 * 必须调用application的init方法之后才能调用
	 *
	 * @param context
	 */
	public void init(Context context) {
		// Returns before MobClickManager gets a list when applicationInit was not called or got an
		// empty array, so MobClickManager keeps its empty default and its calls do nothing.
		if (analysisPlatforms == null || analysisPlatforms.length == 0) {
			return;
		}
		MobClickManager.init(analysisPlatforms);
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				initUM(context);
			}
		}
	}

	/**
	 * UM预初始化
	 *
	 * @param context
	 */
	private void preInitUM(Context context) {
		UMConfigure.preInit(context, MobAnalysisConstants.UM_APP_KEY, MobAnalysisConstants.UM_CHANNEl);
	}

	/**
	 * UM初始化
	 *
	 * @param context
	 */
	private void initUM(Context context) {
		UMConfigure.init(context, MobAnalysisConstants.UM_APP_KEY, MobAnalysisConstants.UM_CHANNEl, UMConfigure.DEVICE_TYPE_PHONE, null);//DEVICE_TYPE_PHONE 表示手机
		//设置页面收集模式为AUTO
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
	}

	/**
	 * 设置页面收集模式
	 *
	 * @param pageMode
	 */
	public void setPageCollectionMode(PageMode pageMode) {
			for (String analysisPlatform : analysisPlatforms) {
				if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
					// Looks the mode up in the map filled by applicationInit, which holds all four
					// modes once a Umeng entry was seen.
					MobclickAgent.setPageCollectionMode(mUMPageModeMap.get(pageMode));
				}
			}
	}

	/**
	 * 设置多进程
	 */
	public void setProcessEvent(boolean isMainProcess) {
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				UMConfigure.setProcessEvent(isMainProcess);
			}
		}
	}

	/**
	 * 设置用户ID
	 *
	 * @param userID
	 */
	public void onProfileSignIn(String userID) {
		// Calls Umeng without checking the platform list, as do the other sign-in methods below.
		MobclickAgent.onProfileSignIn(userID);
	}

	/**
	 * 设置用户ID
	 *
	 * @param provider
	 * @param userID
	 */
	public void onProfileSignIn(String provider, String userID) {
		MobclickAgent.onProfileSignIn(provider, userID);
	}

	/**
	 * 取消设置用户ID
	 *
	 */
	public void onProfileSignOff() {
		MobclickAgent.onProfileSignOff();
	}

}
