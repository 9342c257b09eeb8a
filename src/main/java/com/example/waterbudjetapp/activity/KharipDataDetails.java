/*
 * Shows one village's area, average annual rainfall and monsoon year, and opens the actual-crop
 * screen for that village. onCreate reads the user, role and census code from AppSettings. It then
 * either posts a census-code request whose reply reaches setDetail through onResponse, or, when
 * offline, reads zone rows that setDetail stored in WaterBalance_Database on an earlier online
 * visit. Whichever path runs sets villageName, which the crop button passes on. The settings popup
 * leads to home, profile or a confirmed logout.
 */
package com.example.waterbudjetapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
import com.example.waterbudjetapp.activity.wbdSubActivity.AaSubActAstitwatilPik;
import com.example.waterbudjetapp.model.MainModel;
import com.example.waterbudjetapp.model.ResponseModel;
import com.example.waterbudjetapp.services.APIRequest;
import com.example.waterbudjetapp.util.ApUtil;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class KharipDataDetails extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {
    private ImageView ivBack;
    private ImageView imgSetting;
    /**
     * Whole-number area of the last server row; for example "12.6" gives 13.
     */
    private double roundedVillageArea;
    /**
     * Each stays null when AppSettings returns its default, which is the key's own name.
     */
    private String roleId, userId;
    private WaterBalance_Database mlpDB;
    /**
     * Holds the rows from the server or from the database, whichever path ran last.
     */
    private JSONArray zoneArrayList;
    private String villageName = "";
    private String zonearea = "";
    final String PREFS_GAME = "com.pocra.activity.facilitator.pocramlp";
    private TextView  tv_zonefield, tv_yearlyrainfall, tv_year;
    /**
     * One MainModel per row from either path; server rows also carry the monsoon year.
     */
    private ArrayList<MainModel> list;
    /**
     * Filled by KharipDataDetails_ViewBinding during ButterKnife.bind, so the field cannot be
     * private.
     */
    @BindView(R.id.btn_actualpikachiyadi)
    Button btn_actualpikachiyadi;
    private String villageCensusCode="";
    private TextView tv_villagename;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kharip_data_details);
        mlpDB = WaterBalance_Database.getInstance(KharipDataDetails.this);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        initView();
        setListners();

    }

    /**
     * Besides attaching listeners, this creates list and starts loading data, so it has to run
     * before any response can arrive.
     */
    private void setListners() {
        this.ivBack.setOnClickListener(this);
        this.imgSetting.setOnClickListener(this);
        this.btn_actualpikachiyadi.setOnClickListener(this);
        list=new ArrayList<>();
        if(ApUtil.isNetworkAvailable(KharipDataDetails.this)){
            this.getZoneListRequest();
        } else {
            // Offline: fall back to the zones stored locally
            this.zoneArrayList = mlpDB.getZoneDetail(userId,villageCensusCode);
            // With no stored rows the labels keep their layout text.
            if(this.zoneArrayList.length() > 0){
                try {
                    for(int i=0;i<zoneArrayList.length();i++) {
                        JSONObject object = zoneArrayList.getJSONObject(i);
                        // These values are read and dropped, but a missing key still throws and
                        // stops the loop through the catch below.
                        object.getInt("id");
                        object.getString("user_id");
                        String zone_number = object.getString("zone_name");
                        String zone_area = object.getString("zone_area");
                        String zonerainfall = object.getString("zone_rainfall");
                        list.add(new MainModel(zone_number, zone_area, zonerainfall));
                        // The stored row has no monsoon year, so tv_year stays empty offline.
                        villageName = zone_number;
                        tv_villagename.setText("गावाचे नाव - " + villageName);
                        // For zone_area "12.6" the label shows 13; text that is not a number
                        // throws and ends the loop.
                        tv_zonefield.setText("गावाचे क्षेत्र(हे.) : " + (int) Math.round(Double.parseDouble(zone_area)));
                        tv_yearlyrainfall.setText("सरासरी वार्षिक पर्जन्यमान (मी.मी) :  " + zonerainfall);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Each ID is read with its key name as the default. userId and roleId are therefore only set
     * when a real value is stored, while villageCensusCode keeps the key text when unset and is
     * used as is.
     */
    private void initView() {
        this.ivBack = findViewById(R.id.iv_back);
        this.imgSetting = findViewById(R.id.imgSetting);
        this.tv_villagename = findViewById(R.id.tv_villagename);
        this.tv_zonefield = findViewById(R.id.tv_zonefield);
        this.tv_yearlyrainfall = findViewById(R.id.tv_yearlyrainfall);
        this.tv_year = findViewById(R.id.tv_year);
        String uId = AppSettings.getInstance().getValue(KharipDataDetails.this,
                "kUSER_ID", "kUSER_ID");
        if(!uId.equalsIgnoreCase("kUSER_ID"))
            userId = uId;
        String uRole = AppSettings.getInstance().getValue(KharipDataDetails.this,
                "kROLE_ID", "kROLE_ID");
        if(!uRole.equalsIgnoreCase("kROLE_ID"))
            roleId = uRole;
        villageCensusCode= AppSettings.getInstance().getValue(KharipDataDetails.this,
                "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actualpikachiyadi:
                Intent intent = new Intent(KharipDataDetails.this, AaSubActAstitwatilPik.class);
                intent.putExtra("cropstatus", "Actual");
                // villageName is empty until a server response or a stored row sets it, and holds
                // the last row's name after either.
                intent.putExtra("zoneNumber", villageName);
                startActivity(intent);
                break;
            case R.id.imgSetting:
                settingMenuOption();
                break;
            case R.id.iv_back:
                if ("26".equalsIgnoreCase(roleId)) {
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * The popup is anchored to the settings icon, and every item returns true to mark the click
     * handled.
     */
    private void settingMenuOption() {
        PopupMenu popup = new PopupMenu(KharipDataDetails.this, imgSetting);
        popup.getMenuInflater().inflate(R.menu.setting_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {

                    case R.id.homemenu:
                        Intent intent = new Intent(KharipDataDetails.this, AAVillageActivityNew.class);
                        intent.putExtra("type", "one");
                        startActivity(intent);
                        return true;
                    case R.id.profilemenu:
                        Intent intent2 = new Intent(KharipDataDetails.this, MyProfile.class);
                        intent2.putExtra("type", "two");
                        startActivity(intent2);
                        return true;
                    case R.id.logoutmenu:
                        // Logout only opens a confirmation dialog; nothing is cleared until the
                        // user chooses Yes.
                        KharipDataDetails.this.logoutUser();
                        return true;

                    default:
                        return true;
                }
            }
        });
        popup.show();
    }

    @Override
    public void onResponse(JSONObject response, int requestCode) {
        if (response != null && requestCode == 1) {
            try {
                ResponseModel baseModel = new ResponseModel(response);
                if (baseModel.isStatus()) {
                    this.zoneArrayList = baseModel.getData();
                    setDetail(zoneArrayList);
                } else {
                    UIToastMessage.show(KharipDataDetails.this, baseModel.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a JSON body with the census code and a fixed year. It posts the body through
     * AppinventorApi with a progress message, and the reply comes back to onResponse tagged 1.
     * Only the put calls can raise JSONException here.
     */
    private void getZoneListRequest() {
        try {

            JSONObject object = new JSONObject();
            object.put("census_code", villageCensusCode);
            object.put("year", "2024");
            RequestBody body = AppUtility.getInstance().getRequestBody(object.toString());
            AppinventorApi mApiClient = new AppinventorApi(KharipDataDetails.this, "https://mlp-api.example/", "",
                    "Please Wait...", true);
            Retrofit retrofit = mApiClient.getRetrofitInstance();
            APIRequest apiInterface = retrofit.create(APIRequest.class);
            Call<JsonObject> call = apiInterface.getVillageDetailRequest(body);
            // Both lines log the outgoing request, and the second also logs its body text.
            DebugLog.getInstance().d("get_day1_act1_sub_act1_detail_param=" + call.request().toString());
            DebugLog.getInstance().d("get_day1_act1_sub_act1_detail_param=" +
                    AppUtility.getInstance().bodyToString(call.request()));
            mApiClient.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends, caches and displays each row in turn, so the labels end up showing the last row.
     */
    private void setDetail(JSONArray resultData) {
        if (resultData.length() > 0) {
            for (int i = 0; i < resultData.length(); i++) {
                try {
                    JSONObject row = resultData.getJSONObject(i);
                     villageName = row.getString("village");
                     // This local hides the field, so the census code from settings stays
                     // unchanged and the row's own code is the one stored.
                     String villageCensusCode = row.getString("census_code");
                    String area = row.getString("totalarea_ha");
                    String rainfall = row.getString("rainfall");
                    String monsoon_year = row.getString("monsoon_year");
                    list.add(new MainModel(villageName, area, rainfall, monsoon_year));
                    // The existence check keeps repeated loads from inserting the same village
                    // twice; new rows are saved with a trailing "0".
                    if (!mlpDB.isZoneExist(userId,villageCensusCode,villageName)) {
                        mlpDB.insertZoneDetail(userId,villageCensusCode, villageCensusCode, villageName,
                                area, rainfall, "0");
                    }
                    tv_villagename.setText("गावाचे नाव - " + villageName);
                    // For example "12.6" gives 12.6 * 100.0 / 100.0 = 12.6, which rounds to 13. A
                    // non-numeric area throws NumberFormatException, which the JSONException catch
                    // does not handle, so onResponse catches it and the remaining rows are
                    // skipped.
                    roundedVillageArea = Math.round(Double.parseDouble(area) * 100.0 / 100.0);
                    zonearea = "" + roundedVillageArea;
                    tv_zonefield.setText("गावाचे क्षेत्र(हे.) : " + (int) roundedVillageArea);
                    tv_yearlyrainfall.setText("सरासरी वार्षिक पर्जन्यमान (मी.मी) :  " + rainfall);
                    tv_year.setText("पर्जन्य वर्ष  :  " + monsoon_year);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }



    public void logoutUser() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Yes writes kLOGIN_TYPE back to its key name. It then starts the login
                        // screen in a fresh task, which closes this screen and the ones behind it.
                        AppSettings.getInstance().setValue(KharipDataDetails.this, "kLOGIN_TYPE",
                                "kLOGIN_TYPE");
                        Intent i = new Intent(KharipDataDetails.this, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        KharipDataDetails.this.startActivity(i);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(KharipDataDetails.this, R.style.AlertDialogConfirmation);
        builder.setMessage("Are you sure you want to Logout?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {

    }
}
