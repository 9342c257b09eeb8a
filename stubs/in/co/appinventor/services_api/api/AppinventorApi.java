// Stand-in for the AppInventor services_api AppinventorApi: a Retrofit client whose calls all go to the
// server named by system property wb.server or env WB_SERVER, with results delivered on the main looper.
package in.co.appinventor.services_api.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import in.co.appinventor.services_api.listener.ApiCallbackCode;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppinventorApi {
    private final Context context;
    private final String baseUrl;
    private final String progressMessage;
    private final boolean showProgress;

    public AppinventorApi(Context context, String baseUrl, String token, String progressMessage, boolean showProgress) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.progressMessage = progressMessage;
        this.showProgress = showProgress;
    }

    public Retrofit getRetrofitInstance() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String server = System.getProperty("wb.server", System.getenv("WB_SERVER"));
            HttpUrl target = server == null ? null : HttpUrl.parse(server);
            if (target != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public void postRequest(Call<JsonObject> call, ApiCallbackCode listener, int requestCode) {
        Handler main = new Handler(Looper.getMainLooper());
        ProgressDialog dialog = null;
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(progressMessage);
            dialog.setCancelable(false);
            dialog.show();
        }
        final ProgressDialog progress = dialog;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> c, Response<JsonObject> response) {
                main.post(() -> {
                    dismiss(progress);
                    if (!response.isSuccessful()) {
                        listener.onFailure(c, new HttpException(response), requestCode);
                        return;
                    }
                    JSONObject json;
                    try {
                        json = new JSONObject(String.valueOf(response.body()));
                    } catch (JSONException e) {
                        listener.onFailure(c, e, requestCode);
                        return;
                    }
                    listener.onResponse(json, requestCode);
                });
            }

            @Override
            public void onFailure(Call<JsonObject> c, Throwable t) {
                main.post(() -> {
                    dismiss(progress);
                    listener.onFailure(c, t, requestCode);
                });
            }
        });
    }

    private static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
