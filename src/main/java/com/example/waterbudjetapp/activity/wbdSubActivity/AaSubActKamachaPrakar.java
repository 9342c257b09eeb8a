/*
 * Shows a form where the user picks a structure from a spinner, enters either a count or area or
 * else a length, width and depth, and saves the computed water volume to WaterBalance_Database for
 * the current user, zone and work status. The structure list comes either from the server, through
 * request code 2 into onResponse, or from a JSON string cached in AppSettings. It is filtered to
 * drop structures already saved for this user, zone and status, and then fills the spinner along
 * with the parallel arrays filterFormDataArray and seasonPlanningArrayList. Picking an item sets
 * entryMode, switches which input layouts are visible and, through getValues, loads the
 * per-structure capacity, fillings and evaporation that saveDataOffline needs. A nonzero workId in
 * the intent turns the screen into an editor: the stored record is prefilled, its structure is
 * kept in the list and preselected, and saving updates that record instead of inserting a new one.
 */
package com.example.waterbudjetapp.activity.wbdSubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputFilter;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.filters.InputFilterMinMax;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
import com.example.waterbudjetapp.model.ResponseModel;
import com.example.waterbudjetapp.services.APIRequest;
import com.example.waterbudjetapp.util.ApUtil;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class AaSubActKamachaPrakar extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Unlike the bound views, this one is found with findViewById in initView, so initView has to
     * run before setListners attaches its click listener.
     */
    private ImageView ivBack;
    @BindView(R.id.sp_kamachenav)
    Spinner sp_kamachenav;
    @BindView(R.id.et_sathvan)
    EditText et_sathvan;
    @BindView(R.id.et_workarea)
    EditText et_workarea;
    @BindView(R.id.et_available)
    EditText et_available;
    @BindView(R.id.et_serve)
    EditText et_serve;
    @BindView(R.id.et_hecterwork_area)
    EditText et_hecterwork_area;
    @BindView(R.id.et_lambi)
    EditText et_lambi;
    @BindView(R.id.et_rundi)
    EditText et_rundi;
    @BindView(R.id.lambi_label)
    TextView lambi_label;
    @BindView(R.id.rundi_label)
    TextView rundi_label;
    @BindView(R.id.et_kholi)
    EditText et_kholi;
    @BindView(R.id.layout_lambi)
    LinearLayout layout_lambi;
    @BindView(R.id.layout_rundi)
    LinearLayout layout_rundi;
    @BindView(R.id.layout_kholi)
    LinearLayout layout_kholi;
    @BindView(R.id.layout_tcm)
    LinearLayout layout_tcm;
    @BindView(R.id.layout_field)
    LinearLayout layout_field;
    @BindView(R.id.kholi_label)
    TextView kholi_label;
    @BindView(R.id.layout_fieldcount)
    LinearLayout layout_fieldcount;
    @BindView(R.id.layout_sathvan)
    LinearLayout layout_sathvan;
    @BindView(R.id.layout_available)
    LinearLayout layout_available;
    @BindView(R.id.layout_serve)
    LinearLayout layout_serve;
    @BindView(R.id.sankhya)
    TextView sankhya;
    @BindView(R.id.hector)
    TextView hector;
    /**
     * Created in initView. Used to load the edited record, to test which structures are already
     * saved, and to insert or update rows.
     */
    private WaterBalance_Database waterBalanceDB;

    /**
     * Replaced in initView by the kVILLAGE_ID setting.
     */
    private String assignedVillageId = "1";
    /**
     * Holds the "data" array from the last successful structure-list response.
     */
    private JSONArray formDataArray = new JSONArray();
    /**
     * Collects the structures kept for Proposed work after the exclusion test in onResponse;
     * entries are appended with put.
     */
    private JSONArray formDataArrayProposedNew = new JSONArray();
    /**
     * Formats the volume with exactly two decimals, for example 32 becomes "32.00" and 53.76 stays
     * "53.76".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * id is the database row of the edited record and is set only in edit mode. sledWorkId and
     * structure_name_english are set by getValues for the current selection. zonename and
     * workstatus come from the intent.
     */
    private String id, userId, waterbudgetid, roleId, villageCensusCode = "",
            zonename = " ", sledWorkId, structure_name_english,workstatus;
    /**
     * Structures shown after the placeholder, so spinner position p maps to index p - 1 here.
     */
    private JSONArray filterFormDataArray;
    /**
     * Runs parallel to the spinner entries: "निवडा" at index 0, then the structure_type of each
     * listed structure at the same position it has in the spinner.
     */
    private ArrayList<String> seasonPlanningArrayList;
    /**
     * entryMode 0 means count or area entry and 1 means length, width and depth entry. The save
     * path branches on it.
     */
    private int entryMode = 0,workId = 0,editFlag = 0, spinnerposition = 0;
    /**
     * sathvan starts as the per-unit capacity from getValues and is replaced by the parsed
     * et_sathvan text when saving. num_of_filling and evaporation_percentage are set only by
     * getValues, so they stay 0.0 until a selection reaches it, and with 0 fillings every computed
     * volume is 0.
     */
    private double sathvan,num_of_filling,evaporation_percentage;
    /**
     * Starts from the cropSeason extra and is replaced at save by the structure type stored for
     * the selected spinner position.
     */
    private String seasonValue = "";


    /**
     * Reads the intent extras, then prepares views and listeners. After that it either prefills an
     * existing record, building the spinner only from the cached list, or loads a fresh list from
     * the network or the cache for a new entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aa_sub_act_kamacha_prakar);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so callers must pass extras. workstatus is also
        // used later without a null check in several places, so it must be present.
        zonename = getIntent().getExtras().getString("zoneNumber");
        workstatus = getIntent().getExtras().getString("workstatus");
        Log.d("MAYU999","onCreate workstatus=="+workstatus);
        Log.d("MAYU999","onCreate zonename=="+zonename);
        // Bundle.getInt returns 0 for a missing key, so an absent workId means a new entry.
        workId = getIntent().getExtras().getInt("workId");
        seasonValue = getIntent().getExtras().getString("cropSeason");
        Log.d("MAYU111", "seasonValue Prakar==" + seasonValue);
        // The census code read here is overwritten by initView, which runs a few steps later and
        // reads kVILLAGE_CENSUS_CODE.
        SharedPreferences sp = getSharedPreferences("com.pocra.activity.waterbudjetapp", Context.MODE_PRIVATE);
        villageCensusCode = sp.getString("villageCensusCode1", "");
        seasonPlanningArrayList = new ArrayList<>();
        AppSettings.getInstance().setValue(AaSubActKamachaPrakar.this, "kACTIVITY_NUM", "5");
        // Order matters: initView creates waterBalanceDB and finds ivBack, and both the edit block
        // below and setListners use them.
        initView();
        setListners();
        //edit flag
        if (workId != 0) {
            editFlag = 1;
            String worknameid = "0",field_count="",serve_num = "",lambi="",rundi="",kholi="";
            // The record supplies the row id, the structure id in work_name_id and the saved
            // count. The dimension keys are optional and copied into their fields only when
            // present.
            JSONObject jsonWorkObject = waterBalanceDB.getWorkRecord(workId);
            try {
                id = jsonWorkObject.getString("id");
                worknameid = jsonWorkObject.getString("work_name_id");
                field_count = jsonWorkObject.getString("field_count");
                if (jsonWorkObject.has("lambi")) {
                    lambi = jsonWorkObject.getString("lambi");
                    et_lambi.setText(lambi);
                }
                if (jsonWorkObject.has("rundi")) {
                    rundi = jsonWorkObject.getString("rundi");
                    et_rundi.setText(rundi);
                }
                if (jsonWorkObject.has("kholi")) {
                    kholi = jsonWorkObject.getString("kholi");
                    et_kholi.setText(kholi);
                }
            }  catch (JSONException e) {
                e.printStackTrace();
            }

            // Passing the key name as the default lets the check below treat getting it back as
            // meaning nothing was cached.
            String offStructureList = AppSettings.getInstance().getValue(this, "kSTRUCTURE_LIST", "kSTRUCTURE_LIST");
            try {
                if (!offStructureList.equalsIgnoreCase("kSTRUCTURE_LIST")) {
                    JSONArray structureArray = new JSONArray(offStructureList);
                    if (structureArray.length() > 0) {
                        // Passing worknameid keeps the edited structure in the list even though it
                        // is already saved, and records its index in spinnerposition for the
                        // selection below.
                        setStructureDetail(structureArray,editFlag,worknameid);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String mStrType = "",mStrName = "", mStrNameEng = "";
            try {
                // This parse has no guard: with no stored list it throws, the type and names stay
                // empty, and the default labels and count field below apply.
                JSONArray strArray = new JSONArray(offStructureList);
                String structureId = "";
                // Stops at the first structure whose id equals workId and takes its type and both
                // names for the label and field choices that follow.
                for (int p=0;p<strArray.length();p++) {
                    JSONObject strJSON = strArray.getJSONObject(p);
                    structureId = strJSON.getString("id");
                    String strType = strJSON.getString("structure_type")==null ? "" : strJSON.getString("structure_type");
                    String strName = strJSON.getString("structure_name_marathi")==null ? "" : strJSON.getString("structure_name_marathi");
                    String strNameEng = strJSON.getString("structure_name_english") ==null ? "" : strJSON.getString("structure_name_english") ;
                    if (structureId.equalsIgnoreCase(String.valueOf(workId))) {
                        mStrType = strType;
                        mStrName = strName;
                        mStrNameEng = strNameEng;
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Adds 1 to skip the placeholder. If the edited structure is the second one kept,
            // spinnerposition is 1 and the spinner selects position 2. The selection also fires
            // onItemSelected, which calls getValues and loads the fillings and evaporation that
            // saving depends on.
            sp_kamachenav.setSelection(spinnerposition + 1);
            // Only this area-treatment structure measures its area in running metres; every other
            // structure shows hectares.
            if (mStrType.equalsIgnoreCase("Area_Treatment") && mStrName.equalsIgnoreCase("गुरे प्रतिबंधक चर")) {
                hector.setText("रनींग मीटर मधे");
            } else {
                hector.setText("क्षेत्र(हे) हेक्टर");
            }

            // The same maximums and labels are applied in onItemSelected for these two
            // dimension-entry structures, so both places must change together.
            if (mStrName.equals("नाला खोलीकरण")) {
                et_lambi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "400")});
                et_rundi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "28")});
                et_kholi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "3")});

                lambi_label.setText("लांबी (कमाल  ४०० मीटर)");
                rundi_label.setText("रुंदी (कमाल  २८ मीटर)");
                kholi_label.setText("खोली (कमाल  ३ मीटर)");

                sankhya.setText("कामाची संख्या");
            } else if (mStrNameEng.equalsIgnoreCase("Recharge Trench with Recharge Shaft")) {
                et_lambi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "50")});
                et_rundi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10")});
                et_kholi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "2")});

                lambi_label.setText("लांबी (कमाल  ५० मीटर)");
                rundi_label.setText("रुंदी (कमाल  १० मीटर)");
                kholi_label.setText("खोली (कमाल  २ मीटर)");

                sankhya.setText("कामाची संख्या");
            } else {
                sankhya.setText("संख्या");
            }

            // Because && binds tighter than ||, either type-and-name pair alone selects the
            // dimension fill. Area-treatment records put the saved count into the hectare field,
            // and everything else puts it into et_workarea together with the serve number passed
            // in the intent.
            if (mStrType.equalsIgnoreCase("Drainline") && mStrName.equalsIgnoreCase("नाला खोलीकरण")
                    || (mStrType.equalsIgnoreCase("Ground water recharge") && mStrNameEng.equalsIgnoreCase("Recharge Trench with Recharge Shaft"))) {
                et_lambi.setText(lambi);
                et_rundi.setText(rundi);
                et_kholi.setText(kholi);
                sankhya.setText("कामाची संख्या");
            } else  if (mStrType.equalsIgnoreCase("Area_Treatment")) {
                et_hecterwork_area.setText(field_count);
                serve_num = getIntent().getExtras().getString("serve_num");
            } else {
                et_workarea.setText(field_count);
                serve_num = getIntent().getExtras().getString("serve_num");
            }
            // The serve field is filled only for Proposed work; for other statuses serve_num is
            // not shown.
            if (workstatus.equalsIgnoreCase("Proposed")) {
                et_serve.setText(serve_num);
            }
        } else {
            // New entry: only Actual and Proposed load a structure list. Any other status leaves
            // the spinner without an adapter.
            if (workstatus.equals("Actual") || workstatus.equals("Proposed")) {
                if (ApUtil.isNetworkAvailable(this)) {
                    // The reply arrives later in onResponse, which builds the spinner, so the
                    // spinner is empty until then.
                    getStructureListRequest();
                } else {
                    String offStructureList = AppSettings.getInstance().getValue(this, "kSTRUCTURE_LIST", "kSTRUCTURE_LIST");
                    try {
                        if (!offStructureList.equalsIgnoreCase("kSTRUCTURE_LIST")) {
                            JSONArray structureArray = new JSONArray(offStructureList);
                            if (structureArray.length() > 0) {
                                // Offline fallback uses the cached list with the plain filter,
                                // since there is no edited structure to keep.
                                setStructureDetail(structureArray);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Looks up the database, stored user, role, village ids and the back arrow. It also locks the
     * form for the view-only roles and sets the fixed input limits.
     */
    private void initView() {
        waterBalanceDB = WaterBalance_Database.getInstance(this);
        // The key name is the default, so getting it back means no user id is stored and userId
        // stays null.
        String uId = AppSettings.getInstance().getValue(this, "kUSER_ID", "kUSER_ID");
        if (!uId.equalsIgnoreCase("kUSER_ID"))
            userId = uId;
        waterbudgetid = "1";
        ivBack = findViewById(R.id.iv_back);

        String uRole = AppSettings.getInstance().getValue(this, "kROLE_ID", "kROLE_ID");
        if (!uId.equalsIgnoreCase("kROLE_ID"))
            roleId = uRole;

        // Runs after onCreate read the shared-preferences census code, so this value is the one
        // used when saving.
        villageCensusCode = AppSettings.getInstance().getValue(this, "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE");
        assignedVillageId = AppSettings.getInstance().getValue(this, "kVILLAGE_ID", "kVILLAGE_ID");



        // For roles 6 and 129 the form is view-only, with selection, most inputs and save disabled.
        if (roleId.equalsIgnoreCase("6") || roleId.equalsIgnoreCase("129")) {
            sp_kamachenav.setEnabled(false);
            et_lambi.setEnabled(false);
            layout_lambi.setEnabled(false);
            layout_rundi.setEnabled(false);
            layout_kholi.setEnabled(false);
            layout_tcm.setEnabled(false);
            et_rundi.setEnabled(false);
            et_kholi.setEnabled(false);
            layout_field.setEnabled(false);
            et_available.setEnabled(false);
            et_hecterwork_area.setEnabled(false);
            layout_sathvan.setEnabled(false);
            layout_available.setEnabled(false);
            layout_fieldcount.setEnabled(false);
            btn_save.setEnabled(false);
        } else {
            roleId = uRole;
        }

        // Limits the count field with InputFilterMinMax, using bounds 0 and 9999.
        et_workarea.setFilters(new InputFilter[]{new InputFilterMinMax("0", "9999")});

        // Depth can never be typed. Its value comes from the selection, "3" or "2", or from the
        // edited record.
        et_kholi.setEnabled(false);



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Save goes straight to saveDataOffline, which does all validation and shows its own messages.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                finish();
                break;
            case R.id.btn_save:
                saveDataOffline();
                break;
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Posts the structure-list request with request code 2, which onResponse checks. Any exception
     * is only printed, leaving the spinner without items.
     */
    private void getStructureListRequest() {
        try {
            if (isNetworkAvailable()) {
                AppinventorApi api = new AppinventorApi(this, "https://api.example/", "", "Please Wait...", true);
                Log.d("MAYUUU","API=="+api);
                Retrofit retrofit = api.getRetrofitInstance();
                APIRequest apiRequest = retrofit.create(APIRequest.class);
                Call<JsonObject> responseCall = apiRequest.getWorkTypeRequestNew();
                DebugLog.getInstance().d("get_day3_act2_structure_list_param=" + responseCall.request().toString());
                DebugLog.getInstance().d("get_day3_act2_structure_list_param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
                api.postRequest(responseCall, this, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListners() {
        ivBack.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // Every selection recomputes the visible layouts and, for real items, reloads the
        // structure constants through getValues.
        sp_kamachenav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try {
                    // Reset so each selection starts in count or area mode; only the dimension
                    // branch below sets 1.
                    entryMode = 0;
                    JSONObject jsonObject = new JSONObject();
                    if (position > 0) {
                        // Positions are offset by one for the placeholder, so position 3 reads
                        // index 2 of filterFormDataArray.
                        jsonObject = (JSONObject) filterFormDataArray.get(position - 1);
                        if (workstatus.equalsIgnoreCase("Proposed")) {
                            layout_serve.setVisibility(View.VISIBLE);
                        } else {
                            layout_serve.setVisibility(View.GONE);
                        }
                    }
                    String structureName = jsonObject.getString("structure_name_marathi");
                    String structureNameEng = jsonObject.getString("structure_name_english");
                    String structureType = jsonObject.getString("structure_type");
                    String structureUnit = jsonObject.getString("storage_capacity_unit");

                    Log.d("Mayu","structureName = "+structureName);
                    Log.d("Mayu","structureNameEng = "+structureNameEng);
                    Log.d("Mayu","structureType = "+structureType);
                    // With && binding first, the Drainline check applies only to "कोल्हापूर
                    // बंधारा"; the other five names enable the capacity field whatever their type.
                    // Earthen and cement bunds get a maximum of 99, the rest 999.
                    if (structureType.equalsIgnoreCase("Drainline") && structureName.equals("कोल्हापूर बंधारा") ||
                            structureName.equals("विहीर पुनर्भरण") || structureName.equals("गाव तलाव") ||
                            structureName.equals("पाझर तलाव") ||      structureName.equals("माती नाला बांध")
                          || structureName.equals("सिमेंट नाला बांध") ) {



                        if (structureName.equals("कोल्हापूर बंधारा")) {
                            et_sathvan.setEnabled(true);
                            Log.d("structureName251New", "" + structureName);
                            et_sathvan.setFilters(new InputFilter[]{new InputFilterMinMax("0", "999")});
                        } else if (structureName.equals("विहीर पुनर्भरण")) {
                            et_sathvan.setEnabled(true);
                            et_sathvan.setFilters(new InputFilter[]{new InputFilterMinMax("0", "999")});
                            String strSathvan = et_sathvan.getText().toString();
                            Log.d("Mayu","strSathvan="+strSathvan);
                        } else if (structureName.equals("गाव तलाव") || structureName.equals("पाझर तलाव")) {
                            Log.d("Mayu","selected="+structureName);
                            et_sathvan.setEnabled(true);
                            et_sathvan.setFilters(new InputFilter[]{new InputFilterMinMax("0", "999")});
                        } else if (structureName.equalsIgnoreCase("माती नाला बांध") || structureName.equalsIgnoreCase("सिमेंट नाला बांध")) {
                            et_sathvan.setEnabled(true);
                            et_sathvan.setFilters(new InputFilter[]{new InputFilterMinMax("0", "99")});
                        }
                    } else {
                        Log.d("Mayu","Called false");
                    }

                    // Same label switch as in edit mode, chosen from the selected item instead of
                    // the stored record.
                    if (structureType.equalsIgnoreCase("Area_Treatment") && structureName.equalsIgnoreCase("गुरे प्रतिबंधक चर")) {
                        hector.setText("रनींग मीटर मधे");
                    } else {
                        hector.setText("क्षेत्र(हे) हेक्टर");
                    }

                    if (position == 0) {
                        layout_lambi.setVisibility(View.GONE);
                        layout_kholi.setVisibility(View.GONE);
                        layout_tcm.setVisibility(View.GONE);
                        layout_field.setVisibility(View.GONE);
                        layout_sathvan.setVisibility(View.GONE);
                        layout_available.setVisibility(View.GONE);
                        layout_fieldcount.setVisibility(View.GONE);
                        layout_rundi.setVisibility(View.GONE);
                        btn_save.setVisibility(View.GONE);
                        layout_fieldcount.setVisibility(View.GONE);
                    } else if (structureName.equals("नाला खोलीकरण") || structureNameEng.equalsIgnoreCase("Recharge Trench with Recharge Shaft")) {
                        entryMode = 1;
                        layout_field.setVisibility(View.GONE);
                        layout_sathvan.setVisibility(View.GONE);
                        layout_fieldcount.setVisibility(View.GONE);
                        layout_available.setVisibility(View.GONE);

                        layout_lambi.setVisibility(View.VISIBLE);
                        layout_rundi.setVisibility(View.VISIBLE);
                        layout_kholi.setVisibility(View.VISIBLE);
                        layout_fieldcount.setVisibility(View.VISIBLE);

                        if (structureName.equals("नाला खोलीकरण")) {

                            lambi_label.setText("लांबी (कमाल  ४०० मीटर)");
                            rundi_label.setText("रुंदी (कमाल  २८ मीटर)");
                            kholi_label.setText("खोली (कमाल  ३ मीटर)");

                            sankhya.setText("कामाची संख्या");
                            et_lambi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "400")});
                            et_rundi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "28")});
                            et_kholi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "3")});
                            // Depth is preset because et_kholi is always disabled. 3 m matches
                            // this structure's maximum.
                            et_kholi.setText("3");

                        } else if (structureNameEng.equalsIgnoreCase("Recharge Trench with Recharge Shaft")) {

                            lambi_label.setText("लांबी (कमाल  ५० मीटर)");
                            rundi_label.setText("रुंदी (कमाल  १० मीटर)");
                            kholi_label.setText("खोली (कमाल  २ मीटर)");

                            sankhya.setText("कामाची संख्या");

                            et_lambi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "50")});
                            et_rundi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10")});
                            et_kholi.setFilters(new InputFilter[]{new InputFilterMinMax("0", "2")});

                            // Preset depth of 2 m, the maximum for this structure, since the depth
                            // field cannot be edited.
                            et_kholi.setText("2");

                        } else {
                            sankhya.setText("संख्या");
                        }
                        getValues(position);
                        // Reminds the user that dimensions are entered in metres, with the
                        // metre-to-feet factor.
                        Toasty.info(AaSubActKamachaPrakar.this, "लांबी, रुंदी, खोली (मीटर) \n" +
                                "मधे भरावी \n " +
                                "१ मीटर = ३.२८ फुट", Toast.LENGTH_LONG, true).show();
                    } else if (!structureUnit.equals("संख्या")) {
                        layout_lambi.setVisibility(View.GONE);
                        layout_rundi.setVisibility(View.GONE);
                        layout_kholi.setVisibility(View.GONE);
                        layout_tcm.setVisibility(View.GONE);
                        layout_fieldcount.setVisibility(View.GONE);

                        layout_field.setVisibility(View.VISIBLE);
                        layout_sathvan.setVisibility(View.VISIBLE);
                        getValues(position);
                    } else if (structureUnit.equals("संख्या")) {
                        layout_lambi.setVisibility(View.GONE);
                        layout_rundi.setVisibility(View.GONE);
                        layout_kholi.setVisibility(View.GONE);
                        layout_tcm.setVisibility(View.GONE);
                        layout_field.setVisibility(View.GONE);

                        layout_fieldcount.setVisibility(View.VISIBLE);
                        layout_sathvan.setVisibility(View.VISIBLE);

                        getValues(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }

    /**
     * Reads the structure at position - 1. It copies the per-unit capacity into et_sathvan, which
     * saving re-reads, stores the id and English name for the row, and parses fillings and
     * evaporation from their string values.
     */
    private void getValues(int position) {
        try {
            JSONObject jsonObject = (JSONObject) filterFormDataArray.get(position - 1);
            et_sathvan.setText(jsonObject.getString("storage_capacity_per_unit"));
            sledWorkId = jsonObject.getString("id");
            structure_name_english = jsonObject.getString("structure_name_english");
            sathvan = jsonObject.getDouble("storage_capacity_per_unit");
            num_of_filling = Double.parseDouble(jsonObject.getString("number_of_fillings"));
            evaporation_percentage = Double.parseDouble(jsonObject.getString("evaporation_percent"));
            // Reached only when every read above succeeds, so a JSONException leaves the save
            // button's visibility as it was.
            btn_save.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Validates the inputs for the current entryMode, computes the volume in tcm, then inserts a
     * new row or updates the edited one. On success it closes the activity; on failure it shows a
     * retry message.
     */
    private void saveDataOffline() {
        double totAvailbleWater = 0.0;
        boolean insertFlag = false;
        double fieldcount1;
        String fieldcount = "";
        double lambi = 0.0, rundi = 0.0, kholi = 0.0;
        String serve_num = et_serve.getText().toString().trim();

        // For an ArrayAdapter the item id equals the position, so 0 is the "निवडा" placeholder.
        if ((sp_kamachenav.getSelectedItemId() != 0.0)) {
            String kamacheNav = String.valueOf(sp_kamachenav.getSelectedItem());
            // Count or area mode: volume = capacity × count × fillings × (100 - evaporation) /
            // 100. For example, capacity 10, count 2, 2 fillings and 20% evaporation give 40 × 0.8
            // = 32, saved as "32.00".
            if (entryMode == 0) {
                if (!et_workarea.getText().toString().trim().equals("") && !et_sathvan.getText().toString().equals("")) {
                    fieldcount = et_workarea.getText().toString().trim();
                    fieldcount1 = Double.parseDouble(fieldcount);
                    sathvan = Double.parseDouble(et_sathvan.getText().toString().trim());
                    double tcmval = sathvan * fieldcount1*num_of_filling;
                    double temp = 100 - evaporation_percentage;
                    double temp1 = temp / 100.0;
                    totAvailbleWater = tcmval*temp1;
                    insertFlag = true;
                }

                // fieldcount stays empty when the count field or the capacity is blank, so the
                // hectare field is tried next; when both fields are filled the count field wins.
                if (fieldcount.equals("")) {
                    if (!et_hecterwork_area.getText().toString().trim().equals("") && !et_sathvan.getText().toString().equals("")) {
                        fieldcount = et_hecterwork_area.getText().toString().trim();
                        fieldcount1 = Double.parseDouble(et_hecterwork_area.getText().toString().trim());
                        sathvan = Double.parseDouble(et_sathvan.getText().toString().trim());
                        double tcmval = sathvan * fieldcount1*num_of_filling;
                        double temp = 100 - evaporation_percentage;
                        double temp1 = temp / 100.0;
                        totAvailbleWater = tcmval*temp1;
                        insertFlag = true;
                    } else {
                        UIToastMessage.show(this, "All fields are mandatory");
                        insertFlag = false;
                    }
                }
            } else if (entryMode == 1) {
                String a_lambi = et_lambi.getText().toString().trim();
                String a_rundi = et_rundi.getText().toString().trim();
                String a_kholi = et_kholi.getText().toString().trim();
                String a_workarea = et_workarea.getText().toString().trim();
                if (a_lambi.equalsIgnoreCase("")) {
                    UIToastMessage.show(this, "All fields are mandatory");
                } else if (a_rundi.equalsIgnoreCase("")) {
                    UIToastMessage.show(this, "All fields are mandatory");
                } else if (a_kholi.equalsIgnoreCase("")) {
                    UIToastMessage.show(this, "All fields are mandatory");
                } else if (a_workarea.equalsIgnoreCase("")) {
                    UIToastMessage.show(this, "All fields are mandatory");
                } else {
                    // Compared with the displayed Marathi name. Volume = l × w × d / 1000 × count
                    // × fillings × (1 - evaporation / 100). For 400 × 28 × 3 with count 1, 2
                    // fillings and 20% evaporation: 33.6 × 2 × 0.8 = 53.76.
                    if (kamacheNav.equalsIgnoreCase("नाला खोलीकरण")) {
                        lambi = Double.parseDouble(a_lambi);
                        rundi = Double.parseDouble(a_rundi);
                        kholi = Double.parseDouble(a_kholi);
                        fieldcount1 = Double.parseDouble(a_workarea);
                        double tempval = lambi * rundi * kholi;
                        // The dimensions are saved as text such as "400.0x28.0x3.0" in place of a
                        // count.
                        fieldcount = lambi + "x" + rundi + "x" + kholi;
                        double tcmval =  (tempval / 1000)*fieldcount1;
                        double temp = 100 - evaporation_percentage;
                        double temp1 = temp / 100.0;
                        totAvailbleWater = num_of_filling*(tcmval*temp1);
                    } else {
                        lambi = Double.parseDouble(a_lambi);
                        rundi = Double.parseDouble(a_rundi);
                        kholi = Double.parseDouble(a_kholi);
                        fieldcount1 = Double.parseDouble(a_workarea);

                        double tempval = lambi * rundi * kholi;
                        fieldcount = lambi + "x" + rundi + "x" + kholi;
                        double tcmval = tempval / 1000;
                        // Other dimension structures add a factor of 1.2. For 50 × 10 × 2 with
                        // count 3, 1 filling and 10% evaporation: 1 × 1.2 × 3 × 0.9 = 3.24.
                        tcmval = (tcmval * 1.2)*fieldcount1;
                        double temp = 100 - evaporation_percentage;
                        double temp1 = temp / 100.0;
                        totAvailbleWater = num_of_filling*(tcmval*temp1);
                    }
                    insertFlag = true;
                }
            }

            String tcm = decimalFormat.format(totAvailbleWater);

            if (insertFlag) {
                Boolean result = false;
                // Proposed work cannot be saved without a serve number, even after the volume has
                // been computed.
                if (workstatus.equalsIgnoreCase("Proposed") && serve_num.equalsIgnoreCase("")) {
                    UIToastMessage.show(this, "Input Serve number");
                } else {
                    // pos is the spinner position, which indexes seasonPlanningArrayList directly
                    // because index 0 there is also the placeholder. If the list is empty, the
                    // earlier seasonValue is kept.
                    int pos = Integer.parseInt(String.valueOf(sp_kamachenav.getSelectedItemId()));
                    if (workstatus.equals("Actual") || workstatus.equals("Proposed")) {
                        if (seasonPlanningArrayList.size() > 0) {
                            seasonValue = seasonPlanningArrayList.get(pos);
                            Log.d("MAYU111","seasonValue pik 1=="+seasonValue);
                        }
                    }
                        if (editFlag == 1) {
                            // Edit mode updates the row loaded in onCreate, identified by id. The
                            // dimensions are passed as text with a leading space, so count mode
                            // sends " 0.0".
                            result = waterBalanceDB.updateWorkFormDetail(id, userId, villageCensusCode, kamacheNav, structure_name_english, sledWorkId, fieldcount, sathvan + "", tcm, " "+ lambi, " "+ rundi, " "+ kholi, zonename, serve_num, workstatus,"0");
                        } else {
                            Log.d("MAYU999", "userId=" + userId + "villageCensusCode=" + villageCensusCode + "kamacheNav=" + kamacheNav +
                                    "structure_name_english=" + structure_name_english + "sledWorkId=" + sledWorkId + "fieldcount=" +fieldcount + "sathvan"+
                                    sathvan+ "tcm="+tcm+"lambi="+lambi+"rundi="+rundi+"kholi="+kholi+
                                    "zonename="+zonename+"serve_num="+serve_num+"workstatus="+workstatus);
                            // New entry: inserts a row with the same fields and no row id.
                            result = waterBalanceDB.insertWorkFormDetail(userId, villageCensusCode, kamacheNav, structure_name_english, sledWorkId, fieldcount, sathvan + "", tcm, " " + lambi, " " + rundi, " " + kholi, zonename, serve_num, workstatus,"0");
                        }
                    // Only a true result from the database call closes the screen; otherwise the
                    // user can change the inputs and retry.
                    if (result) {
                        UIToastMessage.show(this, "Data Saved Successfully");
                        ApUtil.hideKeyboard(AaSubActKamachaPrakar.this);
                        finish();
                    } else
                        UIToastMessage.show(this, "Try Again");
                }
            }
        } else
            UIToastMessage.show(this, "All fields are mandatory");
    }

    /**
     * Edit-mode list builder. It does not clear seasonPlanningArrayList and relies on the fresh
     * list made in onCreate, since this path runs once per screen.
     */
    private void setStructureDetail(JSONArray structureArray, int editFlag,String worknameid) {
        ArrayList<String> spinnerArray = new ArrayList<>();
        spinnerArray.add(0, "निवडा");
        seasonPlanningArrayList.add(0,"निवडा");
        filterFormDataArray = new JSONArray();
        // Only structures not yet saved for this zone are offered; in edit mode the edited one stays
        if (editFlag == 1) {
            filterFormDataArray = dataArrayWithoutSelectedItem(structureArray,worknameid);
        } else {
            filterFormDataArray = dataArrayWithoutSelectedItem(structureArray);
        }

        for (int j = 0; j < filterFormDataArray.length(); j++) {
            try {
                JSONObject jsonObject1 = (JSONObject) filterFormDataArray.get(j);
                spinnerArray.add(jsonObject1.getString("structure_name_marathi"));
                // Inserting at j + 1 keeps this list aligned with spinnerArray, whose index 0 is
                // the placeholder.
                seasonPlanningArrayList.add(j+1,jsonObject1.getString("structure_type"));
                // Serve visibility is set inside the loop, so an empty filtered list leaves it
                // unchanged.
                if (workstatus.equalsIgnoreCase("Proposed")) {
                    layout_serve.setVisibility(View.VISIBLE);
                } else {
                    layout_serve.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        sp_kamachenav.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Clears seasonPlanningArrayList first so a repeated call cannot shift positions against the
     * new spinner entries.
     */
    private void setStructureDetail(JSONArray structureArray) {
        ArrayList<String> spinnerArray = new ArrayList<>();
        seasonPlanningArrayList.clear();
        spinnerArray.add(0, "निवडा");
        seasonPlanningArrayList.add(0,"निवडा");
        filterFormDataArray = dataArrayWithoutSelectedItem(structureArray);
        for (int j = 0; j < filterFormDataArray.length(); j++) {
            try {
                JSONObject jsonObject1 = (JSONObject) filterFormDataArray.get(j);
                spinnerArray.add(jsonObject1.getString("structure_name_marathi"));
                seasonPlanningArrayList.add(j+1, jsonObject1.getString("structure_type"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        Log.d("MAYU999","setStructureDetail Jsonarray="+spinnerArray);
        sp_kamachenav.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Accepts the reply only when ResponseModel reports success. It reads the "data" array and
     * builds the spinner from it, dropping some structures for Proposed work.
     */
    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // Request code 2 matches the one passed to postRequest in getStructureListRequest.
        if (requestCode == 2) {
            try {
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.isStatus()) {
                    formDataArray = jsonObject.getJSONArray("data");
                    for (int j = 0; j < formDataArray.length(); j++) {
                        JSONObject structure = formDataArray.getJSONObject(j);
                        int structureId = structure.getInt("id");
                        String name = structure.getString("structure_name_english");
                        //proposed new
                        if (workstatus.equalsIgnoreCase("Proposed") && structureId != 8 && !name.equalsIgnoreCase("KT Weir") && structureId != 9 && !name.equalsIgnoreCase("Community Farm Pond - with lining (100x100x3 meter)") && structureId != 10 && !name.equalsIgnoreCase("Community Farm Pond - without lining (100x100x3 meter)") && structureId != 14 && !name.equalsIgnoreCase("Village Pond") && structureId != 15 && !name.equalsIgnoreCase("Percolation Tank") && structureId != 21 && !name.equalsIgnoreCase("borewells")) {
                            formDataArrayProposedNew.put(structure);
                        }
                        Log.d("loopcounts", "" + j);
                    }
                    // Proposed uses the reduced array; Actual uses the full server list.
                    if (workstatus.equalsIgnoreCase("Proposed")) {
                        setStructureDetail(formDataArrayProposedNew);
                    } else {
                        setStructureDetail(formDataArray);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are ignored: no message is shown and the spinner stays without items.
     */
    @Override
    public void onFailure(Object call, Throwable throwable, int requestCode) {

    }

    /**
     * Keeps the structure whose id equals worknameId and stores its index among the kept items in
     * spinnerposition; every other structure is kept only if it is not yet saved for this user,
     * zone and status. For example, with A saved, B edited and C unsaved, the result is [B, C] and
     * spinnerposition is 0.
     */
    private JSONArray dataArrayWithoutSelectedItem(JSONArray dataArray, String worknameId) {
        JSONArray newJsonArray = new JSONArray();
        int i=0,count = 0;
        try {
            while (dataArray.length() > i) {
                JSONObject jsonObject = dataArray.getJSONObject(i);
                String itemId = jsonObject.getString("id");
                if (itemId.equals(worknameId)) {
                    newJsonArray.put(jsonObject);
                    spinnerposition = count;
                    count++;
                } else {
                    if (!waterBalanceDB.isWorkIdExist(userId, zonename, workstatus, itemId)) {
                        count++;
                        newJsonArray.put(jsonObject);
                    }
                }
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newJsonArray;
    }

    /**
     * Keeps only structures not yet saved for this user, zone and status, in their original order.
     * A JSONException ends the loop and returns the items kept so far.
     */
    private JSONArray dataArrayWithoutSelectedItem(JSONArray dataArray) {
        JSONArray newJsonArray = new JSONArray();
        int i=0;
        try {
            while (dataArray.length() > i) {
                JSONObject jsonObject = dataArray.getJSONObject(i);
                String itemId = jsonObject.getString("id");
                if (!waterBalanceDB.isWorkIdExist(userId, zonename, workstatus, itemId)) {
                    newJsonArray.put(jsonObject);
                }
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newJsonArray;
    }
}
