/*
 * Lists the logged-in user's villages and routes taps to the next screen. onCreate reads the
 * stored user id and posts it as request 1. onResponse builds an AAVillageAdapter from the reply's
 * data array, and the adapter reports taps back through onMultiRecyclerViewItemClick with a click
 * type. A row tap writes the village census code and id to AppSettings before starting
 * WaterBudjetDataScreen, which reads both keys in its own onCreate, so that order matters. The
 * settings icon opens a popup with profile and logout entries.
 */
package com.example.waterbudjetapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.adapter.AAVillageAdapter;
import com.example.waterbudjetapp.model.ResponseModel;
import com.example.waterbudjetapp.osmapp.ui.MapActivity;
import com.example.waterbudjetapp.services.APIRequest;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The villages assigned to the logged-in user. A row opens the village's data screen, its map icon
 * the village map.
 */
public class AAVillageActivityNew extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode,
        OnMultiRecyclerItemClickListener {
    /**
     * The settings icon is also the anchor the popup menu is drawn against.
     */
    private ImageView imgSetting;
    private RecyclerView rvVillage;
    /**
     * Read from AppSettings in onCreate. When no id was stored, it holds the default passed to
     * getValue, the text kUSER_ID, and that is what gets sent as user_id.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aavillage_new);
        getSupportActionBar().hide();

        imgSetting = findViewById(R.id.imgSetting);
        imgSetting.setOnClickListener(this);
        rvVillage = findViewById(R.id.rv_village);
        // The RecyclerView lays out no rows without a layout manager, so this is set before the
        // adapter arrives in onResponse.
        rvVillage.setLayoutManager(new LinearLayoutManager(this));
        userId = AppSettings.getInstance().getValue(this, "kUSER_ID", "kUSER_ID");
        // The list is fetched once per creation. Returning to this screen from a child screen does
        // not request it again.
        getVillageRequest();
    }

    private void getVillageRequest() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // The last argument is the flag that WaterBudjetDataScreen's apiClient names progress.
            // It is true here, so the wait message shows while the call runs.
            AppinventorApi api = new AppinventorApi(AAVillageActivityNew.this, "https://budget.example/", "",
                    "Please Wait...", true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> call = apiRequest.aaVillage(body);
            // Logs the request body before the call is sent.
            DebugLog.getInstance().d("aa_village_param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 1 is how onResponse recognises this reply. It is the only request this
            // screen makes.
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
                // A false status shows the server's message and leaves the list as it was, which
                // is empty on first load.
                if (model.isStatus()) {
                    // A new adapter replaces any earlier one. This activity is passed twice, as
                    // the context and as the listener that receives row and map taps.
                    rvVillage.setAdapter(new AAVillageAdapter(this, model.getData(), this));
                } else {
                    UIToastMessage.show(this, model.getMsg());
                }
            } catch (Exception e) {
                // A reply that ResponseModel cannot read is only printed, and no list is shown.
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing happens on a network failure, so the screen keeps whatever it showed.
     */
    @Override
    public void onFailure(Object request, Throwable throwable, int reqcode) {

    }

    @Override
    public void onMultiRecyclerViewItemClick(int clickType, Object item) {
        // The item is cast to JSONObject, so the adapter must hand back the row's JSON object for
        // both click types.
        JSONObject village = (JSONObject) item;
        // Click type 1 is the row itself. Both keys are stored before the data screen starts,
        // because that screen reads them when it is created.
        if (clickType == 1) {
            AppSettings.getInstance().setValue(this, "kVILLAGE_CENSUS_CODE", village.optString("census_code"));
            AppSettings.getInstance().setValue(this, "kVILLAGE_ID", village.optString("id"));
            startActivity(new Intent(this, WaterBudjetDataScreen.class));
        } else if (clickType == 2) {
            // Click type 2 passes the whole village row to the map as a JSON string extra. Any
            // other click type does nothing.
            Intent intent = new Intent(this, MapActivity.class);
            intent.putExtra("village", village.toString());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the settings icon is registered with this listener.
        if (v.getId() == R.id.imgSetting) {
            settingMenuOption();
        }
    }

    private void settingMenuOption() {
        // The menu drops down from the settings icon.
        PopupMenu popup = new PopupMenu(AAVillageActivityNew.this, imgSetting);
        popup.getMenuInflater().inflate(R.menu.setting_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every entry returns true, so the menu closes after any choice.
                switch (item.getItemId()) {
                    case R.id.profilemenu:
                        Intent intent = new Intent(AAVillageActivityNew.this, MyProfile.class);
                        intent.putExtra("type", "two");
                        startActivity(intent);
                        return true;
                    case R.id.logoutmenu:
                        logoutUser();
                        return true;
                }
                // Home is this screen, so that entry only closes the menu.
                return true;
            }
        });
        popup.show();
    }

    /**
     * Asks for confirmation first, and only Yes changes anything.
     */
    public void logoutUser() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Logout writes kLOGIN_TYPE back to its own key name, which is the same
                        // value an unset setting returns. The user id and login data keys are not
                        // touched here.
                        AppSettings.getInstance().setValue(AAVillageActivityNew.this, "kLOGIN_TYPE",
                                "kLOGIN_TYPE");
                        Intent i = new Intent(AAVillageActivityNew.this, LoginActivity.class);
                        // NEW_TASK combined with CLEAR_TASK empties the back stack, so Back on the
                        // login screen does not return to this list.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // No only closes the dialog.
                        dialog.dismiss();
                        break;
                }
            }
        };

        // The dialog uses the app's confirmation style, and both buttons share one listener that
        // switches on the button pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogConfirmation);
        builder.setMessage("Are you sure you want to Logout?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }
}
