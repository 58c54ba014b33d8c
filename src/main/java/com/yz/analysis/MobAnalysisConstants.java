/*
 * Holds the Umeng app key and channel that MobAnalysisManager fills and passes to setup, plus the
 * platform name.
 */
package com.yz.analysis;

public class MobAnalysisConstants
{
	/** 友盟 appKey和channel*/
	protected static String UM_APP_KEY = "";
	protected static String UM_CHANNEl = "";

	public static class AnalysisPlatform
	{
		/** 友盟 */
		public static final String PLATFORM_UM = "友盟";
	}

	public static class HandlerWhat
	{
		public static final int WHAT_ANALYSIS_OTHER = 0x21;
	}
}
