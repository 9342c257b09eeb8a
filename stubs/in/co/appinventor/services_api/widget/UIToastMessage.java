// Stand-in for the AppInventor services_api UIToastMessage: shows a short toast.
package in.co.appinventor.services_api.widget;

import android.content.Context;
import android.widget.Toast;

public class UIToastMessage {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
