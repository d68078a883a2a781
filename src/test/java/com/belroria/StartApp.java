/*
 * Drives the app end to end under Robolectric: starts the local AppServer, launches the manifest's
 * launcher activity, answers each permission request with a grant, follows the first started
 * intent that names an activity class, then lays out and draws that activity's window into a
 * 1080x1920 PNG. The server is stopped in finally even if a step throws.
 */
package com.belroria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import appserver.AppServer;

/**
 * The start, not a test: launches the app from its manifest with the local server, lets the splash
 * pass as a user would (permissions allowed), prints the shown activity and writes target/start.png.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            // Taken from the manifest, so the run follows whichever activity is declared as the
            // launcher.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // setup() takes the activity through create, start, post-create, resume and visible,
            // so its startup code has run.
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            // The paused main looper is advanced by 3 seconds of simulated time, so delayed posts
            // from the splash run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            ShadowActivity.PermissionsRequest answered = null;
            ShadowActivity.PermissionsRequest asked;
            // Stops once the last request is the one already answered, so a splash that asks again
            // after a grant is answered again; with no request at all both are null and the loop
            // is skipped.
            while ((asked = shadowOf(splash).getLastRequestedPermission()) != answered) {
                answered = asked;
                shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
                // Carries the extras the system permission screen returns, with a granted result.
                Intent allowed = new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                                new int[] {PackageManager.PERMISSION_GRANTED});
                // Delivered under the requestPermissions key, the result reaches the activity's
                // onRequestPermissionsResult.
                shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:",
                        asked.requestCode, Activity.RESULT_OK, allowed);
                // Runs what the grant posted, which may include a new request that the loop then
                // checks.
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next;
            // Started intents without a component are skipped until one names an activity class.
            do {
                next = shadowOf(splash).getNextStartedActivity();
            } while (next.getComponent() == null);
            Activity shown = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            TestSupport.waitFor(() -> true);
            // Two more simulated seconds let the shown activity's posted and delayed work run
            // before drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("Shown: " + shown.getClass().getName());
            View root = shown.getWindow().getDecorView();
            // A fixed 1080x1920 measure and layout gives the picture the same size whatever the
            // simulated display is.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // NATIVE graphics mode makes draw render real pixels into the bitmap; PNG is lossless,
            // so the quality argument has no effect.
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
