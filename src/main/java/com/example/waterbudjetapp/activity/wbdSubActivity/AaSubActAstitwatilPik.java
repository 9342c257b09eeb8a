/*
 * An Android screen for adding or editing one crop or land-use entry for a zone in the local
 * water-balance database. The intent extras pick the mode. A non-zero cropId loads that saved
 * record and rebuilds the choice list from the JSON list stored in AppSettings. A new entry
 * fetches the list from the server when the network is up, with the answer arriving in onResponse
 * by request code, and otherwise falls back to the same stored list. Both paths drop items already
 * saved for this user, zone and status, and fill the spinner behind a placeholder at index 0,
 * keeping filterFormDataArray and the season lists aligned with it. Saving inserts or updates
 * through WaterBalance_Database and then closes the screen.
 */
package com.example.waterbudjetapp.activity.wbdSubActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The activity is its own click listener and its own ApiCallbackCode receiver, so all three list
 * requests come back to onResponse tagged with the code passed to postRequest.
 */
public class AaSubActAstitwatilPik extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {

    /**
     * ButterKnife fills these views only at bind in onCreate, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.sp_pike)
    Spinner sp_pike;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.layout_area)
    LinearLayout layout_area;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Set in initView; getCropRecord, the filters and both save paths depend on it, so initView
     * must run before any of them.
     */
    private WaterBalance_Database waterBalanceDB;
    /**
     * sledCropID and sledCropNameEng are written only by the spinner listener; id is the edited
     * record's key read in onCreate; seasonValue starts from the intent and may be replaced from a
     * season list at save time.
     */
    private String roleId, userId, villageCensusCode, assignedVillageId="1", waterbudgetid, zonename,
    cropStatus, sledCropID, sledCropNameEng, id, seasonValue="";
    /**
     * formDataArray keeps the raw server list. filterFormDataArray is what the spinner shows,
     * without the placeholder, so its index is always the spinner position minus one.
     */
    private JSONArray formDataArray = new JSONArray();
    private JSONArray filterFormDataArray = new JSONArray();
    /**
     * Each list runs parallel to the spinner, including the placeholder at 0, so a spinner
     * position indexes it directly; the land statuses use seasonPlanningArrayList and the crop
     * statuses use seasonArrayList.
     */
    private ArrayList<String> seasonArrayList, seasonPlanningArrayList;

    private ImageView ivBack;
    private TextView tv_actTitleTView, tv_spinnerTitle;
    /**
     * cropId 0 means a new entry; editFlag becomes 1 only in edit mode; spinnerposition is set by
     * the two-argument filter.
     */
    private int cropId=0, editFlag=0, spinnerposition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aa_sub_act_astitwatil_pik);
        getSupportActionBar().hide();
        ButterKnife.bind(this);

        // Stores the fixed values "2" and "5" under kACTIVITY_DAY and kACTIVITY_NUM in shared
        // settings each time the screen is created.
        AppSettings.getInstance().setValue(this, "kACTIVITY_DAY", "2");
        AppSettings.getInstance().setValue(this, "kACTIVITY_NUM", "5");

        // The extras must be present, and cropstatus must be non-null, because every branch below
        // calls equals on cropStatus.
        zonename = getIntent().getExtras().getString("zoneNumber");
        cropStatus = getIntent().getExtras().getString("cropstatus");
        Log.d("MAYU111","cropStatus=="+cropStatus);

        seasonValue = getIntent().getExtras().getString("cropSeason");
        Log.d("MAYU111","seasonValue pik=="+seasonValue);
        // Bundle.getInt returns 0 when the key is missing, so an absent cropId falls through to
        // the new-entry branches.
        cropId = getIntent().getExtras().getInt("cropId");

        seasonArrayList = new ArrayList<>();
        seasonPlanningArrayList = new ArrayList<>();

        // initView has to come before setListners, which uses ivBack, and before the edit branch,
        // which uses waterBalanceDB and userId.
        initView();
        setListners();

        if(cropId != 0)
        {
            editFlag = 1;
            String cropnameid = "0";
            String croparea = "";
            // If a key is missing, the JSONException is only logged. cropnameid then stays "0", no
            // list item matches it, and spinnerposition stays 0.
            JSONObject cropRecord = waterBalanceDB.getCropRecord(cropId);

            try {
                id = cropRecord.getString("id");
                cropnameid = cropRecord.getString("crop_name_id");
                croparea = cropRecord.getString("crop_area");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Edit mode never calls the server; it builds the list only from what AppSettings
            // already holds, and does nothing if that is absent or empty.
            if(cropStatus.equals("Land") || cropStatus.equals("PlanningLand"))
            {
                // AppSettings returns the default, here the key name itself, when nothing is
                // stored, so a result equal to the key means no list has been saved.
                String offLandUseList = AppSettings.getInstance().getValue(AaSubActAstitwatilPik.this,"kLANDUSE_LIST", "kLANDUSE_LIST");
                try {
                    if (!offLandUseList.equalsIgnoreCase("kLANDUSE_LIST"))
                    {
                        JSONArray landUseArray = new JSONArray(offLandUseList);
                        if(landUseArray.length() > 0)
                        {
                            setLandUseDetail(landUseArray, editFlag, cropnameid);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            else if(cropStatus.equals("Actual"))
            {
                String offCropList = AppSettings.getInstance().getValue(AaSubActAstitwatilPik.this,"kCROP_LIST", "kCROP_LIST");
                try {
                    if (!offCropList.equalsIgnoreCase("kCROP_LIST")) {
                        JSONArray cropJSONArray = new JSONArray(offCropList);
                        if(cropJSONArray.length() > 0)
                        {
                            setCropDetail(cropJSONArray, editFlag, cropnameid);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if(cropStatus.equals("Planned"))
            {
                String offCropList = AppSettings.getInstance().getValue(AaSubActAstitwatilPik.this,"kCROP_LIST", "kCROP_LIST");
                try {
                    if (!offCropList.equalsIgnoreCase("kCROP_LIST")) {
                        JSONArray cropJSONArray = new JSONArray(offCropList);
                        if(cropJSONArray.length() > 0)
                        {
                            setCropDetail(cropJSONArray, editFlag, cropnameid);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // spinnerposition is the edited item's index in the filtered list, and the spinner has
            // a placeholder at 0, so one is added. With filtered items A, B, C and B being edited,
            // spinnerposition is 1 and the spinner selects 2. If the item was not found,
            // spinnerposition stays 0 and the first real entry is selected.
            // Selecting an entry fires onItemSelected, which sets sledCropID and sledCropNameEng;
            // the update in saveDataOffline sends those values.
            sp_pike.setSelection(spinnerposition + 1);
            // The selection is at least 1, so the listener's position-0 branch, which clears the
            // area, does not wipe this restored value.
            et_area.setText(croparea);

        }
        else if(cropStatus.equals("Land") || cropStatus.equals("PlanningLand"))
        {
            // When online, the list only appears once onResponse handles request code 3; a failed
            // request leaves the spinner empty, since onFailure does nothing.
            if(ApUtil.isNetworkAvailable(AaSubActAstitwatilPik.this)) {
                getLandUseListRequest();
            }
            else
            {
                String offLandUseList = AppSettings.getInstance().getValue(AaSubActAstitwatilPik.this,"kLANDUSE_LIST", "kLANDUSE_LIST");
                try {

                    if (!offLandUseList.equalsIgnoreCase("kLANDUSE_LIST"))
                    {
                        JSONArray landUseArray = new JSONArray(offLandUseList);
                        if(landUseArray.length() > 0) {
                            setLandUseDetail(landUseArray);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(cropStatus.equals("Actual"))
        {
            if(ApUtil.isNetworkAvailable(AaSubActAstitwatilPik.this))
            {
                // Actual uses the kharip list with request code 2; Planned below uses the rabbi
                // list with code 1.
                getCropListKharipRequest();
            }
            else
            {
                String offCropList = AppSettings.getInstance().getValue(AaSubActAstitwatilPik.this,"kCROP_LIST", "kCROP_LIST");
                try {

                    if (!offCropList.equalsIgnoreCase("kCROP_LIST")) {
                        JSONArray cropJSONArray = new JSONArray(offCropList);
                        if(cropJSONArray.length() > 0)
                        {
                            setCropDetail(cropJSONArray);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else if (cropStatus.equals("Planned"))
        {
            if(ApUtil.isNetworkAvailable(AaSubActAstitwatilPik.this))
            {
                getCropListRabbiRequest();
            }
            else
            {
                String offCropList = AppSettings.getInstance().getValue(AaSubActAstitwatilPik.this,"kCROP_LIST", "kCROP_LIST");
                try {
                    if (!offCropList.equalsIgnoreCase("kCROP_LIST")) {
                        JSONArray cropJSONArray = new JSONArray(offCropList);
                        if(cropJSONArray.length() > 0)
                        {
                            setCropDetail(cropJSONArray);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Reads user, role and village values from AppSettings. Like onCreate, it treats a value equal
     * to its key name as unset, and it locks the form for certain roles.
     */
    private void initView() {

            waterBalanceDB = WaterBalance_Database.getInstance(this);
            String uId = AppSettings.getInstance().getValue(this, "kUSER_ID", "kUSER_ID");
            if (!uId.equalsIgnoreCase("kUSER_ID")) {
                userId = uId;
            }
            String uRole = AppSettings.getInstance().getValue(this, "kROLE_ID", "kROLE_ID");
            if (!uId.equalsIgnoreCase("kROLE_ID")) {
                roleId = uRole;
            }
            villageCensusCode = AppSettings.getInstance().getValue(this, "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE");
            assignedVillageId = AppSettings.getInstance().getValue(this, "kVILLAGE_ID", "kVILLAGE_ID");

            // The water budget id is fixed at "1" here rather than read from settings.
            waterbudgetid = "1";

            ivBack = findViewById(R.id.iv_back);
            tv_actTitleTView = findViewById(R.id.actTitleTView);
            tv_spinnerTitle = findViewById(R.id.tv_spinnerTitle);

            // Roles 6 and 129 get a read-only form
            if(roleId.equalsIgnoreCase("6") || roleId.equalsIgnoreCase("129")) {
                sp_pike.setEnabled(false);
                layout_area.setEnabled(false);
                et_area.setEnabled(false);
                btn_save.setEnabled(false);
            }
            else {
                roleId = uRole;
            }
    }

    /**
     * Only the two land statuses get their titles set here, in Marathi; the crop statuses keep
     * whatever text the layout declares.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(cropStatus.equals("Land") || cropStatus.equals("PlanningLand"))
        {
            if(cropStatus.equalsIgnoreCase("Land"))
            {
                tv_actTitleTView.setText("भूमी उपयोगिता");
                tv_spinnerTitle.setText("भूमी उपयोगिता");
            }
            else {
                tv_actTitleTView.setText("प्रस्तावित भूमी उपयोगिता");
                tv_spinnerTitle.setText("प्रस्तावित भूमी उपयोगिता");
            }
        }
    }

    private void setListners() {

        ivBack.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        // The selection listener is the only place that sets sledCropID and sledCropNameEng, which
        // both insert and update send to the database.
        sp_pike.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
            {
                // Position 0 is the "निवडा" placeholder. It hides the area field and save button
                // and clears the area, so a save can't happen without a real choice.
                if (position == 0)
                {
                    layout_area.setVisibility(View.GONE);
                    btn_save.setVisibility(View.GONE);
                    et_area.setText("");
                }
                else
                {
                    layout_area.setVisibility(View.VISIBLE);
                    btn_save.setVisibility(View.VISIBLE);

                    // Spinner entry 0 is the "select" placeholder
                    int p = position - 1;

                    try {

                        // With a filtered list of X and Y, the spinner reads placeholder, X, Y;
                        // choosing Y gives position 2, p is 1, and the id and English name come
                        // from Y.
                        sledCropID = filterFormDataArray.getJSONObject(p).getString("id");
                        sledCropNameEng = filterFormDataArray.getJSONObject(p).getString("name_in_english");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // The toast appears only when an area has already been typed.
                if(!et_area.getText().toString().equals(""))
                    UIToastMessage.show(AaSubActAstitwatilPik.this , "Please select crop");
            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:
                // Going back discards any unsaved input; nothing is written to the database.
                super.onBackPressed();
                finish();
                break;

            case R.id.btn_save:
                saveDataOffline();
                break;
        }

    }

    /**
     * A save needs a real spinner choice and a non-empty area; either missing shows the same "All
     * fields are mandatory" toast.
     */
    private void saveDataOffline() {

        Boolean result=false;

            // ArrayAdapter reports an item's position as its id, so an id of 0 means the
            // placeholder is still selected.
            if (sp_pike.getSelectedItemId() != 0)
            {

                // The stored crop name is the Marathi spinner text; the English name and the id
                // come from the listener.
                String pike = String.valueOf(sp_pike.getSelectedItem());
                String area = et_area.getText().toString().trim();
                String map = "0";

                Log.d("MAYU111","seasonArrayList size=="+seasonArrayList.size());
                Log.d("MAYU111","seasonValue=="+seasonValue);
                Log.d("MAYU111","editFlag=="+editFlag);
                if(seasonArrayList.size() > 0)
                {

                }

                if (!area.equals(""))
                {
                    // pos is the spinner position, which indexes the season lists directly because
                    // they share the placeholder at 0. For example, position 2 reads the season of
                    // the second filtered item.
                    int pos = Integer.parseInt(String.valueOf(sp_pike.getSelectedItemId()));

                    if(cropStatus.equals("Land") || cropStatus.equals("PlanningLand"))
                    {
                        // If the list is empty, seasonValue keeps the value passed in the intent
                        // as cropSeason.
                        if(seasonPlanningArrayList.size() > 0)
                        {
                            seasonValue = seasonPlanningArrayList.get(pos);
                            Log.d("MAYU111","seasonValue pik 1=="+seasonValue);
                        }

                    }
                    else if(seasonArrayList.size() > 0)
                    {
                        Log.d("Season","seasonArrayList position"+seasonArrayList.get(pos));

                        seasonValue = seasonArrayList.get(pos);
                        Log.d("MAYU111","seasonValue pik 2=="+seasonValue);
                    }

                    // Edit mode updates the row loaded in onCreate by its id; otherwise a new row
                    // is inserted with the same fields.
                    if(editFlag == 1)
                    {

                        result = waterBalanceDB.updateCropDetail(id, userId, villageCensusCode, zonename,
                                pike, sledCropNameEng, sledCropID, area, cropStatus, seasonValue, map);

                    }
                    else
                    {
                        result = waterBalanceDB.insertCropDetail(userId, villageCensusCode, zonename,
                                pike, sledCropNameEng, sledCropID, area, cropStatus, seasonValue, map);
                    }


                    // Only a successful write closes the screen; on failure the form stays filled
                    // so the user can retry.
                    if (result)
                    {
                        UIToastMessage.show(AaSubActAstitwatilPik.this,"Data Saved Successfully");
                        ApUtil.hideKeyboard(AaSubActAstitwatilPik.this);
                        finish();
                    } else
                        {
                        UIToastMessage.show(AaSubActAstitwatilPik.this,"Try Again");
                    }
                }
                else
                {
                    UIToastMessage.show(AaSubActAstitwatilPik.this,"All fields are mandatory");
                }
            } else
                {
                UIToastMessage.show(AaSubActAstitwatilPik.this,"All fields are mandatory");
            }

    }

    private void getCropListRabbiRequest()
    {

        try {
            // Request code 1 makes onResponse send the "data" array to setCropDetail. The dialog
            // text "Please Wait..." is passed to AppinventorApi for the request's duration.
            AppinventorApi mAppinventor = new AppinventorApi(AaSubActAstitwatilPik.this, "https://api.example/", "", "Please Wait...", true);
            Retrofit retrofit = mAppinventor.getRetrofitInstance();
            Call<JsonObject> call = (retrofit.create(APIRequest.class)).getCropListRabbiRequest();

            DebugLog.getInstance().d("get_day3_act2_crop_list_param=" + call.request().toString());
            DebugLog.getInstance().d("get_day3_act2_crop_list_param=" + AppUtility.getInstance().bodyToString(call.request()));

            mAppinventor.postRequest(call, AaSubActAstitwatilPik.this, 1);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void getCropListKharipRequest()
    {
        try {
            // Request code 2 takes the same setCropDetail path in onResponse as code 1.
            AppinventorApi mAppinventor = new AppinventorApi(AaSubActAstitwatilPik.this, "https://api.example/", "", "Please Wait...", true);
            Retrofit retrofit = mAppinventor.getRetrofitInstance();
            Call<JsonObject> call = (retrofit.create(APIRequest.class)).getCropListKharipRequest();

            DebugLog.getInstance().d("get_day3_act2_crop_list_param=" + call.request().toString());
            DebugLog.getInstance().d("get_day3_act2_crop_list_param=" + AppUtility.getInstance().bodyToString(call.request()));

            mAppinventor.postRequest(call, AaSubActAstitwatilPik.this, 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getLandUseListRequest()
    {

        try {
            // Request code 3 makes onResponse build the list through the single-argument
            // setLandUseDetail.
            AppinventorApi mAppinventor = new AppinventorApi(AaSubActAstitwatilPik.this, "https://api.example/", "", "Please Wait...", true);
            Retrofit retrofit = mAppinventor.getRetrofitInstance();
            Call<JsonObject> call = (retrofit.create(APIRequest.class)).getLandUseListRequestNew();

            DebugLog.getInstance().d("get_day3_act2_land_use_list_param=" + call.request().toString());
            DebugLog.getInstance().d("get_day3_act2_land_use_list_param=" + AppUtility.getInstance().bodyToString(call.request()));

            mAppinventor.postRequest(call, AaSubActAstitwatilPik.this, 3);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds the crop spinner for a new entry. It clears seasonArrayList first, so a later rebuild
     * does not pile a second placeholder and a second set of seasons onto the old ones.
     */
    private void setCropDetail(JSONArray cropData)
    {
        ArrayList<String> spinnerArray = new ArrayList<String>();
            seasonArrayList.clear();
            spinnerArray.add(0, "निवडा");
            seasonArrayList.add(0, "निवडा");

            filterFormDataArray = new JSONArray();
            filterFormDataArray = dataArrayWithoutSelectedItem(cropData);


            // An item missing a field is logged and skipped, and the loop goes on to the next
            // item.
            for(int j=0; j<filterFormDataArray.length(); j++)
            {
                try {
                    JSONObject jsonObject1 = (JSONObject) (filterFormDataArray.get(j));

                    spinnerArray.add(jsonObject1.getString("name_in_marathi"));

                    seasonArrayList.add(j+1, jsonObject1.getString("season_or_landuse"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
            sp_pike.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Called only from onCreate's edit branch, while seasonArrayList is still empty. With editFlag
     * 1 the edited crop stays in the list, so the spinner can show it selected.
     */
    private void setCropDetail(JSONArray cropData, int editFlag, String cropnameid)
    {
        ArrayList<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add(0, "निवडा");
        seasonArrayList.add(0, "निवडा");

        filterFormDataArray = new JSONArray();
        if(editFlag == 1)
        {
            filterFormDataArray = dataArrayWithoutSelectedItem(cropData, cropnameid);
        }
        else
        {
            filterFormDataArray = dataArrayWithoutSelectedItem(cropData);
        }

        for(int j=0; j<filterFormDataArray.length(); j++)
        {
            try {
                JSONObject jsonObject1 = (JSONObject) (filterFormDataArray.get(j));

                spinnerArray.add(jsonObject1.getString("name_in_marathi"));

                seasonArrayList.add(j+1, jsonObject1.getString("season_or_landuse"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        sp_pike.setAdapter(spinnerArrayAdapter);
    }

    /**
     * This is the land-use version of the edit-mode builder. It fills seasonPlanningArrayList,
     * which saveDataOffline reads for the Land and PlanningLand statuses.
     */
    private void setLandUseDetail(JSONArray landDataArray, int editFlag, String cropnameid)
    {
        ArrayList<String> spinnerArray = new ArrayList<String>();

        spinnerArray.add(0, "निवडा");
        seasonPlanningArrayList.add(0, "निवडा");

        filterFormDataArray = new JSONArray();
        if(editFlag == 1)
        {
            filterFormDataArray = dataArrayWithoutSelectedItem(landDataArray, cropnameid);
        }
        else
        {
            filterFormDataArray = dataArrayWithoutSelectedItem(landDataArray);
        }

        for(int j=0; j<filterFormDataArray.length(); j++)
        {
            try {
                JSONObject jsonObject1 = (JSONObject) (filterFormDataArray.get(j));

                spinnerArray.add(jsonObject1.getString("name_in_marathi"));

                seasonPlanningArrayList.add(j+1, jsonObject1.getString("season_or_landuse"));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        sp_pike.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Builds the land-use spinner for a new entry. Clearing seasonPlanningArrayList first keeps it
     * aligned with the newly built spinner.
     */
    private void setLandUseDetail(JSONArray landDataArray)
    {
        ArrayList<String> spinnerArray = new ArrayList<String>();
        seasonPlanningArrayList.clear();

        spinnerArray.add(0, "निवडा");
        seasonPlanningArrayList.add(0, "निवडा");

        filterFormDataArray = dataArrayWithoutSelectedItem(landDataArray);

        for(int j=0; j<filterFormDataArray.length(); j++)
        {
            try {
                JSONObject jsonObject1 = (JSONObject) (filterFormDataArray.get(j));

                spinnerArray.add(jsonObject1.getString("name_in_marathi"));

                seasonPlanningArrayList.add(j+1, jsonObject1.getString("season_or_landuse"));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        sp_pike.setAdapter(spinnerArrayAdapter);
    }

    /**
     * A null body or a false status leaves the spinner unchanged, and any parsing error is only
     * logged.
     */
    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {

        if (jsonObject != null) {

            try {

                // Codes 1 and 2 both produce crop lists; only code 3 produces a land-use list.
                if (requestCode == 1) {

                    ResponseModel responseModel = new ResponseModel(jsonObject);
                    if (responseModel.isStatus()) {

                        formDataArray = jsonObject.getJSONArray("data");
                        setCropDetail(formDataArray);
                    }

                }

                if (requestCode == 2) {

                    ResponseModel responseModel = new ResponseModel(jsonObject);
                    if (responseModel.isStatus()) {
                        formDataArray = jsonObject.getJSONArray("data");
                        setCropDetail(formDataArray);
                    }
                }

                if (requestCode == 3) {

                    ResponseModel responseModel = new ResponseModel(jsonObject);
                    if (responseModel.isStatus()) {
                        formDataArray = jsonObject.getJSONArray("data");
                        setLandUseDetail(formDataArray);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Object call, Throwable throwable, int requestCode) {

    }

    // Keeps the edited item and every item not yet saved; records the edited item's position
    private JSONArray dataArrayWithoutSelectedItem(JSONArray dataArray, String cropnameId)
    {
        // Example: with saved items A and D, the edited item B and the unsaved item C, the input
        // A, B, C, D gives B, C, and spinnerposition becomes 0, B's index in that result.
        JSONArray newJsonArray = new JSONArray();
        int i =0, count=0;

        try {
            // The try wraps the whole loop, so one bad item ends filtering and returns only the
            // items kept before it.
            while (dataArray.length() > i) {
                JSONObject jsonObject = dataArray.getJSONObject(i);
                String itemId = jsonObject.getString("id");

                if(itemId.equals(cropnameId))
                {
                    newJsonArray.put(jsonObject);
                    spinnerposition = count;
                    count++;
                }
                else {

                    // isCropIdExist is checked per item against this user, zone and status, so one
                    // item costs one database query.
                    if (!waterBalanceDB.isCropIdExist(userId, zonename, cropStatus, itemId)) {
                        count++;
                        newJsonArray.put(jsonObject);
                    }
                }
                i++;
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return newJsonArray;
    }

    private JSONArray dataArrayWithoutSelectedItem(JSONArray dataArray)
    {
        // New-entry filter: it keeps only the items not yet saved for this user, zone and status,
        // and leaves spinnerposition unchanged.
        JSONArray newJsonArray = new JSONArray();
        int i =0;

        try {
            // As in the overload above, a JSONException ends the loop early, and the items kept so
            // far are returned.
            while (dataArray.length() > i) {
                JSONObject jsonObject = dataArray.getJSONObject(i);
                String itemId = jsonObject.getString("id");

                if (!waterBalanceDB.isCropIdExist(userId, zonename, cropStatus, itemId)) {
                    newJsonArray.put(jsonObject);
                }

                i++;
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return newJsonArray;
    }

}
