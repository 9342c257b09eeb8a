/*
 * Runs a chain of requests on one shared client, telling the replies apart by request code.
 * Request 3 fetches the village detail and sets zone and dccStatus. Its reply then either posts 2,
 * which deletes the row named by the selectedId extra, or posts 1, which lists the proposed
 * structures. A reply to 2 posts 1 in turn. Request 4 builds a text summary of the NRM app data,
 * and request 5 submits the saved water budget through WaterBudjetDataScreen.waterBudgetBody. The
 * list reply sums the structures' water and sets it against a runoff figure read from shared
 * preferences. onResume asks for the list only once dccStatus has been set by a detail reply.
 */
package com.example.waterbudjetapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
import com.example.waterbudjetapp.activity.wbdSubActivity.AaSubActKamachaPrakar;
import com.example.waterbudjetapp.adapter.PraposedNRMStructAdapter;
import com.example.waterbudjetapp.model.PraposedNRMModel;
import com.example.waterbudjetapp.model.ResponseModel;
import com.example.waterbudjetapp.services.APIRequest;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The village's proposed NRM structures from the map server, with the kharif remaining runoff,
 * the water the listed structures hold and what is left of the runoff.
 */
public class PraposedNRMStructure extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {

    /**
     * ButterKnife fills these annotated views in onCreate, while the structure list is looked up
     * with findViewById.
     */
    @BindView(R.id.tv_zonefield)
    TextView tv_zonefield;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_yearlyrainfall)
    TextView tv_yearlyrainfall;
    @BindView(R.id.btn_kamachaprakar)
    Button btn_kamachaprakar;
    @BindView(R.id.btnSubmitPraposedData)
    Button btnSubmitPraposedData;
    @BindView(R.id.btnViewNRMData)
    Button btnViewNRMData;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.btnRemainingRunoff)
    Button btnRemainingRunoff;
    @BindView(R.id.btnTotalTcm)
    Button btnTotalTcm;
    @BindView(R.id.btnUrlelaUpdhav)
    Button btnUrlelaUpdhav;
    /**
     * The adapter is replaced on every list reply.
     */
    private RecyclerView rv_praposed_nrm;
    /** Same file and key as KharipWaterBalanceReport, which saves the remaining runoff. */
    final String PREFS_GAME = "com.pocra.activity.facilitator.pocramlp";
    /**
     * The local database is used here only to build the submit body.
     */
    private WaterBalance_Database mlpDB;
    /**
     * userId stays null when no user id is stored. selectedId is non-null only when the screen was
     * opened with that extra.
     */
    private String userId, villageCensusCode, villageId, selectedId;
    /**
     * Built once in onCreate and used by every request through post.
     */
    private AppinventorApi apiClient;
    private APIRequest apiRequest;
    /**
     * zone starts empty and dccStatus null until the detail reply sets them, so a work entry
     * opened before that reply receives the empty zone.
     */
    private String zone = "", dccStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praposed_nrmstructure);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mlpDB = WaterBalance_Database.getInstance(this);
        rv_praposed_nrm = findViewById(R.id.rv_praposed_nrm);
        String uId = AppSettings.getInstance().getValue(this, "kUSER_ID", "kUSER_ID");
        // An unset setting comes back as the key text, and in that case userId is left null.
        if (!uId.equalsIgnoreCase("kUSER_ID")) {
            userId = uId;
        }
        villageCensusCode = AppSettings.getInstance().getValue(this, "kVILLAGE_CENSUS_CODE", "kVILLAGE_CENSUS_CODE");
        villageId = AppSettings.getInstance().getValue(this, "kVILLAGE_ID", "kVILLAGE_ID");
        btn_kamachaprakar.setOnClickListener(this);
        btnViewNRMData.setOnClickListener(this);
        btnSubmitPraposedData.setOnClickListener(this);
        apiClient = new AppinventorApi(this, "https://maps.example/", "", "Please Wait...", true);
        apiRequest = apiClient.getRetrofitInstance().create(APIRequest.class);
        // PraposedNRMStructAdapter opens this screen again with the row to delete.
        selectedId = getIntent().getStringExtra("selectedId");
        // The village's DCC status comes first: the list's delete menu depends on it.
        post(apiRequest.getVillageDetailRequest(body(null)), 3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back on this screen (after a delete or an added work) the list is asked for again.
        if (dccStatus != null) {
            // Request 1 reloads the list. The first onResume, which runs before the detail reply,
            // skips it.
            post(apiRequest.getNRMPraposedStructureRequest(body(null)), 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_kamachaprakar:
                Intent intent = new Intent(this, AaSubActKamachaPrakar.class);
                // Proposed is the same work status the data screen passes from its proposed works
                // button.
                intent.putExtra("workstatus", "Proposed");
                intent.putExtra("zoneNumber", zone);
                startActivity(intent);
                break;
            case R.id.btnViewNRMData:
                // Request 4 fetches the NRM data that case 4 of onResponse turns into text.
                post(apiRequest.getNRMMLPAppDataRequest(body(null)), 4);
                break;
            case R.id.btnSubmitPraposedData:
                addWaterBudgetRequest();
                break;
        }
    }

    /**
     * Every request here goes through this method, so each one logs its body and reports back to
     * onResponse with its code.
     */
    private void post(Call<JsonObject> call, int reqCode) {
        DebugLog.getInstance().d("nrm_param=" + AppUtility.getInstance().bodyToString(call.request()));
        apiClient.postRequest(call, this, reqCode);
    }

    /**
     * The body carries the census code and year, plus id only for the delete request. If put
     * throws, the keys already added are still sent.
     */
    private RequestBody body(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("census_code", villageCensusCode);
            // The year is a fixed string, the same one WaterBudjetDataScreen.villageBody sends.
            jsonObject.put("year", "2024");
            if (id != null) {
                jsonObject.put("id", id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppUtility.getInstance().getRequestBody(jsonObject.toString());
    }

    /** Submits the village's saved rows, the proposed works added here among them. */
    private void addWaterBudgetRequest() {
        // Request 5 sends the rows as they stand in the database at the moment the button is
        // pressed.
        post(apiRequest.addWaterBUdgetNew(
                WaterBudjetDataScreen.waterBudgetBody(mlpDB, userId, villageCensusCode, villageId, zone)), 5);
    }

    @Override
    public void onResponse(JSONObject response, int reqCode) {
        // A null response ends handling for every request code.
        if (response == null) {
            return;
        }
        try {
            ResponseModel model = new ResponseModel(response);
            // The delete reply posts a list reload before its status is checked, so the list
            // refreshes whether or not the delete succeeded. A failed delete also shows its
            // message.
            if (reqCode == 2) {
                post(apiRequest.getNRMPraposedStructureRequest(body(null)), 1);
            }
            // Request 5 always ends with the server's message, whether the submit succeeded or
            // not. Any other request with a false status shows its message and stops there.
            if (!model.isStatus() || reqCode == 5) {
                UIToastMessage.show(this, model.getMsg());
                return;
            }
            JSONArray data = model.getData();
            switch (reqCode) {
                case 1:
                    setStructureList(data);
                    break;
                case 3:
                    // Only the first detail row is used. An empty array throws here, so neither
                    // request 1 nor request 2 is posted and dccStatus stays null.
                    JSONObject row = data.getJSONObject(0);
                    zone = row.getString("village");
                    dccStatus = row.optString("dcc_status");
                    // The area is rounded to whole hectares, so 12.6 shows as 13.
                    tv_zonefield.setText("गावाचे क्षेत्र (हे.) : " + Math.round(row.getDouble("totalarea_ha")));
                    tv_yearlyrainfall.setText("एकूण पर्जन्यमान (मी.मी) :  " + row.getString("rainfall"));
                    tv_year.setText("पर्जन्य वर्ष  :  " + row.getString("monsoon_year"));
                    // With the extra, the delete goes first and the list follows from the delete
                    // reply. Without it, the list is requested directly.
                    if (selectedId != null) {
                        post(apiRequest.deleteNRMPraposedStructureRequest(body(selectedId)), 2);
                    } else {
                        post(apiRequest.getNRMPraposedStructureRequest(body(null)), 1);
                    }
                    break;
                case 4:
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        // Each structure adds one line of the form name (sub gat no) : water TCM,
                        // for example a line ending (12) : 3.5 TCM.
                        text.append(item.getString("structure_name_marathi")).append(" (").append(item.getString("sub_gat_no"))
                                .append(") : ").append(item.getString("total_water_available")).append(" TCM\n");
                    }
                    // The total is read from the top level of the response rather than summed from
                    // the lines above.
                    tv_data.setText(text.append("एकूण : ").append(response.optString("total_tcm")).append(" TCM"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Lists the structures and shows the runoff figures: saved runoff, their total water, and what is left. */
    private void setStructureList(JSONArray data) throws JSONException {
        ArrayList<PraposedNRMModel> list = new ArrayList<>();
        double totalTcm = 0;
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            list.add(new PraposedNRMModel(item.getString("id"), item.getString("structure_id"),
                    item.getString("structure_name_marathi"), item.getString("structure_name_english"),
                    item.getString("total_water_available"), item.getString("structure_capacity"),
                    item.optJSONArray("coordinates"), item.getString("sub_gat_no"), item.getString("area"),
                    item.getString("no_of_structures"), item.getString("storage_capacity_unit")));
            // Sums the water across all listed structures, so 1.5 and 2.25 give 3.75.
            totalTcm += Double.parseDouble(item.getString("total_water_available"));
        }
        // The adapter receives its own RecyclerView, the Proposed status and the current
        // dccStatus.
        rv_praposed_nrm.setAdapter(new PraposedNRMStructAdapter(this, list, rv_praposed_nrm, "Proposed", dccStatus));
        // The stored runoff is a string and defaults to 0 when nothing was saved. The remaining
        // figure can go negative: a runoff of 2 against a total of 3.75 shows -1.75.
        double runoff = Double.parseDouble(getSharedPreferences(PREFS_GAME, Context.MODE_PRIVATE).getString("runoff", "0"));
        btnRemainingRunoff.setText("शिल्लक अपधाव : " + format(runoff));
        btnTotalTcm.setText("एकूण TCM : " + format(totalTcm));
        // For example, a runoff of 10 with structures totalling 3.75 shows 10.00, 3.75 and 6.25.
        btnUrlelaUpdhav.setText("उरलेला अपधाव : " + format(runoff - totalTcm));
    }

    private static String format(double value) {
        // Locale.ROOT keeps a dot as the decimal separator on every device locale, and %.2f
        // rounds, so 6.256 becomes 6.26.
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /**
     * Failures are ignored, so a failed request leaves the figures unchanged.
     */
    @Override
    public void onFailure(Object call, Throwable t, int reqCode) {

    }
}
