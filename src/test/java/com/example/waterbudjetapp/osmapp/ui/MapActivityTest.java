/*
 * Robolectric tests of MapActivity against a local StubServer. Before each test, setUp starts the
 * server, points the wb.server property at it, stores a saved runoff of 61.4 and launches the
 * activity with one village's JSON as its "village" extra. The helpers drive the screen as a user
 * would: await() idles the main looper until a condition holds, click() runs a click and the work
 * it posts, and placeAndUploadFarmPond() picks a structure, taps the map and fills in the details
 * dialog. shown() then looks for the resulting marker among the map's overlays.
 */
package com.example.waterbudjetapp.osmapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.osmapp.data.model.OfflineLocationData;
import com.example.waterbudjetapp.osmapp.ui.viewmodels.OfflineLocationViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.wms.WMSTileSource;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /** Wadgaon's row as the village list hands it over. */
    private static final String VILLAGE = "{\"census_code\":\"559569\",\"village_name\":\"Wadgaon\",\"dtncode\":514,"
            + "\"latitude\":19.843,\"longitude\":75.879,\"monsoon_year\":\"2024\"}";
    private final Context app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private MapActivity activity;
    private MapView map;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // The AppinventorApi stub reads this property and rewrites the scheme, host and port of
        // each request to it, so the app's calls reach the stub server.
        System.setProperty("wb.server", "http://127.0.0.1:" + server.port() + "/");
        // commit() writes synchronously, so the value is stored before the activity starts. The
        // remaining-runoff label subtracts from it: 61.4 − 26.19 = 35.21.
        app.getSharedPreferences("com.pocra.activity.facilitator.pocramlp", Context.MODE_PRIVATE)
                .edit().putString("runoff", "61.4").commit();
        activity = Robolectric.buildActivity(MapActivity.class,
                new Intent(app, MapActivity.class).putExtra("village", VILLAGE)).setup().get();
        map = activity.findViewById(R.id.mapView);
        // Keeps osmdroid from downloading tiles during the tests.
        map.setUseDataConnection(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs up to 100 rounds of idling the main looper and sleeping 50 ms, about 5 seconds in all.
     * Network and database results posted to the main looper are delivered in these rounds. If the
     * condition still fails at the end, the test fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(View v) {
        v.performClick();
        // Also runs whatever the click posted to the main looper, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Visits the view tree depth first, parent before children, so the fields come out in layout
     * order.
     */
    private static void editTexts(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            editTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Picks the farm pond in the structure list, taps the map, uploads with survey 112 and 2 structures; returns the point. */
    private IGeoPoint placeAndUploadFarmPond() throws InterruptedException {
        // Repeats the click each round until an AlertDialog is showing, so a click made before the
        // screen is ready is tried again.
        await(() -> {
            click(activity.findViewById(R.id.searchView));
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing();
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        MapEventsOverlay taps = null;
        // Keeps the last MapEventsOverlay found; if there is none, the call below throws
        // NullPointerException.
        for (Overlay o : map.getOverlays()) if (o instanceof MapEventsOverlay) taps = (MapEventsOverlay) o;
        // Projected from the same pixel (40, 60) that the tap uses, so this is where the new
        // marker should land.
        IGeoPoint point = map.getProjection().fromPixels(40, 60);
        // Calls the overlay's tap handler directly, which bypasses the map's touch dispatch.
        taps.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 60, 0), map);
        click(activity.findViewById(R.id.uploadMarkersButton));
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        editTexts(details.getWindow().getDecorView(), fields);
        // The first field gets the survey number and the second the structure count, which the
        // offline test later finds as gat_no "112".
        fields.get(0).setText("112");
        fields.get(1).setText("2");
        click(details.getButton(DialogInterface.BUTTON_POSITIVE));
        return point;
    }

    private boolean shown(IGeoPoint p) {
        for (Overlay o : map.getOverlays()) {
            // Matches on the farm-pond title and on a position within 1e-6 degrees of the tapped
            // point, which allows for rounding through the upload round trip.
            if (o instanceof Marker && "शेततळे".equals(((Marker) o).getTitle())
                    && Math.abs(((Marker) o).getPosition().getLatitude() - p.getLatitude()) < 1e-6
                    && Math.abs(((Marker) o).getPosition().getLongitude() - p.getLongitude()) < 1e-6) return true;
        }
        return false;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bottomSheetChoiceChangesTileSource() {
        click(activity.findViewById(R.id.fab_main));
        click(activity.findViewById(R.id.fab_option3));
        // Looked up by the "layers" tag. It is looked up again after the second click because that
        // click may show a new fragment instance.
        MyBottomSheetFragment sheet = (MyBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("layers");
        click(sheet.requireDialog().findViewById(R.id.satelliteLayerCardView));
        assertEquals("Satellite", map.getTileProvider().getTileSource().name());

        click(activity.findViewById(R.id.fab_option3));
        sheet = (MyBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("layers");
        click(sheet.requireDialog().findViewById(R.id.wmsLayerCardView));
        assertTrue(map.getTileProvider().getTileSource() instanceof WMSTileSource);
        // The name is built from the village's dtncode 514 and census code 559569.
        assertEquals("WMS_514_559569", map.getTileProvider().getTileSource().name());
    }

    @Test
    public void uploadedMarkersComeBackInProposedGeoJson() throws Exception {
        // Wadgaon's two proposed structures hold 17.55 TCM of the 61.4 saved runoff.
        await(() -> text(R.id.btnTotalTcm).equals("एकूण TCM : 17.55"));
        IGeoPoint p = placeAndUploadFarmPond();
        await(() -> shown(p));
        // The new pond holds 2 x 2.7 x 2 fillings x 80 % = 8.64 TCM.
        assertEquals("एकूण TCM : 26.19", text(R.id.btnTotalTcm));
        // 61.4 saved runoff − 26.19 total = 35.21 left.
        assertEquals("उरलेला अपधाव : 35.21", text(R.id.btnUrlelaUpdhav));
    }

    @Test
    public void offlineSaveIsStoredAndSynced() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored before syncing.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, Utility.checkConnection in the stubs reports offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        IGeoPoint p = placeAndUploadFarmPond();

        // Room's rows as the screen sees them (its view model's LiveData from UserDao).
        LiveData<List<OfflineLocationData>> rows = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())
                .get(OfflineLocationViewModel.class).getAllLocationData();
        // Waits for exactly one stored row that is not yet marked uploaded.
        await(() -> rows.getValue() != null && rows.getValue().size() == 1 && !rows.getValue().get(0).isUploaded());
        assertTrue(rows.getValue().get(0).getLocationData().contains("\"gat_no\":[\"112\"]"));
        // The saved JSON holds each field as a one-element array; the sub-survey number was left
        // empty.
        assertTrue(rows.getValue().get(0).getLocationData().contains("\"sub_gat_no\":[\"\"]"));
        // While offline the upload is only stored, so no marker appears.
        assertTrue(!shown(p));

        shadowOf(cm).setActiveNetworkInfo(online);
        click(activity.findViewById(R.id.syncImageView));
        // After the sync the row must be flagged uploaded and the marker must show at the tapped
        // point.
        await(() -> rows.getValue().get(0).isUploaded() && shown(p));

        // Saving a row under an id already stored replaces that row.
        OfflineLocationData row = rows.getValue().get(0);
        new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(OfflineLocationViewModel.class)
                .insertLocationData(new OfflineLocationData(row.getId(), row.getLocationData(), false));
        // The row count stays at one and the row is flagged as not uploaded again.
        await(() -> rows.getValue().size() == 1 && !rows.getValue().get(0).isUploaded());
    }
}
