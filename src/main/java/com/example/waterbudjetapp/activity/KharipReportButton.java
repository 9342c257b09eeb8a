/*
 * Shows the village's name, area, rainfall and monsoon year for the census code saved in settings,
 * and opens the kharip, rabi and year-wise chart screens with those values. Online,
 * getZoneListRequest posts the census code with request code 3. onResponse passes the returned
 * rows to setDetail, which fills the text views and saves any row not yet stored in
 * WaterBalance_Database. Offline, setListners reads the stored rows back instead. The village
 * fields are shared between both load paths and the button handlers, so an extra carries whatever
 * row was applied last. A settings popup leads to home, profile or a confirmed logout.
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.chart.ChartYearWiseWebview;
import com.example.waterbudjetapp.activity.reports.KharipReportNew;
import com.example.waterbudjetapp.activity.reports.RabiReportNew;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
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

public class KharipReportButton extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {


    @BindView(R.id.tv_zonefield)
    TextView tv_zonefield;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_yearlyrainfall)
    TextView tv_yearlyrainfall;
    private ImageView ivBack;

    private Button btnKharipReport,btnRabiReport,btnAnnualReport,btnChartYearWise;

    private String userId, roleId;
    private WaterBalance_Database mlpDB;


    private TextView tv_villagename;
    /**
     * Holds the most recent row set, from the server response or, offline, from the local store.
     */
    private JSONArray zoneArrayList;
    private String villageName = "";
    private String zonearea = "";
    /**
     * Rainfall text of the last row read. It stays null until a row is read and is passed on to
     * both report screens.
     */
    private String rainfall;
    /**
     * Whole-hectare area from the last server row. Offline rows round their area without using
     * this field.
     */
    private double roundedVillageArea;
    private String villageCensusCode;
    /**
     * Set only by setDetail from server rows. Offline it stays null, and the chart screen then
     * receives a null year.
     */
    private String monsoonYear;
    /**
     * Gets one MainModel per row read. It is created in setListners, before either load path can
     * add to it.
     */
    private ArrayList<MainModel> list;
    private ImageView imgSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kharip_report);
        // Fills tv_zonefield, tv_year and tv_yearlyrainfall, which both load paths write to.
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        // initView must run first: setListners dereferences the views, mlpDB, userId and
        // villageCensusCode that it sets.
        initView();
        setListners();


    }


    /**
     * Besides wiring clicks, this starts the data load, so it runs once per onCreate.
     */
    private void setListners() {
        ivBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        btnKharipReport.setOnClickListener(this);
        btnRabiReport.setOnClickListener(this);
        btnAnnualReport.setOnClickListener(this);
        btnChartYearWise.setOnClickListener(this);

        list = new ArrayList<>();

        // The network reply arrives later through onResponse. Until then the text views keep their
        // layout text.
        if (ApUtil.isNetworkAvailable(this)) {
            getZoneListRequest();
        } else {

            // offline: fall back to the zones stored locally. The stored row has no monsoon year,
            // so tv_year stays empty.
            zoneArrayList = mlpDB.getZoneDetail(userId,villageCensusCode);
            // With no stored rows, nothing is shown and the extras keep their empty name and null
            // rainfall.
            if (zoneArrayList.length() > 0) {
                try {
                    // Each row overwrites the same three views, so the screen ends up showing the
                    // last row.
                    for (int i = 0; i < zoneArrayList.length(); i++) {
                        JSONObject data = zoneArrayList.getJSONObject(i);
                        int id = data.getInt("id");
                        String user_id = data.getString("user_id");
                        String zone_number = data.getString("zone_name");
                        String area = data.getString("zone_area");
                        rainfall = data.getString("zone_rainfall");

                        list.add(new MainModel(zone_number, area,rainfall));
                        villageName = zone_number;
                        tv_villagename.setText("गावाचे नाव " + " - " + villageName + "  ( " + villageCensusCode+" ) ");
                        // The area is parsed and rounded to whole hectares, for example "12.6"
                        // shows as 13. Text that is not a number throws here.
                        tv_zonefield.setText("गावाचे क्षेत्र (हे.) : " + (int) Math.round(Double.parseDouble(area)));
                        tv_yearlyrainfall.setText("एकूण पर्जन्यमान (मी.मी) :  "+rainfall);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }



    private void initView() {
        mlpDB = WaterBalance_Database.getInstance(this);
        ivBack = findViewById(R.id.iv_back);

        imgSetting = findViewById(R.id.imgSetting);
        tv_villagename = findViewById(R.id.tv_villagename);

        btnKharipReport = findViewById(R.id.btnKharipReport);
        btnRabiReport = findViewById(R.id.btnRabiReport);
        btnAnnualReport = findViewById(R.id.btnAnnualReport);
        btnChartYearWise = findViewById(R.id.btnChartYearWise);

        // AppSettings returns the key itself as the default, so a result equal to the key means
        // nothing is stored, and userId then stays null.
        String uId = AppSettings.getInstance().getValue(this,
                "kUSER_ID", "kUSER_ID");
        if (!uId.equalsIgnoreCase("kUSER_ID")) {
            userId = uId;
        }
        String uRole = AppSettings.getInstance().getValue(this,
                "kROLE_ID", "kROLE_ID");
        if (!uId.equalsIgnoreCase("kROLE_ID")) {
            roleId = uRole;
        }

        // Not checked against its default. If nothing is stored, the census code is the key text
        // itself and is sent to the server as is.
        villageCensusCode = AppSettings.getInstance().getValue(KharipReportButton.this,
                "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE");
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // The buttons share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                // Both branches close this screen and return to the one beneath it.
                if (roleId.equalsIgnoreCase("26")) {
                    finish();
                }else {
                    finish();
                }


                break;
            case R.id.imgSetting:
                settingMenuOption();
                break;
            case R.id.btnKharipReport:
                intent = new Intent(KharipReportButton.this, KharipReportNew.class);
                // The extras reflect the last row applied by setDetail, or offline the last stored
                // row. Before either they hold the initial empty name and a null rainfall.
                intent.putExtra("Villagename", villageName);intent.putExtra("villageCensusCode", villageCensusCode);intent.putExtra("Rainfall",rainfall);startActivity(intent);

                break;
            case R.id.btnRabiReport:
                intent = new Intent(KharipReportButton.this, RabiReportNew.class);
                // Gets the same three extras as the kharip report.
                intent.putExtra("Villagename", villageName);intent.putExtra("villageCensusCode",villageCensusCode);intent.putExtra("Rainfall",rainfall);startActivity(intent);

                break;
            case R.id.btnAnnualReport:

                Toast.makeText(this,"Comming Soon....", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnChartYearWise:
                // The chart screen takes the census code and monsoonYear, which is null until a
                // server row has been applied.
                intent = new Intent(KharipReportButton.this, ChartYearWiseWebview.class);
                intent.putExtra("censuscode", villageCensusCode);intent.putExtra("year", monsoonYear);startActivity(intent);
                break;


        }
    }


    /**
     * Builds a JSON body holding the census code and a fixed year, then posts it through
     * AppinventorApi with this activity as callback.
     */
    private void getZoneListRequest() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("census_code", villageCensusCode);
            // The year is a literal and does not come from monsoonYear or any setting.
            jsonObject.put("year", "2024");

            RequestBody body = AppUtility.getInstance().getRequestBody(
                    jsonObject.toString());

            AppinventorApi apiClient = new AppinventorApi(KharipReportButton.this,
                    "https://water-api.example/", "", "Please Wait...", true);
            Retrofit retrofit = apiClient.getRetrofitInstance();

            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> call = request.getVillageDetailRequest(body);
            // Logs the request line and, separately, its body text.
            DebugLog.getInstance().d(
                    "get_day1_act1_sub_act1_detail_param=" + call.request().toString());
            DebugLog.getInstance().d(
                    "get_day1_act1_sub_act1_detail_param="
                            + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 3 is the only code onResponse acts on, so the two must match.
            apiClient.postRequest(call, this, 3);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onResponse(JSONObject response, int reqcode) {

        // Null responses and other request codes are ignored, leaving the views unchanged.
        if (response != null && reqcode == 3) {
            try {
                ResponseModel model = new ResponseModel(response);
                if (model.isStatus()) {

                    // Replaces any offline row set with the server's data array.
                    zoneArrayList = model.getData();
                    setDetail(zoneArrayList);

                } else {
                    // A false status shows the server's message and leaves the views as they were.
                    UIToastMessage.show(this, model.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies server rows in order. The views and the village fields end up holding the last row,
     * while every row is added to list and offered to the local store.
     */
    private void setDetail(JSONArray zoneArrayList) {
        if (zoneArrayList.length() > 0) {

            for (int i = 0; i < zoneArrayList.length(); i++) {
                try {
                    JSONObject row = zoneArrayList.getJSONObject(i);

                     villageName= row.getString("village");
                     // This local census code hides the field, so the value sent in extras is
                     // still the one from settings.
                     String villageCensusCode = row.getString("census_code");
                    String area = row.getString("totalarea_ha");
                    rainfall = row.getString("rainfall");
                    String monsoon_year = row.getString("monsoon_year");
                    monsoonYear = monsoon_year;
                    list.add(new MainModel(villageName, area,rainfall,monsoon_year));
                    // Rows are keyed by user, census code and village name, so repeated visits do
                    // not store duplicates. These stored rows are what the offline path reads.
                    if (!mlpDB.isZoneExist(userId, villageCensusCode, villageName)) {
                        mlpDB.insertZoneDetail(userId,villageCensusCode, villageCensusCode, villageName, area, rainfall, "0");
                    }

                    tv_villagename.setText("गावाचे नाव " + " - " + villageName + "  ( " + villageCensusCode+" ) ");
                    // Multiplying by 100.0 and then dividing by 100.0 cancels out, so Math.round
                    // gives the nearest whole number. For example "12.6" becomes 13, held as 13.0,
                    // and zonearea becomes "13.0".
                    roundedVillageArea = Math.round(Double.parseDouble(area) * 100.0 / 100.0);
                    zonearea = roundedVillageArea + "";

                    tv_zonefield.setText("गावाचे क्षेत्र (हे.) : "+(int) roundedVillageArea);
                    tv_yearlyrainfall.setText("एकूण पर्जन्यमान (मी.मी) :  "+rainfall);
                    tv_year.setText("पर्जन्य वर्ष  :  "+monsoon_year);



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Anchors the settings menu to the gear icon. Home and profile start new screens without
     * finishing this one, so it stays on the back stack.
     */
    private void settingMenuOption() {
        PopupMenu popup = new PopupMenu(KharipReportButton.this, imgSetting);
        popup.getMenuInflater().inflate(R.menu.setting_menu, popup.getMenu());

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.homemenu:
                        intent = new Intent(KharipReportButton.this,
                                AAVillageActivityNew.class);
                        intent.putExtra("type", "one");
                        startActivity(intent);
                        return true;
                    case R.id.logoutmenu:
                        logoutUser();
                        return true;
                    case R.id.profilemenu:
                        intent = new Intent(KharipReportButton.this,
                                MyProfile.class);
                        intent.putExtra("type", "two");
                        startActivity(intent);
                        return true;

                }
                // Ids not listed are still reported as handled.
                return true;
            }
        });

        popup.show();
    }

    /**
     * A failed request is not reported. The views keep their current text.
     */
    @Override
    public void onFailure(Object request, Throwable throwable, int reqcode) {

    }

    /**
     * Asks for confirmation before logging out. Only "Yes" changes anything.
     */
    public void logoutUser() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Writes the key itself as the login type, the same value that getValue
                        // returns as its default when nothing is stored.
                        AppSettings.getInstance().setValue(
                                KharipReportButton.this, "kLOGIN_TYPE",
                                "kLOGIN_TYPE");
                        // go to loginActivity
                        Intent i = new Intent(KharipReportButton.this,
                                LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK drops every activity in the task, this one
                        // included, so Back cannot return here after logout.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AlertDialogConfirmation);
        builder.setMessage("Are you sure you want to Logout?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

}
