/*
 * Collects a username and password, rejects blanks after trimming, and posts both as request 1 to
 * the login service. On a true status, onResponse copies the returned user object into AppSettings
 * and then starts the village list. The stored user id and role id are what later screens read to
 * build their requests. The activity finishes itself after starting the list, so Back does not
 * return to the form.
 */
package com.example.waterbudjetapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.model.ResponseModel;
import com.example.waterbudjetapp.services.APIRequest;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Shows the new login layout with the action bar hidden, sends username and password to sso_login
 * and on success stores the login and opens the assigned villages.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {
    private EditText etUsername, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        getSupportActionBar().hide();

        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        Button btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The trimmed values are both checked and sent, so any leading or trailing spaces in the
        // password are dropped before login.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The username is checked first, so when both fields are empty only the username message
        // shows.
        if (username.isEmpty()) {
            UIToastMessage.show(this, "Please enter username");
        } else if (password.isEmpty()) {
            UIToastMessage.show(this, "Please enter password");
        } else {
            loginRequest(username, password);
        }
    }

    private void loginRequest(String username, String password) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", username);
            jsonObject.put("password", password);
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorApi api = new AppinventorApi(LoginActivity.this, "https://login.example/", "",
                    "Please Wait...", true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> call = apiRequest.oauthTestRequest(body);
            // This logs call.request().toString() rather than the body through bodyToString, as
            // the other screens do.
            DebugLog.getInstance().d("login_param=" + call.request().toString());
            // Request code 1 is the only code onResponse acts on.
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response, int reqcode) {
        // A null response, or any other request code, is ignored.
        if (response != null && reqcode == 1) {
            try {
                ResponseModel model = new ResponseModel(response);
                if (model.isStatus()) {
                    // The data key is read here as an object. If id is missing, the throw happens
                    // before anything is stored. If role_id is missing, the first three keys are
                    // already written when the catch is reached, and no screen is opened.
                    JSONObject user = response.getJSONObject("data");
                    String userId = user.getString("id");
                    // kAA_LOGIN is the login type written on success. AAVillageActivityNew's
                    // logout overwrites it.
                    AppSettings.getInstance().setValue(this, "kLOGIN_TYPE", "kAA_LOGIN");
                    AppSettings.getInstance().setValue(this, "kLOGIN_DATA", user.toString());
                    AppSettings.getInstance().setValue(this, "kUSER_ID", userId);
                    AppSettings.getInstance().setValue(this, "kROLE_ID", user.getString("role_id"));
                    Intent intent = new Intent(this, AAVillageActivityNew.class);
                    intent.putExtra("caId", userId);
                    intent.putExtra("viewType", "dashboard");
                    startActivity(intent);
                    // Finishing here removes the login form from the back stack.
                    finish();
                } else {
                    UIToastMessage.show(this, model.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failures do nothing, so the form stays as filled in.
     */
    @Override
    public void onFailure(Object request, Throwable throwable, int reqcode) {

    }
}
