/*
 * Runs the report screens under Robolectric against the stub server and checks the figures, labels
 * and toasts they show for several census codes, online and offline. Each test picks a village
 * through the kVILLAGE_CENSUS_CODE setting, then either builds a report directly or goes through
 * the KharipReportButton chooser, whose button intents open() replays. Screens fill in after
 * background requests, so checks first poll with await, which keeps draining the main looper. The
 * static helpers await, text and build are shared with the proposed-structure test.
 */
package com.example.waterbudjetapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.activity.WBDReport.KharipWaterBalanceReport;
import com.example.waterbudjetapp.activity.WBDReport.RabbiWaterBalanceReport;
import com.example.waterbudjetapp.activity.chart.ChartYearWiseWebview;
import com.example.waterbudjetapp.activity.reports.KharipReportNew;
import com.example.waterbudjetapp.activity.reports.RabiReportNew;
import com.example.waterbudjetapp.activity.wb_database.WaterBalance_Database;

import in.co.appinventor.services_api.settings.AppSettings;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // Each test's setUp overwrites the property with its new stub's port, so reports built in
        // that test talk to that test's server.
        System.setProperty("wb.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 250 times, each time running the tasks already due on the main looper and then
     * sleeping 20 ms so background threads can deliver; that gives about five seconds before the
     * final check fails with timed out. A condition that is already true returns at once.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Looks the id up from the window's decor view.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * The cast throws ClassCastException when the id names a view that is not a TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The report chooser for a village, its header loaded from the server. */
    private KharipReportButton chooser(String censusCode) throws InterruptedException {
        AppSettings.getInstance().setValue(RuntimeEnvironment.getApplication(), "kVILLAGE_CENSUS_CODE", censusCode);
        KharipReportButton a = Robolectric.buildActivity(KharipReportButton.class).setup().get();
        // The year label is filled only after the header arrives, so seeing 2024 in it shows that
        // the server reply was applied.
        await(() -> text(a, R.id.tv_year).contains("2024"));
        return a;
    }

    /** Clicks a button and starts the activity it asked for. */
    static Activity open(Activity from, int button) throws ClassNotFoundException {
        from.findViewById(button).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so calling open twice
        // on one chooser yields the second button's report; if the click started nothing it
        // returns null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Building from the recorded intent keeps its extras, so the report receives what the
        // chooser passed.
        return build(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void chooserOpensBothReportsWithTheServersFigures() throws Exception {
        KharipReportButton chooser = chooser("559569");
        Activity kharip = open(chooser, R.id.btnKharipReport);
        assertTrue(kharip instanceof KharipReportNew);
        // Only textField11 is polled; the other fields are read afterwards without waiting, so
        // they must already be set when it shows 39.5.
        await(() -> text(kharip, R.id.textField11).equals("39.5"));
        assertEquals("846", text(kharip, R.id.textField1));
        assertEquals("517.5", text(kharip, R.id.textField2));
        assertEquals("612", text(kharip, R.id.txtrainfall));

        Activity rabi = open(chooser, R.id.btnRabiReport);
        await(() -> text(rabi, R.id.textField11).equals("-64.4"));
        assertEquals("846", text(rabi, R.id.textField1));
        assertEquals("48.2", text(rabi, R.id.textField2));
        assertEquals("-93.7", text(rabi, R.id.textField8));
        // Two spaces separate the village name from the parenthesised census code; the date after
        // the prefix changes daily, so only the prefix is checked.
        assertTrue(text(rabi, R.id.tv_villagename).contains("Wadgaon  ( 559569 )"));
        assertTrue(text(rabi, R.id.currentDate).startsWith("दिनांक : "));
    }

    @Test
    public void rabiReportSwitchesLanguageAndKeepsFigures() throws Exception {
        Activity rabi = open(chooser("559569"), R.id.btnRabiReport);
        await(() -> text(rabi, R.id.textField11).equals("-64.4"));
        ((RadioButton) rabi.findViewById(R.id.radioEnglish)).setChecked(true);
        assertEquals("Rainfall during Rabi season (crore litres) ", text(rabi, R.id.text2));
        assertEquals("Rabi Water Balance[B-(C+G+I+J)]", text(rabi, R.id.text11));
        ((RadioButton) rabi.findViewById(R.id.radioMarathi)).setChecked(true);
        assertEquals("रब्बी हंगामात पडलेल्या पावसाचे पाणी (कोटी लिटर)", text(rabi, R.id.text2));
        // The figure survives two language switches, so relabelling neither clears nor recomputes
        // it.
        assertEquals("-64.4", text(rabi, R.id.textField11));
    }

    @Test
    public void noRunoffLeftKeepsOnlyTheEfficientUseAdvice() throws Exception {
        Activity rabi = open(chooser("559570"), R.id.btnRabiReport);
        // With census code 559570 textField5 reads 0, and then textName6 must be hidden while
        // textName5 keeps its advice.
        await(() -> text(rabi, R.id.textField5).equals("0"));
        assertEquals(View.GONE, rabi.findViewById(R.id.textName6).getVisibility());
        assertTrue(text(rabi, R.id.textName5).contains("सुक्ष्मसिंचन"));
    }

    @Test
    public void unknownVillageIsRefusedWithTheServersMessage() throws Exception {
        AppSettings.getInstance().setValue(RuntimeEnvironment.getApplication(), "kVILLAGE_CENSUS_CODE", "999999");
        for (Class<? extends Activity> report : new Class[]{KharipReportNew.class, RabiReportNew.class}) {
            // Reset for each report, or the first report's toast would satisfy the second await
            // before the second report answered.
            ShadowToast.reset();
            Activity a = build(report, new Intent(RuntimeEnvironment.getApplication(), report));
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("No water budget found for census code 999999", ShadowToast.getTextOfLatestToast());
            // The area field stays empty, so nothing is shown from the refused reply.
            assertEquals("", text(a, R.id.textField1));
        }
    }

    @Test
    public void waterBalanceReportsShowThePickedVillageAndKeepItsRunoff() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppSettings.getInstance().setValue(app, "kVILLAGE_CENSUS_CODE", "559588");
        Activity kharif = build(KharipWaterBalanceReport.class, new Intent(app, KharipWaterBalanceReport.class));
        await(() -> text(kharif, R.id.textField11).equals("32.1"));
        assertEquals("667.9", text(kharif, R.id.textField1));
        assertEquals("351.6", text(kharif, R.id.textField2));
        // The kharif balance report stores 45.8 under runoff in the same preferences file that the
        // proposed-structure screen reads.
        assertEquals("45.8", app.getSharedPreferences("com.pocra.activity.facilitator.pocramlp", Context.MODE_PRIVATE)
                .getString("runoff", ""));

        Activity rabi = build(RabbiWaterBalanceReport.class, new Intent(app, RabbiWaterBalanceReport.class));
        await(() -> text(rabi, R.id.textField11).equals("-51.7"));
        assertEquals("36.5", text(rabi, R.id.textField2));
        assertEquals("1.8", text(rabi, R.id.textField5));
    }

    @Test
    public void villageDetailsAreShownAndCachedForOfflineUse() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppSettings.getInstance().setValue(app, "kUSER_ID", "102");
        AppSettings.getInstance().setValue(app, "kVILLAGE_CENSUS_CODE", "559588");
        Activity details = build(KharipDataDetails.class, new Intent(app, KharipDataDetails.class));
        await(() -> text(details, R.id.tv_villagename).endsWith("Daregaon"));
        // The zone area 667.9 is shown rounded to 668, while the cached row keeps 667.9 as text.
        assertEquals("गावाचे क्षेत्र(हे.) : 668", text(details, R.id.tv_zonefield));

        JSONArray cached = WaterBalance_Database.getInstance(app).getZoneDetail("102", "559588");
        assertEquals(1, cached.length());
        assertEquals("667.9", cached.getJSONObject(0).getString("zone_area"));
        // Loading the chooser again for the same user and village must not add a second cached
        // row.
        chooser("559588");
        assertEquals(1, WaterBalance_Database.getInstance(app).getZoneDetail("102", "559588").length());

        // Offline, both screens show the stored row, and the chooser hands it on to the reports.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // These checks run without await, so the stored row has to be read while the activity is
        // created.
        Activity offline = build(KharipDataDetails.class, new Intent(app, KharipDataDetails.class));
        assertEquals("गावाचे नाव - Daregaon", text(offline, R.id.tv_villagename));
        assertEquals("गावाचे क्षेत्र(हे.) : 668", text(offline, R.id.tv_zonefield));
        KharipReportButton chooser = build(KharipReportButton.class, new Intent(app, KharipReportButton.class));
        assertTrue(text(chooser, R.id.tv_villagename).contains("Daregaon  ( 559588 )"));
        chooser.findViewById(R.id.btnKharipReport).performClick();
        Intent report = shadowOf(chooser).getNextStartedActivity();
        // The chooser copies the cached row into the Villagename and Rainfall extras of the report
        // intent.
        assertEquals("Daregaon", report.getStringExtra("Villagename"));
        assertEquals(cached.getJSONObject(0).getString("zone_rainfall"), report.getStringExtra("Rainfall"));
    }

    @Test
    public void chartOpensForTheVillageAndYear() throws Exception {
        Activity chart = open(chooser("559569"), R.id.btnChartYearWise);
        assertTrue(chart instanceof ChartYearWiseWebview);
        // The loaded URL carries the village's census code and the year the chooser header showed
        // as query parameters.
        assertEquals("https://charts.example/mlppdf?census_code=559569&chart_year=2024",
                shadowOf((WebView) chart.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
