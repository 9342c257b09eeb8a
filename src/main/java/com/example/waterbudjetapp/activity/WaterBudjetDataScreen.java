/*
 * Gathers a village's water budget from two sources. The server supplies the village detail, the
 * long kharif crops and the reference lists, and the local WaterBalance_Database supplies the rows
 * the entry screens save. onCreate reads the user and village from AppSettings and, when online,
 * posts requests 1, 2, 4, 5 and 6; offline, it shows the cached village row instead. The detail
 * reply sets zone and dccStatus, caches the row and then reloads the lists, because the database
 * rows are looked up by zone and the adapters take dccStatus. onResume reloads the lists as well,
 * and request 3 submits everything through the static waterBudgetBody, which PraposedNRMStructure
 * also calls.
 */
package com.example.waterbudjetapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.WBDReport.KharipWaterBalanceReport;
import com.example.waterbudjetapp.activity.WBDReport.RabbiWaterBalanceReport;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
import com.example.waterbudjetapp.activity.wbdSubActivity.AaSubActAstitwatilPik;
import com.example.waterbudjetapp.activity.wbdSubActivity.AaSubActKamachaPrakar;
import com.example.waterbudjetapp.adapter.CropListAdapter;
import com.example.waterbudjetapp.adapter.CropRabiListAdapter;
import com.example.waterbudjetapp.adapter.KharifLongAnualCropsAdapter;
import com.example.waterbudjetapp.adapter.WorkTypeAdapter;
import com.example.waterbudjetapp.databinding.ActivityWaterBudjetDataScreenBinding;
import com.example.waterbudjetapp.model.CropModel;
import com.example.waterbudjetapp.model.ResponseModel;
import com.example.waterbudjetapp.model.WorkTypeModel;
import com.example.waterbudjetapp.services.APIRequest;
import com.example.waterbudjetapp.util.ApUtil;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The village's water budget data: its area, rainfall and year, the saved kharif (actual) and rabi
 * (planned) crops and land uses and the actual and proposed works, with buttons to add them, to
 * submit them and to open the water balance reports. KharipDataNew and RabiDataNew are this screen
 * under the names the list adapters restart after a delete.
 */
public class WaterBudjetDataScreen extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {

    // The views KharipDataNew_ViewBinding and RabiDataNew_ViewBinding bind; filled from the binding
    // here, and bound again by ButterKnife when the screen runs under those names.
    Button btn_kamachaprakar, btn_save, btn_submit, btn_actualpikachiyadi, btn_landuselist,
            btn_pikachiyadi, btn_planninglanduselist;
    ImageView iw_water, iw_crop;
    TextView tv_zonefield, tv_year, tv_yearlyrainfall, tv_actual_total_area, tv_planning_total_area,
            tv_planning_total_formula_area;

    /**
     * Inflated in onCreate, and it supplies every view on this screen.
     */
    private ActivityWaterBudjetDataScreenBinding binding;
    /**
     * The same database instance the entry screens and PraposedNRMStructure obtain through
     * getInstance.
     */
    private WaterBalance_Database mlpDB;
    /**
     * The census code and village id hold their key names as text when nothing was stored, because
     * each key is passed as its own default.
     */
    private String userId, villageCensusCode, villageId;
    // The zone the entry screens store rows under: the village name of the village details.
    private String zone = "";
    /**
     * The first onResume builds the adapters with this initial value. setDetail replaces it and
     * then rebuilds them.
     */
    private String dccStatus = "";
    /**
     * Formats to two decimals, so 3.456 shows as 3.46. DecimalFormat uses the device locale's
     * decimal separator.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    // The kharif and rabi crop lists, cached together as kCROP_LIST.
    private final JSONArray cropList = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView, and its root becomes the content view.
        binding = ActivityWaterBudjetDataScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        // This must follow setContentView, since both the binding fields and ButterKnife need the
        // inflated views.
        bindViews();
        mlpDB = WaterBalance_Database.getInstance(this);

        // Unset settings come back as the key itself; userId then stays null, as in the entry screens.
        String uId = AppSettings.getInstance().getValue(this, "kUSER_ID", "kUSER_ID");
        if (!uId.equalsIgnoreCase("kUSER_ID")) {
            userId = uId;
        }
        villageCensusCode = AppSettings.getInstance().getValue(this, "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE");
        villageId = AppSettings.getInstance().getValue(this, "kVILLAGE_ID", "kVILLAGE_ID");

        // Every clickable view routes to the one onClick, which tells them apart by view id.
        for (View v : new View[]{binding.ivBack, binding.ivReport, binding.rlCrop, binding.rlWaterbudget,
                binding.rlProposed, binding.lll, btn_actualpikachiyadi, btn_landuselist, btn_pikachiyadi,
                btn_planninglanduselist, btn_kamachaprakar, binding.btnProposedkamachaprakar,
                findViewById(R.id.btn_praposed_nrm), btn_save, btn_submit, binding.btnViewKharifWbdReport,
                binding.btnViewRabbiWbdReport}) {
            v.setOnClickListener(this);
        }
        // All seven lists are vertical.
        for (RecyclerView rv : new RecyclerView[]{binding.croplistRvActivities, binding.recyclerLanduselist,
                binding.recyclerCroplist, binding.recyclerPlanniglanduselist, binding.croplistRvKharipActivities,
                binding.day1ActivitiesRvActivities, binding.proposedRvActivities}) {
            rv.setLayoutManager(new LinearLayoutManager(this));
        }

        // The three groups of requests run independently, so their replies can arrive in any
        // order.
        if (ApUtil.isNetworkAvailable(this)) {
            getVillageDetailRequest();
            getLongKharifAnnualCropRequest();
            getListRequests();
        } else {
            // Offline: the village row cached by an earlier visit
            JSONArray zones = mlpDB.getZoneDetail(userId, villageCensusCode);
            for (int i = 0; i < zones.length(); i++) {
                try {
                    JSONObject row = zones.getJSONObject(i);
                    // With several cached rows, the last one sets zone. onResume runs after
                    // onCreate, so loadLists then queries with this zone.
                    zone = row.getString("zone_name");
                    // The cached row has no monsoon year, so the year label shows with nothing
                    // after it.
                    showDetail(row.getString("zone_area"), row.getString("zone_rainfall"), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void bindViews() {
        btn_kamachaprakar = binding.btnKamachaprakar;
        btn_save = binding.btnSave;
        btn_submit = binding.btnSubmit1;
        btn_actualpikachiyadi = binding.btnActualpikachiyadi;
        btn_landuselist = binding.btnLanduselist;
        btn_pikachiyadi = binding.btnPikachiyadi;
        btn_planninglanduselist = binding.btnPlanninglanduselist;
        iw_water = binding.iwWater;
        iw_crop = binding.iwCrop;
        tv_zonefield = binding.tvZonefield;
        tv_year = binding.tvYear;
        tv_yearlyrainfall = binding.tvYearlyrainfall;
        tv_actual_total_area = binding.tvActualTotalArea;
        tv_planning_total_area = binding.tvPlanningTotalArea;
        tv_planning_total_formula_area = binding.tvPlanningTotalFormulaArea;
        // Binds nothing for WaterBudjetDataScreen itself, which has no _ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows what the entry screens saved meanwhile.
        loadLists();
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the views registered in onCreate.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_report:
                startActivity(new Intent(this, KharipReportButton.class));
                break;
            // The view with id lll opens KharipDataDetails.
            case R.id.lll:
                startActivity(new Intent(this, KharipDataDetails.class));
                break;
            // The three section headers each show or hide their section and turn its arrow.
            case R.id.rl_crop:
                toggle(binding.llCrop, iw_crop);
                break;
            case R.id.rl_waterbudget:
                toggle(binding.llWaterfieldlayout, iw_water);
                break;
            case R.id.rl_proposed:
                toggle(binding.llProposedlayout, binding.iwProposed);
                break;
            case R.id.btn_actualpikachiyadi:
                openCropEntry("Actual");
                break;
            case R.id.btn_landuselist:
                openCropEntry("Land");
                break;
            case R.id.btn_pikachiyadi:
                openCropEntry("Planned");
                break;
            case R.id.btn_planninglanduselist:
                openCropEntry("PlanningLand");
                break;
            case R.id.btn_kamachaprakar:
                openWorkEntry("Actual");
                break;
            case R.id.btn_proposedkamachaprakar:
                openWorkEntry("Proposed");
                break;
            case R.id.btn_praposed_nrm:
                startActivity(new Intent(this, PraposedNRMStructure.class));
                break;
            // Save and submit both post the same request 3.
            case R.id.btn_save:
            case R.id.btn_submit1:
                addWaterBudgetRequest();
                break;
            case R.id.btn_View_Kharif_wbdReport:
                startActivity(new Intent(this, KharipWaterBalanceReport.class));
                break;
            case R.id.btn_View_Rabbi_wbdReport:
                startActivity(new Intent(this, RabbiWaterBalanceReport.class));
                break;
        }
    }

    /**
     * Flips a section between shown and hidden.
     */
    private void toggle(View section, ImageView icon) {
        // Any state other than VISIBLE, INVISIBLE included, counts as closed and opens the
        // section.
        boolean open = section.getVisibility() != View.VISIBLE;
        section.setVisibility(open ? View.VISIBLE : View.GONE);
        icon.setRotation(open ? 180 : 0);
    }

    /**
     * The four status strings sent from here are the same keys loadLists groups crop rows by.
     */
    private void openCropEntry(String cropStatus) {
        Intent intent = new Intent(this, AaSubActAstitwatilPik.class);
        intent.putExtra("cropstatus", cropStatus);
        intent.putExtra("zoneNumber", zone);
        startActivity(intent);
    }

    /**
     * loadLists puts rows with the status Proposed in the proposed list and every other status in
     * the actual list.
     */
    private void openWorkEntry(String workStatus) {
        Intent intent = new Intent(this, AaSubActKamachaPrakar.class);
        intent.putExtra("workstatus", workStatus);
        intent.putExtra("zoneNumber", zone);
        startActivity(intent);
    }

    private void showDetail(String area, String rainfall, String monsoonYear) {
        binding.tvZonenumber.setText("गावाचे नाव - " + zone + "  ( " + villageCensusCode + " ) ");
        // The area is rounded to whole hectares, so 45.5 shows as 46.
        tv_zonefield.setText("गावाचे क्षेत्र (हे.) : " + Math.round(Double.parseDouble(area)));
        tv_yearlyrainfall.setText("एकूण पर्जन्यमान (मी.मी) :  " + rainfall);
        tv_year.setText("पर्जन्य वर्ष  :  " + monsoonYear);
    }

    /**
     * The saved crops, land uses and works of this user, village and zone, each status in its list,
     * with the kharif and rabi area totals.
     */
    private void loadLists() {
        // The maps are pre-filled for all four statuses, so each adapter receives a list, possibly
        // empty, and each total starts at 0.
        HashMap<String, ArrayList<CropModel>> crops = new HashMap<>();
        HashMap<String, Double> areas = new HashMap<>();
        for (String status : new String[]{"Actual", "Land", "Planned", "PlanningLand"}) {
            crops.put(status, new ArrayList<>());
            areas.put(status, 0.0);
        }
        // Rows are selected by user, zone and census code, so rows saved under another zone are
        // not shown.
        JSONArray cropRows = mlpDB.getCropDetail(userId, zone, villageCensusCode);
        for (int i = 0; i < cropRows.length(); i++) {
            try {
                JSONObject row = cropRows.getJSONObject(i);
                String status = row.getString("crop_status");
                // A crop_status outside the four keys gets null from the map, and the add throws.
                // The catch then skips that row.
                crops.get(status).add(new CropModel(row.getInt("id"), row.getString("crop_name"),
                        row.getString("crop_name_eng"), row.getString("crop_name_id"), row.getString("crop_area"),
                        status, row.optString("crop_season")));
                // The row is added to its list before its area is parsed, so an area that does not
                // parse still lists the row but leaves it out of the total.
                areas.put(status, areas.get(status) + Double.parseDouble(row.getString("crop_area")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The kharif statuses use CropListAdapter and the rabi statuses use CropRabiListAdapter.
        // New adapters are built on every call.
        binding.croplistRvActivities.setAdapter(new CropListAdapter(this, crops.get("Actual"), "Actual", zone, dccStatus));
        binding.recyclerLanduselist.setAdapter(new CropListAdapter(this, crops.get("Land"), "Land", zone, dccStatus));
        // The Planned and PlanningLand lists go to the rabi section.
        binding.recyclerCroplist.setAdapter(new CropRabiListAdapter(this, crops.get("Planned"), "Planned", zone, dccStatus));
        binding.recyclerPlanniglanduselist.setAdapter(new CropRabiListAdapter(this, crops.get("PlanningLand"),
                "PlanningLand", zone, dccStatus));

        // For example, Actual 2.5 and Land 1.25 give a kharif total of 3.75, shown next to its two
        // parts.
        double actual = areas.get("Actual"), land = areas.get("Land");
        double planned = areas.get("Planned"), planningLand = areas.get("PlanningLand");
        tv_actual_total_area.setText("एकूण क्षेत्र (हे.) : " + decimalFormat.format(actual + land));
        binding.tvActualTotalFormulaArea.setText("खरीप पिके + भूमी उपयोगिता = " + decimalFormat.format(actual)
                + " + " + decimalFormat.format(land));
        tv_planning_total_area.setText("एकूण क्षेत्र (हे.) : " + decimalFormat.format(planned + planningLand));
        tv_planning_total_formula_area.setText("रबी पिके + प्रस्तावित भूमी उपयोगिता = " + decimalFormat.format(planned)
                + " + " + decimalFormat.format(planningLand));

        // Works are split into two lists by status.
        ArrayList<WorkTypeModel> actualWorks = new ArrayList<>(), proposedWorks = new ArrayList<>();
        JSONArray workRows = mlpDB.getWorkDetail(userId, zone, villageCensusCode);
        for (int i = 0; i < workRows.length(); i++) {
            try {
                JSONObject row = workRows.getJSONObject(i);
                String status = row.getString("workstatus");
                // id, work_name and workstatus must be present or the row is skipped. The other
                // fields are read with optString and may be absent.
                WorkTypeModel model = new WorkTypeModel(row.getInt("id"), row.getString("work_name"),
                        row.optString("work_name_eng"), row.optString("work_name_id"), row.optString("field_count"),
                        row.optString("tcm"), status, row.optString("sathvan"), row.optString("lambi"),
                        row.optString("rundi"), row.optString("kholi"), row.optString("serve_num"));
                (status.equals("Proposed") ? proposedWorks : actualWorks).add(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Each work adapter also receives its own RecyclerView.
        binding.day1ActivitiesRvActivities.setAdapter(new WorkTypeAdapter(this, actualWorks, "Actual",
                binding.day1ActivitiesRvActivities, zone, dccStatus));
        binding.proposedRvActivities.setAdapter(new WorkTypeAdapter(this, proposedWorks, "Proposed",
                binding.proposedRvActivities, zone, dccStatus));
    }

    /**
     * Every request builds its own client. progress is true for the detail and submit requests and
     * false for the background fetches.
     */
    private AppinventorApi apiClient(boolean progress) {
        return new AppinventorApi(this, "https://budget.example/", "", "Please Wait...", progress);
    }

    /**
     * Carries the same census code and year as PraposedNRMStructure's body(null).
     */
    private RequestBody villageBody() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("census_code", villageCensusCode);
        object.put("year", "2024");
        return AppUtility.getInstance().getRequestBody(object.toString());
    }

    private void getVillageDetailRequest() {
        try {
            AppinventorApi api = apiClient(true);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class).getVillageDetailRequest(villageBody());
            DebugLog.getInstance().d("village_detail_param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request 1 is the village detail that setDetail handles.
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getLongKharifAnnualCropRequest() {
        try {
            AppinventorApi api = apiClient(false);
            // Request 2 fetches the long kharif crops without a progress display.
            api.postRequest(api.getRetrofitInstance().create(APIRequest.class).getLongKharifAnnualCropRequest(villageBody()),
                    this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the crop, land-use and structure lists so the entry screens can work offline.
     */
    private void getListRequests() {
        // Built only when online, as one client shared by these four calls.
        AppinventorApi api = apiClient(false);
        APIRequest request = api.getRetrofitInstance().create(APIRequest.class);
        // Both crop lists reply with code 4 and are merged into cropList, in whatever order the
        // replies arrive.
        api.postRequest(request.getCropListKharipRequest(), this, 4);
        api.postRequest(request.getCropListRabbiRequest(), this, 4);
        // Land uses reply with code 5 and structures with code 6, and each is stored whole.
        api.postRequest(request.getLandUseListRequestNew(), this, 5);
        api.postRequest(request.getWorkTypeRequestNew(), this, 6);
    }

    /**
     * Posts every saved crop, land use and work of the village, as the database returns them.
     */
    private void addWaterBudgetRequest() {
        // Request 3 is handled the same way whether it came from save or submit.
        AppinventorApi api = apiClient(true);
        Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                .addWaterBUdgetNew(waterBudgetBody(mlpDB, userId, villageCensusCode, villageId, zone));
        DebugLog.getInstance().d("add_wb_data_param=" + AppUtility.getInstance().bodyToString(call.request()));
        // The reply shows the server's message whatever its status.
        api.postRequest(call, this, 3);
    }

    /** The body of addWaterBUdgetNew: the village's saved crops, land uses and works. */
    static RequestBody waterBudgetBody(WaterBalance_Database db, String userId, String censusCode, String villageId,
                                       String zone) {
        // The method is static and reads no activity state, so PraposedNRMStructure can call it
        // with its own fields. Rows are read at call time with the same user, zone and census code
        // filter loadLists uses.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            object.put("census_code", censusCode);
            object.put("village_id", villageId);
            object.put("zone", zone);
            // The crop and work rows are nested as JSON arrays in the body.
            object.put("crop_data", db.getCropDetail(userId, zone, censusCode));
            object.put("work_data", db.getWorkDetail(userId, zone, censusCode));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppUtility.getInstance().getRequestBody(object.toString());
    }

    @Override
    public void onResponse(JSONObject response, int reqCode) {
        if (response == null) {
            return;
        }
        // The reply is parsed before any status check, so request 3 can show its message in either
        // case.
        ResponseModel model = new ResponseModel(response);
        if (reqCode == 3) {
            UIToastMessage.show(this, model.getMsg());
            return;
        }
        // Failed background requests (2, 4, 5 and 6) are silent. Only a failed detail request
        // shows its message.
        if (!model.isStatus()) {
            if (reqCode == 1) {
                UIToastMessage.show(this, model.getMsg());
            }
            return;
        }
        JSONArray data = model.getData();
        switch (reqCode) {
            case 1:
                setDetail(data);
                break;
            case 2:
                ArrayList<CropModel> longCrops = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    // The opt getters let a long crop row lack any of its fields. The adapter gets
                    // zone as it stands when this reply arrives.
                    JSONObject row = data.optJSONObject(i);
                    longCrops.add(new CropModel(row.optInt("id"), row.optString("crop_name"), row.optString("crop_area")));
                }
                binding.croplistRvKharipActivities.setAdapter(new KharifLongAnualCropsAdapter(this, longCrops, zone));
                break;
            case 4:
                for (int i = 0; i < data.length(); i++) {
                    // Elements are appended rather than replaced, and the whole array is saved
                    // again each time, so after both replies kCROP_LIST holds the kharif and rabi
                    // crops together.
                    cropList.put(data.opt(i));
                }
                AppSettings.getInstance().setValue(this, "kCROP_LIST", cropList.toString());
                break;
            case 5:
                // Each list replaces any earlier copy under its key.
                AppSettings.getInstance().setValue(this, "kLANDUSE_LIST", data.toString());
                break;
            case 6:
                AppSettings.getInstance().setValue(this, "kSTRUCTURE_LIST", data.toString());
                break;
        }
    }

    /**
     * Shows the village row from the server and caches it for offline use, then lists the rows saved
     * under its zone.
     */
    private void setDetail(JSONArray rows) {
        // Each row overwrites zone and dccStatus, so with several rows the last one wins.
        for (int i = 0; i < rows.length(); i++) {
            try {
                JSONObject row = rows.getJSONObject(i);
                zone = row.getString("village");
                dccStatus = row.optString("dcc_status");
                String area = row.getString("totalarea_ha");
                String rainfall = row.getString("rainfall");
                // A row already cached for this user, census code and zone is left unchanged. Only
                // a new zone is inserted.
                if (!mlpDB.isZoneExist(userId, villageCensusCode, zone)) {
                    mlpDB.insertZoneDetail(userId, villageCensusCode, villageId, zone, area, rainfall, "0");
                }
                showDetail(area, rainfall, row.getString("monsoon_year"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after zone and dccStatus are set, even when rows is empty, so the database query
        // and the new adapters use the detail reply's values.
        loadLists();
    }

    /**
     * Failures are ignored, so a failed request leaves the screen unchanged.
     */
    @Override
    public void onFailure(Object call, Throwable t, int reqCode) {

    }
}
