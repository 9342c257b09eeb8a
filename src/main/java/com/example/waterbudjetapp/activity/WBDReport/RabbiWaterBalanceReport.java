/*
 * Shows a village's Rabi-season water balance report, fetched from a remote API, and lets the user
 * switch the static labels between English and Marathi. Creating the screen fires a single POST
 * with the stored village census code and request code 1. The API library calls back into
 * onResponse, which copies eleven string values from the response's data object into the matching
 * text fields. The back button closes this screen and opens WaterBudjetDataScreen.
 */
package com.example.waterbudjetapp.activity.WBDReport;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.WaterBudjetDataScreen;
import com.example.waterbudjetapp.databinding.ActivityRabbiWaterBalanceReportBinding;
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

public class RabbiWaterBalanceReport extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {
    /**
     * View binding for the report layout, assigned in onCreate before anything else runs; the
     * click listener, the radio listener and onResponse all read it, so they depend on onCreate
     * having finished.
     */
    private ActivityRabbiWaterBalanceReportBinding binding;

    /**
     * Inflates the binding before setContentView, because the listeners and the request callback
     * write into its views. The data request starts right away on every creation, so a recreated
     * activity fetches the report again.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRabbiWaterBalanceReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setListeners();
        getVillageKharifWBDRequest();
        ////////////////radio button language////////////////
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the label texts change here; the numeric fields filled by onResponse are left
            // as they are. A checked id that matches neither case changes nothing.
            switch (checkedId) {
                case R.id.radioEnglish:
                    binding.textName.setText("Rabi Water Budget ");
                    binding.textName2.setText("Map of the Village");
                    binding.textName3.setText("Rain Fall for Last Five Years (mm) Bar Graph");
                    binding.textName4.setText("Water Budget");
                    binding.textName5.setText("1. New soil and water conservation works should be planned according to the available runoff for impounding in the village area.");
                    binding.textName6.setText("2. If there is a deficiency of water even after the impounding as per the available runoff for impounding in the village area, then the cropping system should be changed.");
                    binding.textName7.setText("3. For efficient use of water, less water intensive and short duration crops should be planed and micro irrigation should be used more.");
                    binding.textName8.setText("4. Potential rabi (sorghum, gram, Safflower(Kardai etc.) area due to available water resources.");

                    binding.text1.setText("Total Area of Village (ha)");
                    binding.text2.setText("Rainfall during Rabi season (crore litres) ");
                    binding.text3.setText("Runoff generated in Village Area (crore litres) ");
                    binding.text4.setText("Impounded runoff in Village Area (crore litres)");
                    binding.text5.setText("Available runoff for impounding in village area (crore litres)");
                    binding.text6.setText("Total Rabi Crop Water Rquirement (crore litres)");
                    binding.text7.setText("Actual water uptake by the Rabi crop (crore litres) ");
                    binding.text8.setText("Water deficit/surplus created in Rabi season (crore litres) ");
                    binding.text9.setText("Existing available soil moisture (crore litres) ");
                    binding.text10.setText("Ground recharge during monsoon (crore litres) ");
                    binding.text11.setText("Rabi Water Balance[B-(C+G+I+J)]");
                    break;
                case R.id.radioMarathi:

                    binding.textName.setText("प्रस्तावित रब्बी हंगामातील पाण्याचा ताळेबंद" );
                    binding.textName2.setText("गावाचा नकाशा");
                    binding.textName3.setText("मागील पाच वर्षाचा पडलेला पाऊस(मी.मी): बार ग्राफ");
                    binding.textName4.setText("पाण्याचा ताळेबंद");
                    binding.textName5.setText("१. गाव शिवारातील अडवण्यासाठी शिल्लक अपधावानुसार नविन मृद व जलसंधारण कामांचे नियोजन करावे.");
                    binding.textName6.setText("२. शिल्लक अपधाव अडवल्यावर देखील पाण्याची तुट असेल तर पिक पद्धतीमध्ये बदल करावे.");
                    binding.textName7.setText("३. पाण्याचा कार्यक्षम वापर करण्यासाठी कमी पाणी लागणारी व कमी कालावधीचे पिके घेण्यात यावीत तसेच सूक्ष्म सिंचनाचा अधिक वापर करावा.");
                    binding.textName8.setText("४. उपलब्ध पाणीसाठ्यामुळे संभाव्य रबी(ज्वारी,हरभरा,करडई,इ.) क्षेत्र.");

                    binding.text1.setText("गावाचे एकूण क्षेत्र (हे.)");
                    binding.text2.setText("रब्बी हंगामात पडलेल्या पावसाचे पाणी (कोटी लिटर)");
                    binding.text3.setText("गाव शिवारात निर्माण झालेला अपधाव (कोटी लिटर)");
                    binding.text4.setText("गाव शिवारात आत्तापर्यंत अडवलेला अपधाव (कोटी लिटर)");
                    binding.text5.setText("गाव शिवारात अडवण्यासाठी शिल्लक अपधाव (कोटी लिटर)");
                    binding.text6.setText("रब्बीतील पिकाची पाण्याची गरज(कोटी लिटर)");
                    binding.text7.setText("प्रत्यक्षात पिकाला मिळालेले पाणी (कोटी लिटर)");
                    binding.text8.setText("रब्बीत निर्माण झालेली पाण्याची तुट (कोटी लिटर)");
                    binding.text9.setText("सद्यस्थितीतील मातीतील ओलावा (कोटी लिटर)");
                    binding.text10.setText("पावसाळ्यात झालेले भूजल पुनर्भरण (कोटी लिटर)");
                    // Same formula as the English label, using row numbers 2, 3, 7, 9 and 10
                    // instead of letters.
                    binding.text11.setText("रब्बीतील पाण्याचा ताळेबंद [2-(3+7+9+10)]");
                    break;

            }
        });

    }

    /**
     * Only the back icon is registered, so onClick needs to handle no other view.
     */
    private void setListeners() {
        binding.ivBack.setOnClickListener(this);
    }

    /**
     * Builds a JSON body with the census code and year, wraps it as a request body, and posts it
     * through the library's Retrofit instance with this activity as the callback. Despite its
     * name, this method calls the Rabi endpoint. If building the JSON throws, the stack trace is
     * printed and no request is sent.
     */
    private void getVillageKharifWBDRequest() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The village is the one picked in the village list; the year is fixed.
            jsonObject.put("census_code", AppSettings.getInstance().getValue(this, "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE"));
            jsonObject.put("year", "2023");

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // Passing true along with the wait message appears to show a progress indicator while
            // the call runs.
            AppinventorApi api = new AppinventorApi(this, "https://api.waterbudget.example/", "",
                    "Please Wait...", true);

            Retrofit retrofit = api.getRetrofitInstance();

            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).getVillageRabiWBDRequest(requestBody);

            // The request line and the serialized body are logged separately, so the exact
            // parameters sent can be checked in debug output.
            DebugLog.getInstance().d("get_day1_act1_sub_act1_detail_param="
                    + responseCall.request().toString());

            DebugLog.getInstance().d("get_day1_act1_sub_act1_detail_param="
                    + AppUtility.getInstance().bodyToString(responseCall.request()));

            // Request code 1 ties this call to the branch in onResponse; a new request type would
            // need its own code and its own branch there.
            api.postRequest(responseCall, this, 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view is chosen by id in a switch; only the back icon has a case.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // finish() runs before startActivity, so this screen leaves the back stack and
                // WaterBudjetDataScreen is opened again instead of being returned to.
                finish();
                startActivity(new Intent(this, WaterBudjetDataScreen.class));
                break;
        }
    }

    /**
     * Handles a successful network reply. A null response or an unknown request code is ignored
     * silently.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(JSONObject response, int requestCode) {

        if (response != null) {
            // Only request code 1 is handled, which matches the code passed to postRequest above.
            if (requestCode == 1) {
                try {
                    // ResponseModel reads the status flag and message from the top-level response.
                    // A false status shows the server's message as a toast and leaves the fields
                    // unchanged.
                    ResponseModel responseModel = new ResponseModel(response);
                    if (responseModel.isStatus()) {
                        JSONObject dataObject = response.getJSONObject("data");

                        // Each getString throws if its key is missing. Every value is read before
                        // any field is set, so one missing key leaves all eleven fields unchanged
                        // rather than half-filled.
                        String total_village_area = dataObject.getString("village_area");
                        String rainfall_rabi_season = dataObject.getString("rain");
                        String runoff_village_area = dataObject.getString("surface_runoff");
                        String impounded_runoff = dataObject.getString("adavlela_apadhav_runoff");
                        String available_runoff = dataObject.getString("remaining_runoff");
                        String total_rabi_crop_water_requirement = dataObject.getString("PET_crop_water_requirement");
                        String actual_water_uptake = dataObject.getString("AET_crop_water_uptake");
                        String water_deficit_surplus = dataObject.getString("water_deficit_surplus");
                        String soil_moisture = dataObject.getString("available_soil_moisture");
                        String ground_reacharge = dataObject.getString("groundwater_recharge");
                        String rabi_water_balance = dataObject.getString("rabi_water_budget");


                        // Values are shown exactly as strings from the server, with no formatting
                        // or unit conversion. The order here matches the label rows text1 through
                        // text11.
                        binding.textField1.setText(total_village_area);
                        binding.textField2.setText(rainfall_rabi_season);
                        binding.textField3.setText(runoff_village_area);
                        binding.textField4.setText(impounded_runoff);
                        binding.textField5.setText(available_runoff);
                        binding.textField6.setText(total_rabi_crop_water_requirement);
                        binding.textField7.setText(actual_water_uptake);
                        binding.textField8.setText(water_deficit_surplus);
                        binding.textField9.setText(soil_moisture);
                        binding.textField10.setText(ground_reacharge);
                        binding.textField11.setText(rabi_water_balance);

                    } else {
                        UIToastMessage.show(this, responseModel.getMsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Object call, Throwable t, int request_code) {

    }
}
