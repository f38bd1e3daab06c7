/*
 * Covers the speedometer, navigation, voice navigation, QR scanner and web view screens. Before
 * each test, setUp grants fine location, runs AsyncTask work inline and turns GPS on. drive then
 * pushes fixes through the shadow location manager straight to a running speedometer, whose gauge
 * and text views the tests read back. The other tests press buttons, feed activity results back
 * with receiveResult, and check the started intents, toasts and dialog that follow.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.next;
import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J18 and J24 to J27: speedometer, navigation, voice, QR scanner and web view. */
@RunWith(RobolectricTestRunner.class)
public class ToolsScreensTest {

    @Before
    public void setUp() {
        // Permission and GPS state are set before any screen starts; gpsOffAsksToEnableIt turns
        // GPS off again before it starts its screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Runs AsyncTask work on the calling thread, so its results are in place once the looper
        // is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Screens.gps(true);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static SpeedometerActivity speedometer(String unit) {
        // The unit preference is committed before the screen starts, so the new screen reads it;
        // codes "1" to "4" are used below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("unit", unit).commit();
        return start(SpeedometerActivity.class, new Intent());
    }

    /**
     * A null bearing leaves the fix without one, which the screen shows as "HEADING"; the current
     * time keeps the fix recent, and the final idle delivers it.
     */
    private static void drive(float speed, Float bearing) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(-3.25);
        fix.setSpeed(speed);
        if (bearing != null) {
            fix.setBearing(bearing);
        }
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Screens.idle();
    }

    @Test
    public void gpsFixesMoveTheGaugeAndShowSpeedHeadingAndPosition() {
        SpeedometerActivity screen = speedometer("1");
        drive(20, 90f);
        // 20 m/s is 72 km/h; the first fix is averaged with 0.
        assertEquals(36, ((PointerSpeedometer) screen.findViewById(R.id.speedView)).getSpeed(), 0.01);
        // The maximum shows the raw 72, not the averaged gauge value, with no decimals.
        assertEquals("72", text(screen, R.id.tvMaxSpeed));
        assertEquals("East", text(screen, R.id.tvHeading));
        assertEquals("12.5", text(screen, R.id.tvLat));
        assertEquals("-3.25", text(screen, R.id.tvLon));
        drive(10, null);
        // 10 m/s is 36 km/h, averaged with the previous gauge value 36 to give (36 + 36) / 2 = 36.
        assertEquals(36 / 2f + 36 / 2f, ((PointerSpeedometer) screen.findViewById(R.id.speedView)).getSpeed(), 0.01);
        // 36 is below the stored 72, so the maximum is unchanged.
        assertEquals("72", text(screen, R.id.tvMaxSpeed));
        assertEquals("HEADING", text(screen, R.id.tvHeading));
    }

    @Test
    public void maxSpeedOutlastsRotationAndTheOldScreenStopsListening() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("unit", "1").commit();
        ActivityController<SpeedometerActivity> controller = Robolectric.buildActivity(SpeedometerActivity.class).setup();
        SpeedometerActivity before = controller.get();
        drive(20, 0f);
        // recreate destroys the first instance and builds a new one, as a rotation does.
        controller.recreate();
        SpeedometerActivity after = controller.get();
        // The new screen shows 72 without having received a fix yet, so the maximum survives
        // recreation.
        assertEquals("72", text(after, R.id.tvMaxSpeed));
        drive(5, 180f);
        assertEquals("72", text(after, R.id.tvMaxSpeed));
        assertEquals("South", text(after, R.id.tvHeading));
        // The destroyed screen still shows North from the fix with bearing 0, proving it stopped
        // receiving updates.
        assertEquals("North", text(before, R.id.tvHeading));
    }

    @Test
    public void eachSpeedUnit() {
        // Pairs of unit code and the maximum text expected for 20 m/s; 45, 20 and 39 match 20 m/s
        // in miles per hour, metres per second and knots, rounded to whole numbers.
        String[][] units = {{"2", "45"}, {"3", "20"}, {"4", "39"}};
        for (String[] unit : units) {
            SpeedometerActivity screen = speedometer(unit[0]);
            drive(20, 0f);
            assertEquals("unit " + unit[0], unit[1], text(screen, R.id.tvMaxSpeed));
        }
    }

    @Test
    public void headingBucketsAtTheirEdges() {
        SpeedometerActivity screen = speedometer("1");
        // 19.9 gives North and 20 gives North-East, so North ends just below 20; 345 gives North
        // again, so North wraps around 0.
        Object[][] headings = {{19.9f, "North"}, {20f, "North-East"}, {65f, "East"}, {110f, "South-East"},
                {155f, "South"}, {200f, "South-West"}, {250f, "West"}, {290f, "North-West"}, {345f, "North"}};
        for (Object[] heading : headings) {
            // A slow 5 m/s fix changes only the heading; the same screen is reused for every
            // bearing.
            drive(5, (Float) heading[0]);
            assertEquals("bearing " + heading[0], heading[1], text(screen, R.id.tvHeading));
        }
    }

    @Test
    public void gpsOffAsksToEnableIt() {
        // GPS is off before the screen starts, so the dialog must already be showing once start
        // returns.
        Screens.gps(false);
        SpeedometerActivity screen = speedometer("1");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button must open the system location settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(screen).getAction());
    }

    @Test
    public void navigationStartsTurnByTurnToTheTypedDestination() {
        NavigationActivity screen = start(NavigationActivity.class, new Intent());
        // With an empty destination the button must start nothing and only show a toast.
        screen.findViewById(R.id.btnstart).performClick();
        assertNull(next(screen));
        assertEquals("Please enter a destination", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etdestination)).setText("Eiffel Tower");
        screen.findViewById(R.id.btnstart).performClick();
        Intent navigation = next(screen);
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        // The space in the destination is sent as %20 in the navigation URI.
        assertEquals("google.navigation:q=Eiffel%20Tower", navigation.getDataString());

        Screens.noMapsApp();
        screen.findViewById(R.id.btnstart).performClick();
        // Once the Maps-pinned intent can no longer resolve, the same tap falls back to an http
        // directions URL with daddr, which the browser from noMapsApp handles.
        assertEquals("http://maps.google.com/maps?daddr=Eiffel%20Tower", next(screen).getDataString());
    }

    @Test
    public void voiceNavigationGoesToTheSpokenDestination() {
        VoiceNavigationActivity screen = start(VoiceNavigationActivity.class, new Intent());
        screen.findViewById(R.id.btnspeak).performClick();
        Intent ask = next(screen);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());

        // Two recognition candidates; the screen must use the first.
        ArrayList<String> heard = new ArrayList<>(List.of("Big Ben", "big bend"));
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("Big Ben", text(screen, R.id.tvspoken));
        assertEquals("google.navigation:q=Big%20Ben", next(screen).getDataString());

        // A cancelled result with no data must give a toast and start no navigation.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals("No destination heard, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));
    }

    @Test
    public void voiceNavigationWithoutARecogniserSaysSo() {
        VoiceNavigationActivity screen = start(VoiceNavigationActivity.class, new Intent());
        // Activity checking is turned on after the screen has started, so only the tap's
        // recognizer intent fails to resolve and the screen must answer with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.findViewById(R.id.btnspeak).performClick();
        assertEquals("Speech recognition is not available on this device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrScannerShowsTheScannedTextOrSaysItWasCancelled() {
        QRScannerActivity screen = start(QRScannerActivity.class, new Intent());
        screen.findViewById(R.id.btnscan).performClick();
        Intent scan = next(screen);
        // Scanning starts the capture activity of the journeyapps scanner library.
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scan.getComponent().getClassName());

        shadowOf(screen).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("Scan cancelled", ShadowToast.getTextOfLatestToast());
        // A cancelled scan leaves the result text empty.
        assertEquals("", text(screen, R.id.tvresult));

        // SCAN_RESULT and SCAN_RESULT_FORMAT are the extras the scanner library's result parsing
        // reads.
        Intent scanned = new Intent().putExtra("SCAN_RESULT", "https://example.org/hello").putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, scanned);
        assertEquals("https://example.org/hello", text(screen, R.id.tvresult));
    }

    @Test
    public void webViewLoadsTheLinkWithJavaScriptAndKeepsNavigationInside() {
        WebViewActivity screen = start(WebViewActivity.class, new Intent().putExtra("link", "https://example.org/"));
        WebView web = screen.findViewById(R.id.webView);
        assertEquals("https://example.org/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The client returns true and loads the URL itself, so links open inside the web view
        // instead of another app.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next"));
        assertEquals("https://example.org/next", shadowOf(web).getLastLoadedUrl());
    }
}
