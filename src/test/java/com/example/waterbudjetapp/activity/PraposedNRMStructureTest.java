/*
 * Drives the proposed-structure screen against the stub server, with census code 559569 and a
 * saved remaining runoff of 61.4, and checks each structure's water, the runoff totals and
 * submission. Setup seeds the server URL, the settings and the shared preferences before any
 * activity is built, because the screen reads them while it is created. Both tests borrow await,
 * build and text from ReportsTest, and cell reads rows only after list has laid the RecyclerView
 * out.
 */
package com.example.waterbudjetapp.activity;

import static com.example.waterbudjetapp.activity.ReportsTest.await;
import static com.example.waterbudjetapp.activity.ReportsTest.build;
import static com.example.waterbudjetapp.activity.ReportsTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;

import in.co.appinventor.services_api.settings.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PraposedNRMStructureTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // Set before the activity is built so that its requests reach this test's stub server.
        System.setProperty("wb.server", "http://127.0.0.1:" + server.port() + "/");
        AppSettings.getInstance().setValue(app, "kVILLAGE_CENSUS_CODE", "559569");
        // What KharipWaterBalanceReport saves as the remaining runoff.
        app.getSharedPreferences("com.pocra.activity.facilitator.pocramlp", Context.MODE_PRIVATE)
                .edit().putString("runoff", "61.4").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until the adapter holds exactly rows items, then measures and lays the list out at
     * 1080 by 1920; without that layout pass findViewHolderForAdapterPosition in cell returns null
     * and cell throws.
     */
    private static RecyclerView list(PraposedNRMStructure a, int rows) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.rv_praposed_nrm);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String cell(RecyclerView rv, int row, int id) {
        return text(rv.findViewHolderForAdapterPosition(row).itemView, id);
    }

    @Test
    public void listsStructuresByUnitWithRunoffFigures() throws Exception {
        PraposedNRMStructure a = build(PraposedNRMStructure.class, new Intent(app, PraposedNRMStructure.class));
        RecyclerView rv = list(a, 2);
        assertEquals("गावाचे क्षेत्र (हे.) : 846", text(a, R.id.tv_zonefield));
        // A farm pond counts structures (2 x 2.7 x 2 fillings x 80 %), a trench its area (5.5 ha x 0.6 x 3 x 90 %).
        assertEquals("शेततळे", cell(rv, 0, R.id.work_name));
        assertEquals("2", cell(rv, 0, R.id.work_area_and_count));
        assertEquals("8.64", cell(rv, 0, R.id.total_water_count));
        assertEquals("5.5", cell(rv, 1, R.id.work_area_and_count));
        assertEquals("8.91", cell(rv, 1, R.id.total_water_count));
        // The seeded 61.4 is shown to two decimals; the leftover is 61.40 - 17.55 = 43.85, where
        // 17.55 = 8.64 + 8.91.
        assertEquals("शिल्लक अपधाव : 61.40", text(a, R.id.btnRemainingRunoff));
        assertEquals("एकूण TCM : 17.55", text(a, R.id.btnTotalTcm));
        assertEquals("उरलेला अपधाव : 43.85", text(a, R.id.btnUrlelaUpdhav));

        // The summary text is filled in asynchronously, so the test waits for its closing total
        // before it submits.
        a.findViewById(R.id.btnViewNRMData).performClick();
        await(() -> text(a, R.id.tv_data).endsWith("एकूण : 17.55 TCM"));
        a.findViewById(R.id.btnSubmitPraposedData).performClick();
        await(() -> "Water budget data submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteRemovesTheRowAndItsWater() throws Exception {
        // flagDelete Proposed with selectedId 1 makes the screen delete that row as it opens; only
        // the trench is left, so the leftover becomes 61.40 - 8.91 = 52.49.
        Intent intent = new Intent(app, PraposedNRMStructure.class)
                .putExtra("flagDelete", "Proposed").putExtra("selectedId", "1");
        PraposedNRMStructure a = build(PraposedNRMStructure.class, intent);
        RecyclerView rv = list(a, 1);
        assertEquals("सलग समतल चर", cell(rv, 0, R.id.work_name));
        assertEquals("उरलेला अपधाव : 52.49", text(a, R.id.btnUrlelaUpdhav));
    }
}
