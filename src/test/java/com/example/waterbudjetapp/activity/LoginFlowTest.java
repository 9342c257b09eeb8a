/*
 * Drives login, splash routing, the village list and the settings menu under Robolectric against a
 * StubServer. Each test starts the server on a free port and points RetrofitClient at it through
 * wb.server. Server replies arrive off the main thread, so await idles the main looper and polls a
 * condition for about five seconds before failing. Settings are read and written through
 * AppSettings on the test application. Reading with the key itself as the default lets a test tell
 * an unset value from a stored one.
 */
package com.example.waterbudjetapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.waterbudjetapp.R;
import com.example.waterbudjetapp.osmapp.ui.MapActivity;

import in.co.appinventor.services_api.settings.AppSettings;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Start routing, login, the assigned villages and the settings menu, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // Set before any activity is built. RetrofitClient reads the property each time its
        // service is requested.
        System.setProperty("wb.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        // 250 rounds of 20 ms give about five seconds. The condition is checked once before the
        // first round, so a condition that is already true passes at once.
        for (int i = 0; i < 250 && !ok; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ok = done.getAsBoolean();
        }
        assertTrue("timed out", ok);
    }

    private static String setting(String key) {
        // Returns the key itself when the setting is unset. The asserts compare against that to
        // show a login was not kept or was cleared.
        return AppSettings.getInstance().getValue(RuntimeEnvironment.getApplication(), key, key);
    }

    private static void store(String key, String value) {
        AppSettings.getInstance().setValue(RuntimeEnvironment.getApplication(), key, value);
    }

    private static Intent nextStarted(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // consumes the intent, so it must be saved on the first non-null call.
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static LoginActivity login(String user, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_username)).setText(user);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    private static Intent splash() throws InterruptedException {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nextStarted(a);
    }

    @Test
    public void loginStoresUserAndOpensVillages() throws Exception {
        // The stub accepts this account with user id 101 and role 26. The login stores these under
        // the k keys and passes the id on as caId.
        Intent next = nextStarted(login("aa.wadgaon", "Wadgaon@24"));
        assertEquals(AAVillageActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("caId"));
        assertEquals("kAA_LOGIN", setting("kLOGIN_TYPE"));
        assertEquals("101", setting("kUSER_ID"));
        assertEquals("26", setting("kROLE_ID"));
        assertEquals("aa.wadgaon", new JSONObject(setting("kLOGIN_DATA")).getString("username"));
    }

    @Test
    public void emptyOrWrongCredentialsAreRefused() throws Exception {
        // An empty password is refused before any request is made, so its toast is already there
        // without await.
        LoginActivity a = login("aa.wadgaon", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_password)).setText("wrong");
        a.findViewById(R.id.btn_login).performClick();
        await(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        // No screen starts and kLOGIN_TYPE still reads as its own key, so a refused login stores
        // nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("kLOGIN_TYPE", setting("kLOGIN_TYPE"));
    }

    @Test
    public void villagesListedAndRowOpensDataScreenOrMap() throws Exception {
        store("kUSER_ID", "101");
        AAVillageActivityNew a = Robolectric.buildActivity(AAVillageActivityNew.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_village);
        // The stub lists two villages for user 101. Clicking the second row stores its census code
        // and id and opens the data screen. The map icon of the first row opens MapActivity with
        // that row as its village extra.
        await(() -> rv.getChildCount() == 2);
        rv.getChildAt(1).performClick();
        assertEquals("559570", setting("kVILLAGE_CENSUS_CODE"));
        assertEquals("2", setting("kVILLAGE_ID"));
        assertEquals(WaterBudjetDataScreen.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        rv.getChildAt(0).findViewById(R.id.imgMaps).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("559569", new JSONObject(map.getStringExtra("village")).getString("census_code"));
    }

    /** Picks a setting_menu entry (0 home, 1 profile, 2 logout) from the popup the settings icon opens. */
    private static void menu(Activity a, int position) {
        a.findViewById(R.id.imgSetting).performClick();
        // The popup's content view is the ListView of menu entries. performItemClick with a null
        // view runs the same listener a tap would.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, 0);
    }

    @Test
    public void settingsMenuOpensProfileAndLogsOut() throws Exception {
        store("kLOGIN_TYPE", "kAA_LOGIN");
        AAVillageActivityNew a = Robolectric.buildActivity(AAVillageActivityNew.class).setup().get();
        menu(a, 1);
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(MyProfile.class.getName(), profile.getComponent().getClassName());
        MyProfile p = Robolectric.buildActivity(MyProfile.class, profile).setup().get();
        // Logout asks for confirmation. Its positive button clears the stored login and starts
        // LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, so back cannot return to the logged-in
        // screens.
        menu(p, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = nextStarted(p);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("kLOGIN_TYPE", setting("kLOGIN_TYPE"));
    }

    @Test
    public void splashOffersANewerPublishedVersion() throws Exception {
        // A version_code of 2 in the file named by firebase.db makes the splash screen offer an
        // update. Accepting the offer opens the market page for this package.
        File published = File.createTempFile("firebase", ".json");
        Files.write(published.toPath(), "{\"version_code\": 2}".getBytes());
        System.setProperty("firebase.db", published.getPath());
        try {
            SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("market://details?id=com.example.waterbudjetapp", nextStarted(a).getDataString());
        } finally {
            // Cleared in finally, so later tests don't read the file.
            System.clearProperty("firebase.db");
        }
    }

    @Test
    public void splashWithoutLoginOpensLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void splashWithActiveLoginOpensVillages() throws Exception {
        store("kLOGIN_TYPE", "kAA_LOGIN");
        // The stub treats id 101 as active, so the splash routes to the villages with that id as
        // caId.
        store("kLOGIN_DATA", "{\"id\":101,\"username\":\"aa.wadgaon\"}");
        Intent next = splash();
        assertEquals(AAVillageActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("caId"));
        // A failed status check routes by the stored login as well.
        server.stop();
        assertEquals(AAVillageActivityNew.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void splashWithInactiveUserReturnsToLogin() throws Exception {
        store("kLOGIN_TYPE", "kAA_LOGIN");
        store("kLOGIN_DATA", "{\"id\":102,\"username\":\"aa.daregaon\"}");
        // The stub reports id 102 as inactive, so the splash clears the stored login type and
        // opens the login screen.
        assertEquals(LoginActivity.class.getName(), splash().getComponent().getClassName());
        assertEquals("kLOGIN_TYPE", setting("kLOGIN_TYPE"));
    }
}
