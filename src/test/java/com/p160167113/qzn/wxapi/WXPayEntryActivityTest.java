/*
 * Checks that WXPayEntryActivity rebroadcasts each WeChat pay result as an intent limited to the
 * app's package, with the result code in errCode. The helper builds each launch intent the way the
 * WeChat SDK sends it. The test covers both the first launch, through create, and a later delivery
 * to the same instance, through newIntent. Broadcasts are checked in the order they were sent.
 */
package com.p160167113.qzn.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void broadcastsEachPayResultInsideTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(app, -2)).create();
        // The activity finishes after handling the first result, yet newIntent below still reaches
        // it.
        assertTrue(controller.get().isFinishing());
        controller.newIntent(fromWeChat(app, 0));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        int[] codes = {-2, 0};
        assertEquals(codes.length, sent.size());
        for (int i = 0; i < codes.length; i++) {
            assertEquals("com.p160167113.qzn.weixinpay", sent.get(i).getAction());
            assertEquals("com.p160167113.qzn", sent.get(i).getPackage());
            // The default of 1 matches neither expected code, so a missing extra fails.
            assertEquals(codes[i], sent.get(i).getIntExtra("errCode", 1));
        }
    }

    /**
     * MMessageActV2.send starts the activity through the app context. Robolectric records that
     * start instead of running it, and getNextStartedActivity hands the intent back for the
     * controller to use.
     */
    private static Intent fromWeChat(Application app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        // This writes errCode into the bundle that send puts into the launch intent.
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        return new Intent(shadowOf(app).getNextStartedActivity()).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
