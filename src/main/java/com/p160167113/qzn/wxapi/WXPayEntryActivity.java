/*
 * Receives WeChat SDK callbacks. On creation and on each new intent, it hands the intent to an
 * IWXAPI built with the app id. When a response arrives, it rebroadcasts the error code within the
 * app's own package and closes.
 */
package com.p160167113.qzn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{


    private IWXAPI mWxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appid = Util.getAppId(getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, appid);
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in line with the latest delivered intent.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {  //支付回调
        Log.e("wxPay",String.valueOf(resp.errCode));
        Log.e("wxPay",String.valueOf(resp.errStr));
        Intent intent=new Intent();
        intent.putExtra("errCode",resp.errCode);
        intent.setAction(getPackageName()+".weixinpay");
        // Only receivers in this package get it, and they must register the package name plus
        // ".weixinpay" as the action and read the "errCode" extra.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // Closing after one response stops this screen from staying on the back stack.
        finish();
    }
}
