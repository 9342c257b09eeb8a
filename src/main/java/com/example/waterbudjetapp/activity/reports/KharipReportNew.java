/*
 * Shows a village's Kharif-season water budget report. On creation it reads the village name,
 * census code and rainfall from the Intent, posts the stored census code with year 2024 to the
 * Kharif water-budget endpoint, and fills eleven value fields from the reply's "data" object in
 * onResponse. A radio group swaps the eight headings and eleven row labels between English and
 * Marathi. The settings icon opens a popup for home, profile and logout, and logout asks for
 * confirmation before sending the user to the login screen. setListners must run before
 * getVillageKharifWBDRequest, because it loads villageCensusCode, which the request body reads.
 */
package com.example.waterbudjetapp.activity.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.AAVillageActivityNew;
import com.example.waterbudjetapp.activity.LoginActivity;
import com.example.waterbudjetapp.activity.MyProfile;
import com.example.waterbudjetapp.model.ResponseModel;
import com.example.waterbudjetapp.services.APIRequest;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as its own click listener for the back and settings icons. It is also the ApiCallbackCode
 * receiver, so replies arrive in onResponse keyed by the request id given to postRequest.
 */
public class KharipReportNew extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {
    private ImageView imgSetting, ivBack;
    @BindView(R.id.tv_villagename)
    TextView tv_villagename;
    /**
     * Village name and census code from the Intent extras, used only for the header line.
     */
    private String vlname, strCensusCode;
    /**
     * Filled from AppSettings in initView only when a stored value is found; otherwise they keep
     * null.
     */
    private String userId, roleId;
    /**
     * Census code read from AppSettings in setListners; this, not strCensusCode, is what the
     * request sends.
     */
    private String villageCensusCode;
    private TextView textName, textName2, textName3, textName4, textName5, textName6, textName7, textName8;
    private TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11;
    private TextView txtrainfall;
    private String strRainfall;
    final String PREFS_GAME = "com.pocra.activity.facilitator.pocramlp";
    @BindView(R.id.textField1)
    TextView textField1;
    @BindView(R.id.textField2)
    TextView textField2;
    @BindView(R.id.textField3)
    TextView textField3;
    @BindView(R.id.textField4)
    TextView textField4;
    @BindView(R.id.textField5)
    TextView textField5;
    @BindView(R.id.textField6)
    TextView textField6;
    @BindView(R.id.textField7)
    TextView textField7;
    @BindView(R.id.textField8)
    TextView textField8;
    @BindView(R.id.textField9)
    TextView textField9;
    @BindView(R.id.textField10)
    TextView textField10;
    @BindView(R.id.textField11)
    TextView textField11;
    @BindView(R.id.currentDate)
    TextView currentDate;
    /**
     * Whole-number village area and rainfall from the last successful reply, kept after onResponse
     * returns.
     */
    private double roundedVillageArea;
    private double roundedRainfall;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioEnglish)
    TextView radioEnglish;
    @BindView(R.id.radioMarathi)
    TextView radioMarathi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kharip_report_new);
        // Must follow setContentView so the @BindView targets exist in the inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        initView();
        setListners();
        // Sent before the extras below are read, because the request depends only on
        // villageCensusCode, which setListners has just loaded.
        getVillageKharifWBDRequest();
        Intent intent = getIntent();
        vlname = intent.getStringExtra("Villagename");
        strCensusCode = intent.getStringExtra("villageCensusCode");
        strRainfall = intent.getStringExtra("Rainfall");
        Log.d("WB1235", "strRainfall==" + strRainfall);
        // The header uses the census code passed in the Intent, which can differ from the stored
        // one the request uses.
        tv_villagename.setText("गावाचे नाव  - " + vlname + "  ( " + strCensusCode + " ) ");
        txtrainfall.setText(strRainfall);
        // Get today's date
        Date cDate = new Date();

// Format date as "dd/MM/yyyy"
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // The date is the device's current date in the default locale, not a date taken from the
        // reply.
        String formattedDate = dateFormat.format(cDate);

// Set the text on the TextView
        currentDate.setText("दिनांक : " + formattedDate);
// Set up RadioGroup listener
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice rewrites every heading and row label in one language and leaves the
                // numeric fields unchanged.
                switch (checkedId) {

                    case R.id.radioEnglish:
                        textName.setText("kharip Water Budget Report");
                        textName2.setText("Map of the Village");
                        textName3.setText("Total Rain Fall (m.m) : ");
                        // The year shown matches the "year" value hard-set in the request body.
                        textName4.setText("Rainfall Year : 2024 ");
                        textName5.setText("1. New soil and water conservation works should be planned according to the available runoff for impounding in the village area.");
                        textName6.setText("2. If there is a deficiency of water even after the impounding as per the available runoff for impounding in the village area, then the cropping system should be changed.");
                        textName7.setText("3. For efficient use of water, less water intensive and short duration crops should be planed and micro irrigation should be used more.");
                        textName8.setText("4. Potential rabi (sorghum, gram, Safflower(Kardai etc.) area due to available water resources.");

                        text1.setText("Total Area of Village (ha)");
                        text2.setText("Rainfall during Kharif season (crore litres) ");
                        text3.setText("Runoff generated in Village Area (crore litres) ");
                        text4.setText("Impounded runoff in Village Area (crore litres)");
                        text5.setText("Available runoff for impounding in village area (crore litres)");
                        text6.setText("Total Kharif Crop Water Rquirement (crore litres)");
                        text7.setText("Actual water uptake by the Kharif crop (crore litres) ");
                        text8.setText("Water deficit/surplus created in Kharif season (crore litres) ");
                        text9.setText("Existing available soil moisture (crore litres) ");
                        text10.setText("Ground recharge during monsoon (crore litres) ");
                        // The label describes the balance as row 2 minus rows 3, 7, 9 and 10. The
                        // screen shows the server's kharif_water_budget value and does not compute
                        // it.
                        text11.setText("Kharif Water Balance[2-(3+7+9+10)] (crore litres)");

                        break;

                    case R.id.radioMarathi:
                        textName.setText("खरीप अहवाल");
                        textName2.setText("गावाचा नकाशा");
                        textName3.setText("एकूण पर्जन्यमान (मी.मी): ");
                        textName4.setText("पर्जन्य वर्ष : 2024");
                        textName5.setText("१. गाव शिवारातील अडवण्यासाठी शिल्लक अपधावानुसार नविन मृद व जलसंधारण कामांचे नियोजन करावे.");
                        textName6.setText("२. शिल्लक अपधाव अडवल्यावर देखील पाण्याची तुट असेल तर पिक पद्धतीमध्ये बदल करावे.");
                        textName7.setText("३. पाण्याचा कार्यक्षम वापर करण्यासाठी कमी पाणी लागणारी व कमी कालावधीचे पिके घेण्यात यावीत तसेच सूक्ष्म सिंचनाचा अधिक वापर करावा.");
                        textName8.setText("४. उपलब्ध पाणीसाठ्यामुळे संभाव्य रबी(ज्वारी,हरभरा,करडई,इ.) क्षेत्र.");

                        text1.setText("गावाचे एकूण क्षेत्र (हे.)");
                        text2.setText("खरीप हंगामात पडलेल्या पावसाचे पाणी (कोटी लिटर)");
                        text3.setText("गाव शिवारात निर्माण झालेला अपधाव (कोटी लिटर)");
                        text4.setText("गाव शिवारात आत्तापर्यंत अडवलेला अपधाव (कोटी लिटर)");
                        text5.setText("गाव शिवारात अडवण्यासाठी शिल्लक अपधाव (कोटी लिटर)");
                        text6.setText("खरीपातील पिकाची पाण्याची गरज(कोटी लिटर)");
                        text7.setText("प्रत्यक्षात पिकाला मिळालेले पाणी (कोटी लिटर)");
                        text8.setText("खरीपात निर्माण झालेली पाण्याची तुट (कोटी लिटर)");
                        text9.setText("सद्यस्थितीतील मातीतील ओलावा (कोटी लिटर)");
                        text10.setText("पावसाळ्यात झालेले भूजल पुनर्भरण (कोटी लिटर)");
                        text11.setText("खरीपातील पाण्याचा ताळेबंद [2-(3+7+9+10)] (कोटी लिटर)");

                        break;
                }
            }
        });
    }

    private void setListners() {
        ivBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        // Uses the same key-as-default pattern as initView. When nothing is stored,
        // villageCensusCode holds the key text itself and that text is what gets sent.
        villageCensusCode = AppSettings.getInstance().getValue(this, "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE");
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        imgSetting = findViewById(R.id.imgSetting);

        // The key name doubles as the default, so a result equal to it is treated as "no stored
        // id" and userId keeps its null.
        String uId = AppSettings.getInstance().getValue(this, "kUSER_ID", "kUSER_ID");
        if (!uId.equalsIgnoreCase("kUSER_ID")) {
            userId = uId;
        }
        String uRole = AppSettings.getInstance().getValue(this, "kROLE_ID", "kROLE_ID");
        if (!uId.equalsIgnoreCase("kROLE_ID")) {
            roleId = uRole;
        }


        ivBack = findViewById(R.id.iv_back);

        textName = findViewById(R.id.textName);
        textName2 = findViewById(R.id.textName2);
        textName3 = findViewById(R.id.textName3);
        textName4 = findViewById(R.id.textName4);
        textName5 = findViewById(R.id.textName5);
        textName6 = findViewById(R.id.textName6);
        textName7 = findViewById(R.id.textName7);
        textName8 = findViewById(R.id.textName8);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);
        text6 = findViewById(R.id.text6);
        text7 = findViewById(R.id.text7);
        text8 = findViewById(R.id.text8);
        text9 = findViewById(R.id.text9);
        text10 = findViewById(R.id.text10);
        text11 = findViewById(R.id.text11);
        txtrainfall = findViewById(R.id.txtrainfall);
        radioGroup = findViewById(R.id.radioGroup);
        radioMarathi = findViewById(R.id.radioMarathi);
        radioEnglish = findViewById(R.id.radioEnglish);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; only the two icons registered in setListners are wired to this
        // listener.
        switch (v.getId()) {
            case R.id.imgSetting:
                settingMenuOption();
                break;

            case R.id.iv_back:

                if (roleId.equalsIgnoreCase("26")) {

                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    private void getVillageKharifWBDRequest() {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("census_code", villageCensusCode);
            jsonObject.put("year", "2024");
            // The JSON text becomes the raw request body through AppUtility.
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorApi api = new AppinventorApi(this, "https://waterbudget-api.example/", "", "Please Wait...", true);
            Retrofit retrofit = api.getRetrofitInstance();
            // The endpoint is defined by getVillageKharifWBDRequest on APIRequest; the JSON body
            // is its only argument.
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).getVillageKharifWBDRequest(requestBody);
            // Logs the request line and then its serialized body before sending.
            DebugLog.getInstance().d("get_day1_act1_sub_act1_detail_param=" + responseCall.request().toString());
            DebugLog.getInstance().d("get_day1_act1_sub_act1_detail_param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // The 1 passed here is the request id that comes back as requestCode in onResponse and
            // onFailure.
            api.postRequest(responseCall, this, 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void settingMenuOption() {
        // The menu is anchored to the settings icon so it opens beside it.
        PopupMenu popup = new PopupMenu(KharipReportNew.this, imgSetting);
        popup.getMenuInflater().inflate(R.menu.setting_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    // Home and profile start new screens without finishing this one, so pressing
                    // back returns here.
                    case R.id.homemenu:
                        intent = new Intent(KharipReportNew.this, AAVillageActivityNew.class);
                        intent.putExtra("type", "one");
                        startActivity(intent);
                        return true;
                    case R.id.logoutmenu:
                        logoutUser();
                        return true;

                    case R.id.profilemenu:
                        intent = new Intent(KharipReportNew.this, MyProfile.class);
                        intent.putExtra("type", "two");
                        startActivity(intent);
                        return true;

                    // Unknown items are still reported as handled.
                    default:
                        return true;

                }
            }
        });
        popup.show();
    }

    public void logoutUser() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Writes the key name as the value, the same placeholder that reads in
                        // this class treat as "nothing stored".
                        AppSettings.getInstance().setValue(KharipReportNew.this, "kLOGIN_TYPE", "kLOGIN_TYPE");
                        Intent i = new Intent(KharipReportNew.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so back from the login screen
                        // cannot return to this report.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;

                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogConfirmation);
        builder.setMessage("Are you sure you want to Logout?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();

    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // A null reply is ignored and the screen keeps its layout defaults.
        if (jsonObject != null) {
            try {
                switch (requestCode) {
                    // Only id 1, the Kharif request, is handled; any other id does nothing.
                    case 1:
                        ResponseModel responseModel = new ResponseModel(jsonObject);
                        if (responseModel.isStatus()) {
                            // getJSONObject and each getString throw JSONException when a key is
                            // missing, and the catch below then ends the update. Every read comes
                            // before the first setText, so a missing key leaves all fields
                            // unchanged.
                            JSONObject data = jsonObject.getJSONObject("data");

                            String total_village_area = data.getString("village_area");
                            // Multiplying and then dividing by 100 cancels out, so Math.round
                            // yields the nearest whole number: "12.6" becomes 13.0 and
                            // villageAreaInt is 13. A non-numeric value throws
                            // NumberFormatException, which the catch below absorbs.
                            roundedVillageArea = Math.round(Double.parseDouble(total_village_area) * 100.0 / 100.0);
                            int villageAreaInt = (int) roundedVillageArea;

                            String rainfall_kharif_season = data.getString("rain");
                            // This uses the same whole-number rounding as the village area. For
                            // example, "87.4" becomes 87.0, and rainfallInt is 87.
                            roundedRainfall = Math.round(Double.parseDouble(rainfall_kharif_season) * 100.0 / 100.0);
                            int rainfallInt = (int) roundedRainfall;


                            String runoff_village_area = data.getString("surface_runoff");
                            String impounded_runoff = data.getString("adavlela_apadhav_runoff");
                            String available_runoff = data.getString("remaining_runoff");
                            String total_kharif_crop_water_requirement = data.getString("PET_crop_water_requirement");
                            String actual_water_uptake = data.getString("AET_crop_water_uptake");
                            String water_deficit_surplus = data.getString("water_deficit_surplus");
                            String soil_moisture = data.getString("available_soil_moisture");
                            String ground_reacharge = data.getString("groundwater_recharge");
                            String kharif_water_balance = data.getString("kharif_water_budget");

                            textField1.setText("" + villageAreaInt);

                            // Formats the whole-number rainfall as bold text with a smaller blue
                            // TCM sub-line. The worked numbers are in the method.
                            setRunoffVillageAreaAndTCM(String.valueOf(rainfallInt), textField2);

                            textField2.setText(rainfall_kharif_season);
                            textField3.setText(runoff_village_area);
                            textField4.setText(impounded_runoff);
                            textField5.setText(available_runoff);
                            textField6.setText(total_kharif_crop_water_requirement);
                            textField7.setText(actual_water_uptake);
                            textField8.setText(water_deficit_surplus);
                            textField9.setText(soil_moisture);
                            textField10.setText(ground_reacharge);
                            textField11.setText(kharif_water_balance);

                            // Only the exact text "0" matches. A reply such as "0.0" leaves all
                            // four advice lines visible.
                            if (available_runoff.equalsIgnoreCase("0")) {
                                textName6.setVisibility(View.GONE);
                                textName7.setVisibility(View.GONE);
                                textName8.setVisibility(View.GONE);

                                // The two remaining points go into textName5 as one text split by
                                // a line break, since the other three headings are hidden.
                                textName5.setText("१. पाण्याचा ताळेबंद नुसार  गाव शिवारात पाणी  अडवण्यासाठी शिल्लक अपधाव नसल्याने पाण्याचा कार्यक्षम वापरावर भर देणे आवश्यक आहे. त्यासाठी सुक्ष्मसिंचन प्रणालीचा अधिकाधिक वापर करावा .\n" +
                                        "२.कमी कालावधीची व कमी पाणी लागणारी पिके  घेण्यावर भर द्यावा.");
                            }


                        } else {
                            // When status is false, the server message is shown as a toast and the
                            // fields stay as laid out.
                            UIToastMessage.show(this, responseModel.getMsg());
                        }
                        break;


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {

    }

    /**
     * Turns a numeric string into two styled lines: the nearest whole number in bold, then that
     * number divided by ten and rounded, shown in parentheses with a "-TCM" suffix.
     */
    public void setRunoffVillageAreaAndTCM(String runoffVillageArea, TextView textView) {
        try {
            // Rounding logic
            double roundedRunoffVillageArea = Math.round(Double.parseDouble(runoffVillageArea) * 100.0 / 100.0);
            int runoffVillageAreaInt = (int) roundedRunoffVillageArea;

            // Calculate TCM value
            double tcmRunoffVillageArea = runoffVillageAreaInt / 10.0;
            int tcmRunoffVillageAreaVal = (int) Math.round(tcmRunoffVillageArea);

            // Format text and apply styles
            String mainText = runoffVillageAreaInt + "\n"; // Main value
            String subText = "( " + tcmRunoffVillageAreaVal + " -TCM )"; // Sub-value

            SpannableString spannableString = new SpannableString(mainText + subText);

            // Set smaller font size for sub-text
            int smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
            // The range from mainText.length() to the end covers only the "( n -TCM )" part.
            // EXCLUSIVE_EXCLUSIVE means text inserted at either edge does not take the style.
            spannableString.setSpan(new AbsoluteSizeSpan(smallTextSize), mainText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Make the main value bold
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, mainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Set the color of the entire sub-text to blue
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), mainText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Set the spannable string to the TextView
            textView.setText(spannableString);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Non-numeric input such as "abc" ends here, and the view shows a fixed message
            // instead of a number.
            textView.setText("Invalid Input");
        }
    }


}
