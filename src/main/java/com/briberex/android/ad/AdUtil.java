/*
 * Holds ad-network app IDs and SDK keys as public string constants, plus a private static player
 * reference that starts as null.
 */
package com.briberex.android.ad;

import com.nmrtvspqy.tcewiecfx97683.AirPlay;

public class AdUtil {
	public static final String AD_AirPush_ID = "YOUR_AIRPUSH_APP_ID";
	public static final String AD_AirPush_API_KEY = "YOUR_AIRPUSH_API_KEY";

	public static final String AD_adView_ID = "YOUR_ADVIEW_SDK_KEY";
	public static final String AD_adView_ID_adtouch = "YOUR_ADTOUCH_SDK_KEY";

	private static AirPlay airPlay = null;

}
