/*
 * Forwards page, lifecycle and event tracking to Umeng, but only for entries in the platform list
 * that equal the Umeng name; each method loops over that list and calls Umeng once per matching
 * entry. The list starts empty, so every call does nothing until MobAnalysisManager.init has run.
 * A duplicate Umeng entry sends the same call twice.
 */
package com.yz.analysis;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MobClickManager
{

	/**
	 * Replaced as a whole by init and read by all the static methods below.
	 */
	private static String[] analysisPlatforms = new String[0];

	/**
	 * Package-level access lets MobAnalysisManager.init set the list; the array is kept as passed,
	 * not copied.
	 */
	protected static void init(String[] analysisPlatforms) {
		MobClickManager.analysisPlatforms = analysisPlatforms;
	}

	public static void onResume(Context context) {
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				MobclickAgent.onResume(context);
			}
		}
	}

	public static void onPause(Context context) {
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				MobclickAgent.onPause(context);
			}
		}
	}

	/**
	 * 友盟统计页面
	 *
	 * @param pageName
	 */
	public static void onPageStart(String pageName) {
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				MobclickAgent.onPageStart(pageName);
			}
		}
	}

	/**
	 * 友盟结束统计页面
	 *
	 * @param pageName
	 */
	public static void onPageEnd(String pageName) {
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				MobclickAgent.onPageEnd(pageName);
			}
		}
	}

	/**
	 * 统计事件,携带事件属性值
	 *
	 * @param context
	 * @param eventName
	 * @param map
	 */
	public static void onEventObject(Context context, String eventName, Map<String, Object> map) {
		// A null map becomes an empty one, so Umeng gets the event with no attributes.
		if (map == null) {
			map = new HashMap<>();
		}
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				MobclickAgent.onEventObject(context, eventName, map);
			}
		}
	}

	/**
	 * 统计事件,携带事件属性值
	 *
	 * @param context
	 * @param eventName
	 * @param key 上下文key
	 * @param value 上下文value
	 */
	public static void onEventObject(Context context, String eventName, String key, Object value) {
		// Wraps the single pair in a new map, for example key "level" with value 3 gives
		// {level=3}.
		Map<String, Object> map = new HashMap<>();
		map.put(key, value);
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				MobclickAgent.onEventObject(context, eventName, map);
			}
		}
	}

	/**
	 * 友盟统计事件
	 *
	 * @param context
	 * @param eventId
	 */
	public static void onEvent(Context context, String eventId) {
		// Sends the event with no attributes, unlike onEventObject.
		for (String analysisPlatform : analysisPlatforms) {
			if (MobAnalysisConstants.AnalysisPlatform.PLATFORM_UM.equals(analysisPlatform)) {
				MobclickAgent.onEvent(context, eventId);
			}
		}
	}
}
