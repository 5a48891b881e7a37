/*
 * Estimates the current time from an HTTP response's Date header, advanced by device uptime since
 * that header was read. A background thread fetches from the configured url or a default host,
 * then stores the header time and its matching elapsedRealtime in static fields. The JS sync
 * method adds the uptime elapsed since then. Fetching starts at application creation and again on
 * each sync call while no time is known.
 */
package cn.elvovik.app.apicloud;

import android.content.Context;
import android.os.SystemClock;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.annotation.UzJavascriptMethod;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class NetTimeModule extends UZModule {

	public NetTimeModule(UZWebView webView) {
		super(webView);
	}

	private static volatile long networkTime = 0;
	private static volatile long localTime = 0;

	@UzJavascriptMethod
	public ModuleResult jsmethod_getTime_sync(UZModuleContext moduleContext) {
		// Zero means no fetch has succeeded yet, so the call starts another fetch and returns 0 at
		// once; callers must treat 0 as unknown.
		if (networkTime == 0) {
			fetchNetworkTime();
			return new ModuleResult(0);
		} else {
			long nowTime = SystemClock.elapsedRealtime();
			long delta = nowTime - localTime;
			return new ModuleResult(networkTime + delta);
		}
	}

	public static class AppDelegate extends ApplicationDelegate {
		@Override
		public void onApplicationCreate(Context context, AppInfo info) {
			url = info.getFeatureValue("netTime", "url");
			fetchNetworkTime();
		}
	}

	public static String url = null;

	private static void fetchNetworkTime() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL realurl = new URL(url == null ? "http://www.baidu.com" : url);
					URLConnection uc = realurl.openConnection();
					uc.connect();
					// getDate gives the Date header in epoch milliseconds, or 0 if absent, which
					// keeps the module reporting unknown.
					long date = uc.getDate();
					localTime = SystemClock.elapsedRealtime();
					// Set last, so a caller who sees it sees localTime too.
					networkTime = date;
					((HttpURLConnection) uc).disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}
}
