package com.app.core.util;

import android.app.Activity;
import android.content.Intent;

import com.norsaza.mydays.R;

/**
 * Shares the app: its name and its app-store page, through the system share sheet.
 */
public class ShareHelper {

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " market://details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
