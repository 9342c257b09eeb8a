/*
 * Exercises the main water-budget data screen and its entry screens under Robolectric: adding
 * crops, land use and works, editing or deleting rows through a row's options menu, locking an
 * approved village, submitting to the stub server and working offline from cached data. Each test
 * starts with a fresh WaterBalance_Database instance and fixed user, role, village and census
 * settings, then opens a screen and waits until its zone header is filled. Entry screens are built
 * from the intent the parent recorded, and their saves are checked in the local store or, after
 * submit, by querying the stub server directly.
 */
package com.example.waterbudjetapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.WBDReport.KharipWaterBalanceReport;
import com.example.waterbudjetapp.activity.WBDReport.RabbiWaterBalanceReport;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;
import com.example.waterbudjetapp.activity.wbdSubActivity.AaSubActAstitwatilPik;
import com.example.waterbudjetapp.activity.wbdSubActivity.AaSubActKamachaPrakar;

import in.co.appinventor.services_api.settings.AppSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WaterBudjetDataScreenTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wb.server", "http://127.0.0.1:" + server.port() + "/");
        // The store is a process-wide singleton; each test gets a fresh one.
        Field instance = WaterBalance_Database.class.getDeclaredField("wb_database");
        // set(null, null) passes no target object because the field is static; setAccessible
        // allows the write whatever the field's access modifier.
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // User 101 and census code 559569 match the keys that the later store queries use.
        String[][] settings = {{"kUSER_ID", "101"}, {"kROLE_ID", "26"}, {"kVILLAGE_CENSUS_CODE", "559569"}, {"kVILLAGE_ID", "1"}};
        for (String[] s : settings) {
            AppSettings.getInstance().setValue(app, s[0], s[1]);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so that code run after this class does not inherit the URL of a stopped server.
        System.clearProperty("wb.server");
    }

    @Test
    public void addedCropLandUseAndWorkAreListedWithTotalsAndSubmitted() throws Exception {
        ActivityController<WaterBudjetDataScreen> screen = openScreen(WaterBudjetDataScreen.class, null);
        assertEquals("गावाचे क्षेत्र (हे.) : 846", text(screen.get(), R.id.tv_zonefield));

        // isFinishing shows that the entry screen accepted the input and closed; a refused entry
        // stays open, as cropWithoutAreaIsRefused checks.
        assertTrue(addCrop(screen.get(), R.id.btn_actualpikachiyadi, "सोयाबीन", "2.5").isFinishing());
        assertTrue(addCrop(screen.get(), R.id.btn_landuselist, "जंगल", "10").isFinishing());
        screen.get().findViewById(R.id.btn_kamachaprakar).performClick();
        AaSubActKamachaPrakar work = Robolectric.buildActivity(AaSubActKamachaPrakar.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        choose(work.findViewById(R.id.sp_kamachenav), "शेततळे");
        ((EditText) work.findViewById(R.id.et_workarea)).setText("2");
        work.findViewById(R.id.btn_save).performClick();
        assertTrue(work.isFinishing());

        // Pausing and resuming lets the screen reload, through its resume path, the rows that the
        // entry screens saved.
        screen.pause().resume();
        Activity a = screen.get();
        assertEquals("सोयाबीन", rowText(a, R.id.croplist_rv_activities, 1, R.id.name));
        assertEquals("जंगल", rowText(a, R.id.recycler_landuselist, 1, R.id.name));
        // The actual total is crop plus land-use area, 2.50 + 10.00 = 12.50, each shown to two
        // decimals.
        assertEquals("एकूण क्षेत्र (हे.) : 12.50", text(a, R.id.tv_actual_total_area));
        assertEquals("खरीप पिके + भूमी उपयोगिता = 2.50 + 10.00", text(a, R.id.tv_actual_total_formula_area));
        // Farm pond: 2.7 TCM per unit x 2 ponds x 2 fillings, less 20 % evaporation
        assertEquals("8.64", rowText(a, R.id.day1_activities_rv_activities, 1, R.id.total_water_count));
        // The farm pond entered above lands in the day1 works list, so the proposed list stays
        // empty.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.proposed_rv_activities)).getAdapter().getItemCount());
        // rowText waits until the list holds exactly two rows and reads the first of them.
        assertEquals("कापूस", rowText(a, R.id.croplist_rv_kharip_activities, 2, R.id.name));

        a.findViewById(R.id.btn_submit1).performClick();
        await(() -> "Water budget data submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Reads back through the stub's get-wb-data endpoint to see what the submit actually sent.
        JSONObject saved = postJson("waterBudget/get-wb-data", "{\"census_code\":\"559569\"}")
                .getJSONArray("data").getJSONObject(0);
        assertEquals(2, saved.getJSONArray("crop_data").length());
        // The Marathi crop picked on screen arrives with its English name, Soybean.
        assertEquals("Soybean", saved.getJSONArray("crop_data").getJSONObject(0).getString("crop_name_eng"));
        assertEquals("8.64", saved.getJSONArray("work_data").getJSONObject(0).getString("tcm"));
    }

    @Test
    public void cropWithoutAreaIsRefused() throws Exception {
        ActivityController<WaterBudjetDataScreen> screen = openScreen(WaterBudjetDataScreen.class, null);
        AaSubActAstitwatilPik entry = addCrop(screen.get(), R.id.btn_pikachiyadi, "हरभरा", "");
        assertEquals("All fields are mandatory", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
        // getCropDetail takes user, village name and census code in that order and must return no
        // rows.
        assertEquals(0, WaterBalance_Database.getInstance(app).getCropDetail("101", "Wadgaon", "559569").length());
    }

    @Test
    public void deletingAPlannedCropShowsTheScreenAgainWithoutIt() throws Exception {
        // Seeds one planned rabi crop of 4 hectares directly in the store before the screen opens.
        WaterBalance_Database.getInstance(app).insertCropDetail("101", "559569", "Wadgaon", "हरभरा", "Gram", "11",
                "4", "Planned", "Rabi", "0");
        Activity screen = openScreen(WaterBudjetDataScreen.class, null).get();
        assertEquals("एकूण क्षेत्र (हे.) : 4.00", text(screen, R.id.tv_planning_total_area));
        // Menu item 1 on the only row deletes it, and the screen restarts itself as RabiDataNew
        // rather than refreshing in place.
        Intent restart = pickOption(screen, R.id.recycler_croplist, 1);
        assertEquals(RabiDataNew.class.getName(), restart.getComponent().getClassName());
        // The restart intent is replayed so that the fresh screen reads the store without the
        // deleted crop.
        RabiDataNew again = openScreen(RabiDataNew.class, restart).get();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_croplist)).getAdapter().getItemCount());
        assertEquals("एकूण क्षेत्र (हे.) : 0.00", again.tv_planning_total_area.getText().toString());
    }

    @Test
    public void editingAPlannedCropUpdatesItsRow() throws Exception {
        WaterBalance_Database db = WaterBalance_Database.getInstance(app);
        db.insertCropDetail("101", "559569", "Wadgaon", "हरभरा", "Gram", "11", "4", "Planned", "Rabi", "0");
        Activity screen = openScreen(WaterBudjetDataScreen.class, null).get();
        // The editor's spinner can select Gram only once the cached kCROP_LIST holds it, so the
        // test waits before opening it.
        await(() -> AppSettings.getInstance().getValue(app, "kCROP_LIST", "").contains("Gram"));
        Intent edit = pickOption(screen, R.id.recycler_croplist, 0);
        assertEquals(AaSubActAstitwatilPik.class.getName(), edit.getComponent().getClassName());
        AaSubActAstitwatilPik entry = Robolectric.buildActivity(AaSubActAstitwatilPik.class, edit).setup().get();
        // idle runs the main-looper tasks the editor queued while prefilling its fields, before
        // those fields are read.
        idle();
        assertEquals("हरभरा", ((Spinner) entry.findViewById(R.id.sp_pike)).getSelectedItem());
        assertEquals("4", text(entry, R.id.et_area));
        ((EditText) entry.findViewById(R.id.et_area)).setText("6.5");
        entry.findViewById(R.id.btn_save).performClick();
        assertTrue(entry.isFinishing());

        JSONArray rows = db.getCropDetail("101", "Wadgaon", "559569");
        assertEquals(1, rows.length());
        // A single row whose id equals the cropId extra shows that the save updated the existing
        // row instead of inserting a new one.
        assertEquals(edit.getIntExtra("cropId", 0), rows.getJSONObject(0).getInt("id"));
        assertEquals("6.5", rows.getJSONObject(0).getString("crop_area"));
    }

    @Test
    public void editingAProposedWorkRecomputesItsWater() throws Exception {
        WaterBalance_Database db = WaterBalance_Database.getInstance(app);
        db.insertWorkFormDetail("101", "559569", "शेततळे", "Farm Pond", "3", "2", "2.7", "8.64", " 0.0", " 0.0", " 0.0",
                "Wadgaon", "7", "Proposed", "0");
        // A structure saved earlier in the structure list shifts the edited one's spinner row.
        db.insertWorkFormDetail("101", "559569", "सलग समतल चर", "Continuous Contour Trench", "1", "5", "0.6", "7.29",
                " 0.0", " 0.0", " 0.0", "Wadgaon", "8", "Proposed", "0");
        Activity screen = openScreen(WaterBudjetDataScreen.class, null).get();
        // Waits until the structure list is cached, because the editor opened next matches its
        // spinner against it.
        await(() -> !AppSettings.getInstance().getValue(app, "kSTRUCTURE_LIST", "").isEmpty());
        Intent edit = pickOption(screen, R.id.proposed_rv_activities, 0);
        assertEquals(AaSubActKamachaPrakar.class.getName(), edit.getComponent().getClassName());
        assertEquals(3, edit.getIntExtra("workId", 0));
        AaSubActKamachaPrakar work = Robolectric.buildActivity(AaSubActKamachaPrakar.class, edit).setup().get();
        idle();
        assertEquals("शेततळे", ((Spinner) work.findViewById(R.id.sp_kamachenav)).getSelectedItem());
        assertEquals("2", text(work, R.id.et_workarea));
        assertEquals("7", text(work, R.id.et_serve));
        ((EditText) work.findViewById(R.id.et_workarea)).setText("3");
        work.findViewById(R.id.btn_save).performClick();
        assertTrue(work.isFinishing());

        JSONObject row = db.getWorkDetail("101", "Wadgaon", "559569").getJSONObject(0);
        // Still two rows, so the edit rewrote the pond's row rather than adding a third.
        assertEquals(2, db.getWorkDetail("101", "Wadgaon", "559569").length());
        // 2.7 TCM per pond x 3 ponds x 2 fillings, less 20 % evaporation
        assertEquals("3 12.96 7", row.getString("field_count") + " " + row.getString("tcm") + " " + row.getString("serve_num"));
    }

    @Test
    public void anApprovedVillageLocksItsRowsAndTheButtonsOpenTheirScreens() throws Exception {
        AppSettings.getInstance().setValue(app, "kVILLAGE_CENSUS_CODE", "559570");
        WaterBalance_Database.getInstance(app).insertCropDetail("101", "559570", "Pimpalgaon", "तूर", "Tur", "3",
                "6", "Actual", "Kharif", "0");
        Activity screen = openScreen(WaterBudjetDataScreen.class, null).get();
        // With census code 559570, treated here as an approved village, the bound row's options
        // button must be disabled.
        assertFalse(firstRow(screen, R.id.croplist_rv_activities, 1).findViewById(R.id.textViewOptions).isEnabled());

        // Each pair holds a button id and the activity class that its click must start.
        Object[][] targets = {{R.id.iv_report, KharipReportButton.class}, {R.id.lll, KharipDataDetails.class},
                {R.id.btn_praposed_nrm, PraposedNRMStructure.class},
                {R.id.btn_View_Kharif_wbdReport, KharipWaterBalanceReport.class},
                {R.id.btn_View_Rabbi_wbdReport, RabbiWaterBalanceReport.class}};
        for (Object[] t : targets) {
            screen.findViewById((Integer) t[0]).performClick();
            // getNextStartedActivity removes each intent as it is read, so every pass sees only
            // the intent from its own click.
            assertEquals(((Class<?>) t[1]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void offlineTheCachedVillageAndListsAreUsed() throws Exception {
        openScreen(WaterBudjetDataScreen.class, null);
        // All three conditions must hold before going offline, because the crop spinner checked
        // later is filled from the cached Wheat and Soybean entries.
        await(() -> !AppSettings.getInstance().getValue(app, "kSTRUCTURE_LIST", "").isEmpty()
                && AppSettings.getInstance().getValue(app, "kCROP_LIST", "").contains("Wheat")
                && AppSettings.getInstance().getValue(app, "kCROP_LIST", "").contains("Soybean"));
        // With both the server and the reported network gone, what the next screen shows has to
        // come from what was cached above.
        server.stop();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Built with no intent and checked without await, so its header must come from the cache
        // while it is created.
        KharipDataNew offline = Robolectric.buildActivity(KharipDataNew.class).setup().get();
        assertEquals("गावाचे क्षेत्र (हे.) : 846", offline.tv_zonefield.getText().toString());
        offline.btn_pikachiyadi.performClick();
        AaSubActAstitwatilPik entry = Robolectric.buildActivity(AaSubActAstitwatilPik.class,
                shadowOf(offline).getNextStartedActivity()).setup().get();
        // The placeholder, then the five kharif and four rabi crops of the cached kCROP_LIST
        assertEquals(10, ((Spinner) entry.findViewById(R.id.sp_pike)).getCount());
    }

    /**
     * Builds and starts the activity with the given intent, which may be null, and returns the
     * controller so that tests can drive its lifecycle; a non-empty zone header marks the village
     * data as loaded.
     */
    private <T extends Activity> ActivityController<T> openScreen(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        await(() -> text(c.get(), R.id.tv_zonefield).length() > 0);
        return c;
    }

    /** Picks an item of the options menu on a list's first row; returns the intent it started. */
    private static Intent pickOption(Activity screen, int list, int item) {
        RecyclerView rv = screen.findViewById(list);
        // An exact width of 1000 and an unspecified height let the list lay out its rows, so the
        // first row's view holder exists for the click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewOptions).performClick();
        // The options click shows a popup; the latest popup window's content is taken as the
        // menu's ListView, and performItemClick at position item selects that entry.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, item, 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Opens the entry screen from button, picks crop, types area and saves; the caller then checks
     * whether the entry finished.
     */
    private AaSubActAstitwatilPik addCrop(Activity screen, int button, String crop, String area) throws Exception {
        screen.findViewById(button).performClick();
        AaSubActAstitwatilPik entry = Robolectric.buildActivity(AaSubActAstitwatilPik.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        choose(entry.findViewById(R.id.sp_pike), crop);
        ((EditText) entry.findViewById(R.id.et_area)).setText(area);
        entry.findViewById(R.id.btn_save).performClick();
        return entry;
    }

    private static void choose(Spinner spinner, String item) throws Exception {
        // Waits for more than one item, because the placeholder alone is there before the real
        // list arrives.
        await(() -> spinner.getCount() > 1);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // Lets the spinner's selection callback, delivered through the main looper, run
                // before the caller continues.
                idle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first row of a list once it holds count rows. */
    private static View firstRow(Activity a, int list, int count) throws Exception {
        RecyclerView rv = a.findViewById(list);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // Creates and binds a holder for position 0 directly, with view type 0, so no layout pass
        // is needed; only the first row is ever read this way.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String rowText(Activity a, int list, int count, int id) throws Exception {
        return ((TextView) firstRow(a, list, count).findViewById(id)).getText().toString();
    }

    private JSONObject postJson(String path, String json) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // Runs synchronously on the test thread and parses the response body as one JSON object; a
        // body that is not a JSON object throws JSONException.
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    private static void idle() {
        // Advances the paused main looper's clock by 10 ms and runs whatever falls due, so short
        // delayed posts fire too, unlike the idle that ReportsTest.await uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls like ReportsTest.await, with 250 passes and 20 ms sleeps, but each pass advances
        // the clock, and a timeout fails without a message.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
