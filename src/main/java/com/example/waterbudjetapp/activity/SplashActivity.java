/*
 * Decides where the app opens after a two-second splash screen. onCreate starts a Firebase-backed
 * update check and reads the app version. Each onResume repeats the update check and posts a
 * delayed call to loginActivity, which onPause cancels. loginActivity reads the stored login type
 * and login data. With no stored session, or when offline, doProcess routes by login type at once;
 * otherwise the user, app version, FCM token and device id go to a status endpoint, and onResponse
 * or onFailure routes afterwards. doProcess opens the village dashboard for the "kAA_LOGIN" type
 * and the login screen for any other type.
 */
package com.example.waterbudjetapp.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.waterbudjetapp.AppUpdate;
import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.model.ResponseModel;
import com.example.waterbudjetapp.services.APIRequest;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.util.Utility;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SplashActivity extends AppCompatActivity implements ApiCallbackCode {
    /**
     * Both start empty and are filled in loginActivity; doProcess reads loginType to choose the
     * screen and passes userId as the "caId" extra.
     */
    private String userId="", loginType="";
    String token, machineId, versionName, username;
    int appID;
    /**
     * Created with the no-argument constructor on the main thread, so it posts to the main looper
     * and the delayed routing call runs on the UI thread.
     */
    private final Handler splashHandler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();

        DatabaseReference dRef = FirebaseDatabase.getInstance().getReference();
        AppUpdate appUpdate = AppUpdate.INSTANCE;
        // The update helper is given the database root before checkForUpdate runs; onResume calls
        // checkForUpdate again, so a fresh launch checks twice.
        appUpdate.init(dRef);
        appUpdate.checkForUpdate(this);

        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
          // The version name is kept for the "version_number" field of the status request.
          versionName = pinfo.versionName;
        Log.d("MAYU111","token"+token);
        // This value is sent as "fcm_token" in the status request.
        token  ="YOUR_FCM_TOKEN";
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUpdate appUpdate = AppUpdate.INSTANCE;
        appUpdate.checkForUpdate(this);

        final int SPLASH_TIME_OUT = 2000;
        // This is posted on every resume; onPause cancels a routing call still waiting, so only
        // one runs.
        splashHandler.postDelayed(() -> {
            loginActivity();
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        splashHandler.removeCallbacksAndMessages(null);
    }


    private void loginActivity(){
        // If the stored login type reads back as the literal "kLOGIN_TYPE", no session is treated
        // as active. That is also the value onResponse writes after a false status.
        loginType = AppSettings.getInstance().getValue(this,"kLOGIN_TYPE","kLOGIN_TYPE");
        Log.d("MAYU111","loginType=="+loginType);

        String loginResponce = AppSettings.getInstance().getValue(this,"kLOGIN_DATA","kLOGIN_DATA");

        if (loginType.equalsIgnoreCase("kLOGIN_TYPE")){

            doProcess();

        }else {

            try {
                // The stored login data must be JSON holding "id" and "username"; if parsing or
                // either key fails, the exception is only printed and no screen is opened.
                JSONObject loginResponceObject = new JSONObject(loginResponce);
                userId = loginResponceObject.getString("id");
                machineId = getMachineId();
                // The same fixed id is sent as "app_id" on every status check.
                appID = 7;
                username=loginResponceObject.getString("username");

                Log.d("appVersionLoggedDetails"," username="+username+"  app_id="+appID+"  versionName="+
                        versionName+" user_id="+userId +" device_ID="+machineId);
                // Without a connection the server check is skipped and routing uses the stored
                // login type alone.
                if (!Utility.checkConnection(this)) {
                    doProcess();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("username", username);
                        jsonObject.put("app_id", appID);
                        jsonObject.put("version_number", versionName);
                        jsonObject.put("fcm_token",token);
                        // The server receives user_id as a number, so the stored id must be a
                        // decimal integer string, e.g. "42" is sent as 42.
                        jsonObject.put("user_id",Integer.parseInt(userId));
                        jsonObject.put("device_id",machineId);
                        RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                        AppinventorApi apiServices = new AppinventorApi(SplashActivity.this,"https://auth-api.example/","",
                                "Please Wait...", true);
                        Retrofit retrofitInstance = apiServices.getRetrofitInstance();
                        APIRequest apiService = retrofitInstance.create(APIRequest.class);

                        Call<JsonObject> call = apiService.checkActivateDeactivateUser(params);

                        DebugLog.getInstance().d("Splash_param=" + call.request().toString());
                        DebugLog.getInstance().d("Splash_param=" + AppUtility.getInstance().bodyToString(call.request()));
                        // Request code 1 is the only case onResponse handles.
                        apiServices.postRequest(call, this, 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Any login type other than "kAA_LOGIN", including the reset value, opens LoginActivity; both
     * paths finish the splash so Back does not return to it.
     */
    private void doProcess(){
        Log.d("MAYU111","loginType2=="+loginType);
        if (loginType.equalsIgnoreCase("kAA_LOGIN")){
            Intent intent = new Intent(this, AAVillageActivityNew.class);
            intent.putExtra("caId",userId);
            intent.putExtra("viewType","dashboard");
            startActivity(intent);
            finish();
        }else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }


    /**
     * Returns the device's ANDROID_ID, which is sent as "device_id".
     */
    public String getMachineId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onResponse(JSONObject responce, int requestCode) {
        if (responce != null) {
            switch (requestCode) {
                case 1:
                    try {
                        ResponseModel responseModel = new ResponseModel(responce);
                        if (responseModel.isStatus()) {
                            doProcess();
                        } else {
                            AppSettings.getInstance().setValue(this,"kLOGIN_TYPE","kLOGIN_TYPE");
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }else {
            try {
                doProcess();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed status check is routed like the offline case, using the stored login type.
     */
    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {
        doProcess();
    }
}
