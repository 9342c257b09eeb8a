// Stand-in for the AppInventor services_api AppSettings: string settings kept in one SharedPreferences file.
package in.co.appinventor.services_api.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public String getValue(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public void setValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
