/*
 * Checks that the net-time module reads a server's Date header once at app start and then reports
 * that date plus the time elapsed since. A loopback socket acts as the HTTP server. The module's
 * URL is passed in a system property, which AppInfo reads as a feature parameter.
 */
package cn.elvovik.app.apicloud;

import static org.junit.Assert.assertEquals;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class NetTimeModuleTest {

	@Test
	public void getTimeIsServerDatePlusElapsedTime() throws Exception {
		// Port 0 picks any free port.
		ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		server.setSoTimeout(9999);
		// This must be set before onApplicationCreate, because the delegate reads the URL while it
		// starts.
		System.setProperty("netTime.url", "http://127.0.0.1:" + server.getLocalPort() + "/");
		new NetTimeModule.AppDelegate().onApplicationCreate(RuntimeEnvironment.getApplication(), new AppInfo());
		try (Socket socket = server.accept()) {
			socket.setSoTimeout(9999);
			// One read drains the request; its contents are not checked.
			socket.getInputStream().read(new byte[9999]);
			socket.getOutputStream().write("HTTP/1.0 200 OK\r\nDate: Sun, 06 Nov 1994 08:49:37 GMT\r\n\r\n".getBytes());
			// The fetch closes its connection.
			assertEquals(-1, socket.getInputStream().read());
		}
		NetTimeModule module = new NetTimeModule(new UZWebView());
		// This is the Date header above, in epoch milliseconds.
		long date = 784111777000L;
		assertEquals(date, module.jsmethod_getTime_sync(null).value);
		// Robolectric's clock moves only when advanced, so the value must grow by exactly 5000.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		assertEquals(date + 5000, module.jsmethod_getTime_sync(null).value);
	}
}
