/*
 * Shows a village's kharif water budget as eleven labelled figures fetched from a report service.
 * onCreate inflates the view binding, wires the back button and sends one request for the village
 * census code stored in app settings. The reply arrives in onResponse under request code 1, which
 * copies eleven values from the response's "data" object into the value fields and saves the
 * available runoff in a private preferences file. A radio group swaps every heading and row label
 * between English and Marathi text without touching the values. The back button closes this screen
 * and opens WaterBudjetDataScreen.
 */
package com.example.waterbudjetapp.activity.WBDReport;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.WaterBudjetDataScreen;
import com.example.waterbudjetapp.databinding.ActivityKharipWaterBalanceReportBinding;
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

public class KharipWaterBalanceReport extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {
/**
 * Assigned in onCreate before any listener or response handler uses it.
 */
private ActivityKharipWaterBalanceReportBinding binding;
    /**
     * Name of the preferences file written in onResponse.
     */
    final String PREFS_GAME = "com.pocra.activity.facilitator.pocramlp";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super .onCreate(savedInstanceState);
        binding = ActivityKharipWaterBalanceReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listeners are set before the request is sent; the reply arrives later through
        // onResponse.
        setListeners();
        getVillageKharifWBDRequest();

        // Until a radio button is checked, labels keep the layout's text. Each change rewrites all
        // headings and row labels, while the value fields keep the figures already shown.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.radioEnglish:
                    binding.textName.setText("Water Budget for rabi planning");
                    binding.textName2.setText("Map of the Village");
                    binding.textName3.setText("Rain Fall for Last Five Years (mm) Bar Graph");
                    binding.textName4.setText("Water Budget");
                    binding.textName5.setText("1. New soil and water conservation works should be planned according to the available runoff for impounding in the village area.");
                    binding.textName6.setText("2. If there is a deficiency of water even after the impounding as per the available runoff for impounding in the village area, then the cropping system should be changed.");
                    binding.textName7.setText("3. For efficient use of water, less water intensive and short duration crops should be planed and micro irrigation should be used more.");
                    binding.textName8.setText("4. Potential rabi (sorghum, gram, Safflower(Kardai etc.) area due to available water resources.");
                    binding.text1.setText("Total Area of Village (ha)");
                    binding.text2.setText("Rainfall during Kharif season (crore litres) ");
                    binding.text3.setText("Runoff generated in Village Area (crore litres) ");
                    binding.text4.setText("Impounded runoff in Village Area (crore litres)");
                    binding.text5.setText("Available runoff for impounding in village area (crore litres)");
                    binding.text6.setText("Total Kharif Crop Water Rquirement (crore litres)");
                    binding.text7.setText("Actual water uptake by the Kharif crop (crore litres) ");
                    binding.text8.setText("Water deficit/surplus created in Kharif season (crore litres) ");
                    binding.text9.setText("Existing available soil moisture (crore litres) ");
                    binding.text10.setText("Ground recharge during monsoon (crore litres) ");
                    binding.text11.setText("Kharif Water Balance[B-(C+G+I+J)]");
                    break;
                case R.id.radioMarathi:
                    binding.textName.setText("रबी नियोजनासाठी पाण्याचा ताळेबंद");
                    binding.textName2.setText("गावाचा नकाशा");
                    binding.textName3.setText("मागील पाच वर्षाचा पडलेला पाऊस(मी.मी): बार ग्राफ");
                    binding.textName4.setText("पाण्याचा ताळेबंद");
                    binding.textName5.setText("१. गाव शिवारातील अडवण्यासाठी शिल्लक अपधावानुसार नविन मृद व जलसंधारण कामांचे नियोजन करावे.");
                    binding.textName6.setText("२. शिल्लक अपधाव अडवल्यावर देखील पाण्याची तुट असेल तर पिक पद्धतीमध्ये बदल करावे.");
                    binding.textName7.setText("३. पाण्याचा कार्यक्षम वापर करण्यासाठी कमी पाणी लागणारी व कमी कालावधीचे पिके घेण्यात यावीत तसेच सूक्ष्म सिंचनाचा अधिक वापर करावा.");
                    binding.textName8.setText("४. उपलब्ध पाणीसाठ्यामुळे संभाव्य रबी(ज्वारी,हरभरा,करडई,इ.) क्षेत्र.");
                    binding.text1.setText("गावाचे एकूण क्षेत्र (हे.)");
                    binding.text2.setText("खरीप हंगामात पडलेल्या पावसाचे पाणी (कोटी लिटर)");
                    binding.text3.setText("गाव शिवारात निर्माण झालेला अपधाव (कोटी लिटर)");
                    binding.text4.setText("गाव शिवारात आत्तापर्यंत अडवलेला अपधाव (कोटी लिटर)");
                    binding.text5.setText("गाव शिवारात अडवण्यासाठी शिल्लक अपधाव (कोटी लिटर)");
                    binding.text6.setText("खरीपातील पिकाची पाण्याची गरज(कोटी लिटर)");
                    binding.text7.setText("प्रत्यक्षात पिकाला मिळालेले पाणी (कोटी लिटर)");
                    binding.text8.setText("खरीपात निर्माण झालेली पाण्याची तुट (कोटी लिटर)");
                    binding.text9.setText("सद्यस्थितीतील मातीतील ओलावा (कोटी लिटर)");
                    binding.text10.setText("पावसाळ्यात झालेले भूजल पुनर्भरण (कोटी लिटर)");
                    // Same formula as the English label, with rows numbered instead of lettered.
                    binding.text11.setText("खरीपातील पाण्याचा ताळेबंद [2-(3+7+9+10)]");
                    break;
            }
        });
    }

    private void setListeners(){
        binding.ivBack.setOnClickListener(this);
    }

    /**
     * Builds the JSON body and posts it through the service's Retrofit client, tagging the call
     * with request code 1 so onResponse can recognise the reply.
     */
    private void getVillageKharifWBDRequest() {

        try {
            JSONObject jsonObject = new JSONObject();
            // The village is the one picked in the village list; the year is fixed.
            jsonObject.put("census_code", AppSettings.getInstance().getValue(this, "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE"));
            jsonObject.put("year", "2023");
            RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorApi apiServices = new AppinventorApi(KharipWaterBalanceReport.this,"https://report-api.example/","",
                    "Please Wait...", true);
            Retrofit retrofitInstance = apiServices.getRetrofitInstance();
            APIRequest apiService = retrofitInstance.create(APIRequest.class);

            // Sent under code 1, the case onResponse uses to fill the fields.
            Call<JsonObject> call = apiService.getVillageKharifWBDRequest(params);

            // Logs the request line and then its body for debugging.
            DebugLog.getInstance().d("get_day1_act1_sub_act1_detail_param=" + call.request());
            DebugLog.getInstance().d("get_day1_act1_sub_act1_detail_param=" + AppUtility.getInstance().bodyToString(call.request()));
            apiServices.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    @Override
    public void onClick(View v){
        // Only the back button is registered, so this is the only case. finish does not end the
        // method, so the data screen still starts right after it.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                startActivity(new Intent(KharipWaterBalanceReport.this,WaterBudjetDataScreen.class));
                break;

        }
    }

    @Override
    public void onResponse(JSONObject responce, int requestCode) {
        // A null response is ignored, leaving the fields unfilled with no message.
        if (responce != null) {
            switch (requestCode) {
                case 1:
                    try {
                        ResponseModel responseModel = new ResponseModel(responce);
                        // A false status shows the server's message; only a true status fills the
                        // fields.
                        if (responseModel.isStatus()) {

                            // Every value is read before any field is set, so a missing "data"
                            // object or key throws, is caught below, and leaves all eleven fields
                            // unchanged. getString also turns a numeric value such as 12.5 into
                            // the text "12.5".
                            JSONObject jsonObject = responce.getJSONObject("data");

                            String total_village_area = jsonObject.getString("village_area");
                            String rainfall_kharif_season = jsonObject.getString("rain");
                            String runoff_village_area = jsonObject.getString("surface_runoff");
                            String impounded_runoff = jsonObject.getString("adavlela_apadhav_runoff");
                            String available_runoff = jsonObject.getString("remaining_runoff");
                            String total_kharif_crop_water_requirement = jsonObject.getString("PET_crop_water_requirement");
                            String actual_water_uptake = jsonObject.getString("AET_crop_water_uptake");
                            String water_deficit_surplus = jsonObject.getString("water_deficit_surplus");
                            String soil_moisture = jsonObject.getString("available_soil_moisture");
                            String ground_reacharge = jsonObject.getString("groundwater_recharge");
                            String kharif_water_balance = jsonObject.getString("kharif_water_budget");

                            // Fields 1 to 11 follow the same row order as labels text1 to text11.
                            binding.textField1.setText(total_village_area);
                            binding.textField2.setText(rainfall_kharif_season);
                            binding.textField3.setText(runoff_village_area);
                            binding.textField4.setText(impounded_runoff);
                            binding.textField5.setText(available_runoff);
                            binding.textField6.setText(total_kharif_crop_water_requirement);
                            binding.textField7.setText(actual_water_uptake);
                            binding.textField8.setText(water_deficit_surplus);
                            binding.textField9.setText(soil_moisture);
                            binding.textField10.setText(ground_reacharge);
                            binding.textField11.setText(kharif_water_balance);

                            // for storing current runoff in shared perefrences
                            SharedPreferences sharedPreferences;
                            // MODE_PRIVATE keeps the file to this app; each successful response
                            // overwrites the previous "runoff" value.
                            sharedPreferences = getSharedPreferences(PREFS_GAME, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("runoff", available_runoff);
                            // apply writes the change to disk in the background, while the new
                            // value can be read from memory at once.
                            editor.apply();
                        } else {
                            UIToastMessage.show(this, responseModel.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {

    }
}
