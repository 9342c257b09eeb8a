/*
 * Walks the app's screens under Robolectric, starting from SplashActivity and following each
 * started activity for at most five screens. For each screen it prints the view tree and saves a
 * PNG. A local StubServer is started, and named through wb.server, only when neither setting
 * already names a server; it is stopped at the end. When a login screen appears and the login
 * property is set, the credentials are typed and the button is clicked before the next started
 * activity is read.
 */
package com.example.waterbudjetapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.example.waterbudjetapp.activity.LoginActivity;
import com.example.waterbudjetapp.activity.SplashActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stub.server.StubServer;

/**
 * The start: launches SplashActivity as a phone would, follows each screen it opens, prints it and
 * writes target/screen-N.png. Not a *Test, so it runs only on request: mvn -q test -Dtest=ScreenLauncher
 * (with -Dwb.server=... it uses a stand-in server already running, else it starts one; with
 * -Dlogin=user:password it logs in on the login screen and goes on to the village list).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLauncher {
  @Test public void launch() throws Exception {
    StubServer server = null;
    // Port 0 lets the stub choose a free port. Setting the property is what makes RetrofitClient
    // send its requests there.
    if (System.getProperty("wb.server") == null && System.getenv("WB_SERVER") == null) {
      server = StubServer.start(0);
      System.setProperty("wb.server", "http://127.0.0.1:" + server.port() + "/");
    }
    String login = System.getProperty("login");
    Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Stops when a screen starts nothing, or after the fifth screen.
    for (int n = 1; a != null && n <= 5; n++) {
      idle();
      show(a, n);
      // The user is the text before the first colon in the property, and the password is the text
      // between that colon and any second one.
      if (a instanceof LoginActivity && login != null) {
        ((EditText) a.findViewById(R.id.et_username)).setText(login.split(":")[0]);
        ((EditText) a.findViewById(R.id.et_password)).setText(login.split(":")[1]);
        a.findViewById(R.id.btn_login).performClick();
        idle();
      }
      Intent next = shadowOf(a).getNextStartedActivity();
      // The next activity is built from the intent's class name together with the intent itself,
      // so its extras reach the new screen.
      a = next == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
    if (server != null) server.stop();
  }

  static void idle() throws InterruptedException {
    // Thirty rounds of 100 ms of looper time plus a short real sleep let background replies post
    // back before the screen is drawn.
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }

  static void show(Activity a, int n) throws Exception {
    System.out.println("== screen " + n + ": " + a.getClass().getName());
    View root = a.getWindow().getDecorView();
    dump(root, "");
    // The decor view must already be laid out, because a width or height of zero makes
    // createBitmap throw.
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("wrote target/screen-" + n + ".png");
  }

  static void dump(View v, String indent) {
    // Hidden and gone views are skipped together with all their children.
    if (v.getVisibility() != View.VISIBLE) return;
    // Views without an id (zero or negative) print no name.
    String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
  }
}
