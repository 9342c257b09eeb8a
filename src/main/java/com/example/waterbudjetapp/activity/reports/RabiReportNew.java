/*
 * Shows one village's rabi-season water budget as eleven figures fetched from the server, under
 * labels that a radio group switches between English and Marathi. onCreate binds the views, loads
 * the village census code from AppSettings and posts the request, then fills the heading, rainfall
 * and date from the launching Intent. The answer comes back through onResponse with request code
 * 1, which fills the figure fields and may trim the advice notes. A gear icon opens a popup menu
 * for home, profile and logout, and the back icon finishes the activity. The language listener and
 * onResponse both write textName5, so when the runoff is zero the later of the two decides its
 * text.
 */
package com.example.waterbudjetapp.activity.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
 * The rabi twin of KharipReportNew: the village's rabi water budget from the server, with the
 * labels switchable between English and Marathi.
 */
public class RabiReportNew extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {
    /**
     * Found by id in initView rather than by ButterKnife; imgSetting opens the popup menu and
     * ivBack closes the screen.
     */
    private ImageView imgSetting, ivBack;
    @BindView(R.id.tv_villagename)
    TextView tv_villagename;
    /**
     * Both come from the launching Intent and only feed the heading text.
     */
    private String vlname, strCensusCode;
    /**
     * Loaded from AppSettings in setListners and sent as census_code, so it must be set before
     * getVillageRabiWBDRequest runs.
     */
    private String villageCensusCode;
    /**
     * Headings and advice notes; the language listener rewrites all eight, and onResponse may hide
     * textName6 to textName8 and replace textName5.
     */
    private TextView textName, textName2, textName3, textName4, textName5, textName6, textName7, textName8;
    /**
     * Row labels for the eleven figures, text1 labelling the value in textField1 and so on; only
     * the language listener sets them.
     */
    private TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11;
    private TextView txtrainfall;
    /**
     * The Intent's "Rainfall" extra, shown as is in txtrainfall.
     */
    private String strRainfall;
    /**
     * The eleven figure fields are written only by onResponse, so they keep their layout text
     * until a successful answer arrives.
     */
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
     * The listener fires only on a change of checked button, so the labels shown at first come
     * from the layout until the user switches language.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioEnglish)
    TextView radioEnglish;
    @BindView(R.id.radioMarathi)
    TextView radioMarathi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rabi_report_new);
        // ButterKnife.bind has to follow setContentView, because the @BindView fields are looked
        // up in the inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // initView must come before setListners, which uses ivBack and imgSetting; setListners
        // must come before the request, because it loads villageCensusCode, and with a null code
        // the body would lack census_code, since JSONObject.put with a null value drops the key.
        initView();
        setListners();
        getVillageRabiWBDRequest();
        // The request is already posted here, so the extras below only affect local text; a
        // missing extra reads as null and shows as the word null.
        Intent intent = getIntent();
        vlname = intent.getStringExtra("Villagename");
        strCensusCode = intent.getStringExtra("villageCensusCode");
        strRainfall = intent.getStringExtra("Rainfall");
        // The heading shows the census code from the Intent, while the request sent the one stored
        // in AppSettings.
        tv_villagename.setText("गावाचे नाव  - " + vlname + "  ( " + strCensusCode + " ) ");
        txtrainfall.setText(strRainfall);
        // Today's date from the device clock, with two-digit day and month.
        String formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        currentDate.setText("दिनांक : " + formattedDate);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Only the labels change; the figures loaded from the server stay.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the labels as they are.
                switch (checkedId) {

                    case R.id.radioEnglish:
                        // Rewrites every heading, note and row label in English; the figures and
                        // any hidden notes stay as they are.
                        textName.setText("Rabi Water Budget ");
                        textName2.setText("Map of the Village");
                        textName3.setText("Total Rain Fall (m.m) : ");
                        textName4.setText("Rainfall Year : 2024 ");
                        textName5.setText("1. New soil and water conservation works should be planned according to the available runoff for impounding in the village area.");
                        textName6.setText("2. If there is a deficiency of water even after the impounding as per the available runoff for impounding in the village area, then the cropping system should be changed.");
                        textName7.setText("3. For efficient use of water, less water intensive and short duration crops should be planed and micro irrigation should be used more.");
                        textName8.setText("4. Potential rabi (sorghum, gram, Safflower(Kardai etc.) area due to available water resources.");

                        text1.setText("Total Area of Village (ha)");
                        text2.setText("Rainfall during Rabi season (crore litres) ");
                        text3.setText("Runoff generated in Village Area (crore litres) ");
                        text4.setText("Impounded runoff in Village Area (crore litres)");
                        text5.setText("Available runoff for impounding in village area (crore litres)");
                        text6.setText("Total Rabi Crop Water Rquirement (crore litres)");
                        text7.setText("Actual water uptake by the Rabi crop (crore litres) ");
                        text8.setText("Water deficit/surplus created in Rabi season (crore litres) ");
                        text9.setText("Existing available soil moisture (crore litres) ");
                        text10.setText("Ground recharge during monsoon (crore litres) ");
                        text11.setText("Rabi Water Balance[B-(C+G+I+J)]");

                        break;

                    case R.id.radioMarathi:
                        // Sets the same twenty views to their Marathi text.
                        textName.setText("प्रस्तावित रब्बी हंगामातील पाण्याचा ताळेबंद");
                        textName2.setText("गावाचा नकाशा");
                        textName3.setText("एकूण पर्जन्यमान (मी.मी): ");
                        textName4.setText("पर्जन्य वर्ष : 2024");
                        textName5.setText("१. गाव शिवारातील अडवण्यासाठी शिल्लक अपधावानुसार नविन मृद व जलसंधारण कामांचे नियोजन करावे.");
                        textName6.setText("२. शिल्लक अपधाव अडवल्यावर देखील पाण्याची तुट असेल तर पिक पद्धतीमध्ये बदल करावे.");
                        textName7.setText("३. पाण्याचा कार्यक्षम वापर करण्यासाठी कमी पाणी लागणारी व कमी कालावधीचे पिके घेण्यात यावीत तसेच सूक्ष्म सिंचनाचा अधिक वापर करावा.");
                        textName8.setText("४. उपलब्ध पाणीसाठ्यामुळे संभाव्य रबी(ज्वारी,हरभरा,करडई,इ.) क्षेत्र.");

                        text1.setText("गावाचे एकूण क्षेत्र (हे.)");
                        text2.setText("रब्बी हंगामात पडलेल्या पावसाचे पाणी (कोटी लिटर)");
                        text3.setText("गाव शिवारात निर्माण झालेला अपधाव (कोटी लिटर)");
                        text4.setText("गाव शिवारात आत्तापर्यंत अडवलेला अपधाव (कोटी लिटर)");
                        text5.setText("गाव शिवारात अडवण्यासाठी शिल्लक अपधाव (कोटी लिटर)");
                        text6.setText("रब्बीतील पिकाची पाण्याची गरज(कोटी लिटर)");
                        text7.setText("प्रत्यक्षात पिकाला मिळालेले पाणी (कोटी लिटर)");
                        text8.setText("रब्बीत निर्माण झालेली पाण्याची तुट (कोटी लिटर)");
                        text9.setText("सद्यस्थितीतील मातीतील ओलावा (कोटी लिटर)");
                        text10.setText("पावसाळ्यात झालेले भूजल पुनर्भरण (कोटी लिटर)");
                        text11.setText("रब्बीतील पाण्याचा ताळेबंद [2-(3+7+9+10)]");

                        break;
                }
            }
        });
    }

    private void setListners() {
        // Only these two views are given the activity as click listener, so onClick sees no other
        // ids.
        ivBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        villageCensusCode = AppSettings.getInstance().getValue(this, "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE");
    }

    private void initView() {
        // Plain lookups for the views that have no @BindView annotation.
        ivBack = findViewById(R.id.iv_back);
        imgSetting = findViewById(R.id.imgSetting);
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
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two icons does nothing.
        switch (v.getId()) {
            case R.id.imgSetting:
                settingMenuOption();
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getVillageRabiWBDRequest() {
        try {
            // The body is census_code plus a year fixed at 2024, the same year shown in the
            // labels.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("census_code", villageCensusCode);
            jsonObject.put("year", "2024");
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorApi api = new AppinventorApi(this, "https://waterbudget-api.example/", "", "Please Wait...", true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).getVillageRabiWBDRequest(requestBody);
            // Logs the body before the call is posted.
            DebugLog.getInstance().d("get_rabi_water_budget_param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 1 routes the answer to the case 1 branch of onResponse.
            api.postRequest(responseCall, this, 1);

        } catch (JSONException e) {
            // If building the body fails, no request is sent and the figure fields keep their
            // layout text.
            e.printStackTrace();
        }
    }

    private void settingMenuOption() {
        // Popup anchored to the gear icon; each item returns true, so the menu treats every click
        // as handled.
        PopupMenu popup = new PopupMenu(RabiReportNew.this, imgSetting);
        popup.getMenuInflater().inflate(R.menu.setting_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.homemenu:
                        // Opens the village screen with type "one" without finishing this
                        // activity, so Back returns here.
                        intent = new Intent(RabiReportNew.this, AAVillageActivityNew.class);
                        intent.putExtra("type", "one");
                        startActivity(intent);
                        return true;
                    case R.id.logoutmenu:
                        logoutUser();
                        return true;

                    case R.id.profilemenu:
                        // Opens the profile with type "two", again keeping this activity on the
                        // back stack.
                        intent = new Intent(RabiReportNew.this, MyProfile.class);
                        intent.putExtra("type", "two");
                        startActivity(intent);
                        return true;

                    default:
                        // Unknown items are consumed with no action.
                        return true;

                }
            }
        });
        popup.show();
    }

    public void logoutUser() {
        // One listener serves both dialog buttons and tells them apart by the which argument.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Overwrites the stored login-type value before the login screen opens.
                        AppSettings.getInstance().setValue(RabiReportNew.this, "kLOGIN_TYPE", "kLOGIN_TYPE");
                        Intent i = new Intent(RabiReportNew.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity of the task,
                        // this one included, so Back cannot return to the report after logout.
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
        // A null body is ignored and nothing is shown to the user.
        if (jsonObject != null) {
            try {
                // Only request code 1 is handled; other codes pass through the switch untouched.
                switch (requestCode) {
                    case 1:
                        ResponseModel responseModel = new ResponseModel(jsonObject);
                        // When isStatus is false, the text from getMsg is toasted and no field
                        // changes.
                        if (responseModel.isStatus()) {
                            // A missing key makes getJSONObject or getString throw into the catch
                            // below; every value is read before the first setText, so one missing
                            // key leaves all eleven fields untouched.
                            JSONObject data = jsonObject.getJSONObject("data");

                            // Math.round turns "152.5" into 153 and "152.49" into 152; text that
                            // is not a number throws NumberFormatException, with the same
                            // all-untouched result.
                            String total_village_area = data.getString("village_area");
                            // Whole hectares, as in the kharif report.
                            int villageAreaInt = (int) Math.round(Double.parseDouble(total_village_area));
                            String rainfall_rabi_season = data.getString("rain");
                            String runoff_village_area = data.getString("surface_runoff");
                            String impounded_runoff = data.getString("adavlela_apadhav_runoff");
                            String available_runoff = data.getString("remaining_runoff");
                            String total_rabi_crop_water_requirement = data.getString("PET_crop_water_requirement");
                            String actual_water_uptake = data.getString("AET_crop_water_uptake");
                            String water_deficit_surplus = data.getString("water_deficit_surplus");
                            String soil_moisture = data.getString("available_soil_moisture");
                            String ground_reacharge = data.getString("groundwater_recharge");
                            String rabi_water_balance = data.getString("rabi_water_budget");

                            // The other ten values are shown exactly as the server sent them.
                            textField1.setText("" + villageAreaInt);
                            textField2.setText(rainfall_rabi_season);
                            textField3.setText(runoff_village_area);
                            textField4.setText(impounded_runoff);
                            textField5.setText(available_runoff);
                            textField6.setText(total_rabi_crop_water_requirement);
                            textField7.setText(actual_water_uptake);
                            textField8.setText(water_deficit_surplus);
                            textField9.setText(soil_moisture);
                            textField10.setText(ground_reacharge);
                            textField11.setText(rabi_water_balance);

                            // With no runoff left to impound, only the efficient-use advice stays.
                            if (available_runoff.equalsIgnoreCase("0")) {
                                // Only the exact text "0" matches, so a value such as "0.0" keeps
                                // all four notes. Nothing in this class makes the three notes
                                // visible again, and textName5 gets Marathi text whichever
                                // language is selected; a later switch to English rewrites
                                // textName5 but leaves the notes hidden.
                                textName6.setVisibility(View.GONE);
                                textName7.setVisibility(View.GONE);
                                textName8.setVisibility(View.GONE);
                                textName5.setText("१. पाण्याचा ताळेबंद नुसार  गाव शिवारात पाणी  अडवण्यासाठी शिल्लक अपधाव नसल्याने पाण्याचा कार्यक्षम वापरावर भर देणे आवश्यक आहे. त्यासाठी सुक्ष्मसिंचन प्रणालीचा अधिकाधिक वापर करावा .\n" +
                                        "२.कमी कालावधीची व कमी पाणी लागणारी पिके  घेण्यावर भर द्यावा.");
                            }

                        } else {
                            UIToastMessage.show(this, responseModel.getMsg());
                        }
                        break;
                }
            } catch (Exception e) {
                // Parse and view errors are only printed, so the user sees no message and the
                // fields keep their earlier text.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {

    }
}
