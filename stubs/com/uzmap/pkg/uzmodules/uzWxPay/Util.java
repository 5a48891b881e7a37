// Stand-in for APICloud's wxPay module: the WeChat app id is the system property "wxPay.appId".
package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;

public class Util {

	public static String getAppId(Context context) {
		return System.getProperty("wxPay.appId");
	}
}
