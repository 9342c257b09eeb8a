// Stand-in for the AppInventor services_api DebugLog: debug messages to android.util.Log.
package in.co.appinventor.services_api.debug;

import android.util.Log;

public class DebugLog {
    private static final DebugLog INSTANCE = new DebugLog();

    public static DebugLog getInstance() {
        return INSTANCE;
    }

    public void d(String message) {
        Log.d("DebugLog", message);
    }
}
