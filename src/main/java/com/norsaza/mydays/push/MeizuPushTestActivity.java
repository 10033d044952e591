/*
 * Opens ContainerActivity in a new task as soon as it is created and then finishes itself; message
 * bodies that the Umeng base class passes to onMessage are only logged.
 */
package com.norsaza.mydays.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.umeng.message.UmengNotifyClickActivity;

/**
 * Umeng - Meizu Push 跳转界面，打开应用主界面
 */
public class MeizuPushTestActivity extends UmengNotifyClickActivity {
    public static String TAG = MeizuPushTestActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ContainerActivity.class);
        Log.d("MEIZU", "----------MEIZU");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing right away keeps this pass-through screen out of the back stack.
        finish();
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.i(TAG, body);
    }
}
