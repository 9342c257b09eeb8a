/*
 * Static helpers. One reports whether the active network is connected, one formats a timestamp
 * given in seconds as a day-month-year string, and one hides the soft keyboard for the focused
 * view.
 */
package com.example.waterbudjetapp.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ApUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, the result is false.
        return info != null && info.isConnected();
    }

    /**
     * The servers send dates as Unix timestamps in seconds; shown as dd-MM-yyyy.
     */
    public static String getDateByTimeStamp(String timeStamp) {
        // Seconds times 1000 gives the milliseconds that Date takes. For example, "86400" is 2
        // January 1970 00:00 UTC, shown in the device's time zone. Non-numeric text throws
        // NumberFormatException.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(timeStamp) * 1000L));
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
