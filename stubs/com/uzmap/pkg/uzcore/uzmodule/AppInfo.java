// Stand-in for the APICloud engine's app settings: a feature's param is the system property "feature.param".
package com.uzmap.pkg.uzcore.uzmodule;

public class AppInfo {

	public String getFeatureValue(String feature, String param) {
		return System.getProperty(feature + "." + param);
	}
}
