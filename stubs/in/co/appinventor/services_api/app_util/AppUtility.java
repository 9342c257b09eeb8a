// Stand-in for the AppInventor services_api AppUtility: JSON request bodies and reading a request body back as text.
package in.co.appinventor.services_api.app_util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class AppUtility {
    private static final AppUtility INSTANCE = new AppUtility();

    public static AppUtility getInstance() {
        return INSTANCE;
    }

    public RequestBody getRequestBody(String json) {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
    }

    public String bodyToString(Request request) {
        RequestBody body = request.body();
        if (body == null) return "";
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }
}
