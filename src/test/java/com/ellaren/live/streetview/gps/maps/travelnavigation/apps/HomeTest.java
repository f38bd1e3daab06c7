/*
 * Exercises the home screen's cards, drawer, menus, exit dialog and billing under Robolectric.
 * Before an activity starts, Screens sets GPS and network state. Each click is checked through
 * Screens.next, which gives the intent that click started, or null if it started none. Dialogs and
 * toasts are read back through the Robolectric shadows. Purchase state lives in the "billingPref"
 * preferences, which purchased and setPurchased read and write. Tests rely on Robolectric giving
 * each test a fresh application and fresh preferences.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.next;
import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.AreaFinder.Map;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;

import java.time.Duration;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2 to J8: the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Store listing address expected from the rate and share actions. Tests compare either the
     * whole data string or the end of the shared text against it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.ellaren.live.streetview.gps.maps.travelnavigation.apps";

    /**
     * Passes the location as the double extras "mLat" and "mLng", which the cards are expected to
     * forward.
     */
    private static MainActivity home(double lat, double lng) {
        return start(MainActivity.class, new Intent().putExtra("mLat", lat).putExtra("mLng", lng));
    }

    /**
     * A missing key reads as false, so a user with no stored purchase counts as unpaid.
     */
    private static boolean purchased() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("billingPref", Context.MODE_PRIVATE).getBoolean("purchased", false);
    }

    private static void setPurchased() {
        // commit writes synchronously, so the flag is stored before the next activity is created
        // and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("billingPref", Context.MODE_PRIVATE).edit().putBoolean("purchased", true).commit();
    }

    @Test
    public void eachCardOpensItsScreenWithTheLocation() {
        Screens.gps(true);
        MainActivity home = home(12.5, -3.25);
        // Each row holds the card id, the expected screen, whether "mLat" and "mLng" must be
        // forwarded, and the expected "traffic" extra. A null in the last column means the extra
        // must be absent. The traffic and my-location cards open the same activity and differ only
        // in that extra.
        Object[][] cards = {
                {R.id.instantstreetview, LiveStreetViewActivity.class, true, null},
                {R.id.famousplaces, FamousPlacesMainActivity.class, false, null},
                {R.id.sevenwonders, SevenWondersActivity.class, false, null},
                {R.id.compass, MapCompassActivity.class, true, null},
                {R.id.speedometer, SpeedometerActivity.class, true, null},
                {R.id.countryinfo, CountryInfoActivity.class, true, null},
                {R.id.qrcode, QRScannerActivity.class, true, null},
                {R.id.earthmap, EarthMapActivity.class, true, null},
                {R.id.islamicstreetview, MuslimPlacesActivity.class, false, null},
                {R.id.routefinder, RouteFinderActivity.class, true, null},
                {R.id.areameasurement, Map.class, true, null},
                {R.id.voice, VoiceNavigationActivity.class, false, null},
                {R.id.navigation, NavigationActivity.class, false, null},
                {R.id.nearbyplaces, NearByPlaces.class, false, null},
                {R.id.trafficlocator, TrafficFinderActivity.class, true, "traffic"},
                {R.id.mylocation, TrafficFinderActivity.class, true, "myloc"},
        };
        // All clicks share one home activity. next is called once per click, so each assertion
        // sees only the intent that click started.
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            Intent started = next(home);
            String screen = ((Class<?>) card[1]).getName();
            assertEquals(screen, started.getComponent().getClassName());
            if ((Boolean) card[2]) {
                // 12.5 and -3.25 are exact in binary, so a delta of 0 can require exact
                // forwarding. The default of 0 would fail if an extra were missing.
                assertEquals(screen, 12.5, started.getDoubleExtra("mLat", 0), 0);
                assertEquals(screen, -3.25, started.getDoubleExtra("mLng", 0), 0);
            }
            assertEquals(screen, card[3], started.getStringExtra("traffic"));
        }
    }

    @Test
    public void gpsCardsAskToEnableGpsWhenItIsOff() {
        // GPS is switched off before the activity starts, so it is already off when the cards are
        // clicked.
        Screens.gps(false);
        MainActivity home = home(12.5, -3.25);
        for (int card : new int[]{R.id.compass, R.id.trafficlocator, R.id.earthmap, R.id.areameasurement}) {
            home.findViewById(card).performClick();
            // With GPS off, no screen starts. A dialog appears instead, and its positive button
            // opens the location settings.
            assertNull(next(home));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(home).getAction());
        }
        // Speedometer has no GPS check on this screen.
        home.findViewById(R.id.speedometer).performClick();
        assertEquals(SpeedometerActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void offlineEveryClickWarnsAndDoesNothingElse() {
        MainActivity home = home(12.5, -3.25);
        // The network is dropped after the activity starts, so only the clicks see it offline.
        Screens.offline();
        for (int view : new int[]{R.id.famousplaces, R.id.menu, R.id.shareapp, R.id.removeads}) {
            home.findViewById(view).performClick();
            assertEquals("Internet Connection not available..", ShadowToast.getTextOfLatestToast());
            assertNull(next(home));
        }
        // Offline, the menu click must not open the drawer either.
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(home.findViewById(R.id.WokrkinLeftDrawer)));
    }

    @Test
    public void interstitialCadenceAndPrioritiesAllReachTheScreen() {
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        // Each priority from 0 to 2 is tested with a count of 2. Both are stored before a fresh
        // home is started, so each activity reads its own values.
        for (long priority = 0; priority <= 2; priority++) {
            prefs.setInstPriority(priority);
            prefs.setInstCount(2);
            MainActivity home = home(1, 2);
            // Clicks 1 (first), 2 (multiple of 2) and 3 (direct) all open the screen: no ad fills.
            for (int click = 1; click <= 3; click++) {
                home.findViewById(R.id.navigation).performClick();
                assertEquals("priority " + priority + " click " + click, NavigationActivity.class.getName(), next(home).getComponent().getClassName());
            }
        }
    }

    @Test
    public void shareMyLocationSharesTheMapsLinkOrWaitsForAFix() {
        // The share text must carry the coordinates from the start intent.
        MainActivity home = home(12.5, -3.25);
        home.findViewById(R.id.sharelocation).performClick();
        Intent share = next(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.google.com/maps/search/?api=1&query=12.5,-3.25"));

        // A location of 0, 0 counts as no fix: nothing is shared, and a progress dialog is shown
        // instead.
        MainActivity noFix = home(0, 0);
        noFix.findViewById(R.id.sharelocation).performClick();
        assertNull(next(noFix));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
    }

    /** Runs the drawer's slide frame by frame, as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms give about one second of animation time. Calling computeScroll
        // advances the drawer's scroller, which a real draw pass would otherwise do.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerOpensClosesAndItsItemsAct() {
        MainActivity home = home(1, 2);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View left = home.findViewById(R.id.WokrkinLeftDrawer);
        home.findViewById(R.id.menu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(left));
        // Back closes the open drawer rather than showing the exit dialog, as the null latest
        // dialog confirms.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(left));
        assertNull(ShadowDialog.getLatestDialog());

        home.findViewById(R.id.llrateus).performClick();
        assertEquals(STORE, next(home).getDataString());
        home.findViewById(R.id.llshareapp).performClick();
        assertTrue(next(home).getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        home.findViewById(R.id.llmoreapps).performClick();
        assertEquals("http://market.android.com/search?q=pub:Sample Studio", next(home).getDataString());
        // Idling lets the billing client's asynchronous answer arrive; under Robolectric that
        // answer is a failure toast.
        home.findViewById(R.id.llremoveads).performClick();
        Screens.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase failed"));
    }

    @Test
    public void backShowsTheExitDialog() {
        MainActivity home = home(1, 2);
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvcancel).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvRateUs).performClick();
        assertEquals(STORE, next(home).getDataString());
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The exit button calls System.exit. The replacement SecurityManager turns that call into
        // an exception that carries the status. Its empty checkPermission allows everything else,
        // including putting the old manager back. The finally block restores the old manager even
        // if the assertion fails.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            dialog.findViewById(R.id.tvexit).performClick();
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // These checks run after the exception, so they show that the dialog was dismissed and the
        // activity finished before the exit call.
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void cardsAndOptionsMenuSendTheirIntents() {
        MainActivity home = home(1, 2);
        home.findViewById(R.id.shareapp).performClick();
        assertTrue(next(home).getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        home.findViewById(R.id.rateus).performClick();
        assertEquals(STORE, next(home).getDataString());
        home.findViewById(R.id.moreapps).performClick();
        assertEquals(Intent.ACTION_VIEW, next(home).getAction());

        shadowOf(home).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_SEND, next(home).getAction());
        shadowOf(home).clickMenuItem(R.id.action_rate);
        assertEquals(STORE, next(home).getDataString());
        shadowOf(home).clickMenuItem(R.id.action_privacy);
        assertEquals("https://developer.example/privacy-policy/", next(home).getDataString());
        // The more-apps menu item starts nothing, because no activity handles its intent; a toast
        // reports this instead.
        shadowOf(home).clickMenuItem(R.id.action_moreapps);
        assertNull(next(home));
        assertEquals("No Intent available to handle action..", ShadowToast.getTextOfLatestToast());
        shadowOf(home).clickMenuItem(R.id.action_references);
        Intent references = next(home);
        assertEquals(ReferencesActivity.class.getName(), references.getComponent().getClassName());

        // The references page shows the whole references string resource as its text.
        ReferencesActivity page = start(ReferencesActivity.class, references);
        assertEquals(page.getString(R.string.references), ((android.widget.TextView) page.findViewById(R.id.tvreferences)).getText().toString());
    }

    @Test
    public void otherScreensMenusOpenReferences() {
        // Each of these screens gets the same intent, and its references menu item must open
        // ReferencesActivity.
        Class<?>[] screens = {CountryInfoActivity.class, FamousPlacesMainActivity.class, SevenWondersActivity.class,
                MapCompassActivity.class, SpeedometerActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            android.app.Activity activity = start((Class<android.app.Activity>) screen, new Intent().putExtra("traffic", "traffic"));
            shadowOf(activity).clickMenuItem(R.id.action_references);
            assertEquals(screen.getName(), ReferencesActivity.class.getName(), next(activity).getComponent().getClassName());
        }
    }

    @Test
    public void removeAdsRunsTheStorePurchaseWhichAnswersUnpaid() {
        MainActivity home = home(1, 2);
        home.findViewById(R.id.removeads).performClick();
        Screens.idle();
        // Both remove-ads entry points start a purchase. The exact toast shows that the billing
        // service reported itself unavailable, so the flag stays false.
        assertEquals("Purchase failed: Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        assertFalse(purchased());
        shadowOf(home).clickMenuItem(R.id.action_remove_ad);
        Screens.idle();
        assertFalse(purchased());
    }

    @Test
    public void onlyACompletedRemoveAdsPurchaseMarksTheUserPaid() throws Exception {
        // onPurchasesUpdated is called directly with built results. A user cancel with a null list
        // only shows a toast. A remove_ads purchase with state 4 and a purchase of another product
        // leave the flag false. Only the acknowledged remove_ads purchase with state 0 sets it.
        InAppPurchase store = new InAppPurchase(home(1, 2));
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        store.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        Screens.idle();
        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
        store.onPurchasesUpdated(ok, List.of(new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":4,\"purchaseToken\":\"t\"}", "")));
        assertFalse(purchased());
        store.onPurchasesUpdated(ok, List.of(new Purchase("{\"productId\":\"other\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "")));
        assertFalse(purchased());
        store.onPurchasesUpdated(ok, List.of(new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"t\",\"acknowledged\":true}", "")));
        assertTrue(purchased());
    }

    @Test
    public void purchasedUserIsAlreadyActivatedWithNoAdsAndNoRemoveAdsItem() {
        // The flag is stored before the activity starts, so onCreate already sees a paid user.
        setPurchased();
        MainActivity home = home(1, 2);
        assertEquals(View.GONE, home.findViewById(R.id.relativelayoutnativead).getVisibility());
        home.findViewById(R.id.removeads).performClick();
        assertEquals("Already Activated", ShadowToast.getTextOfLatestToast());
        // A MenuBuilder is passed straight to onCreateOptionsMenu, so item visibility can be read
        // without an action bar.
        MenuBuilder menu = new MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_remove_ad).isVisible());

        MenuBuilder unpaidMenu = new MenuBuilder(home);
        // After the preferences are cleared, a new menu shows the item again. This shows that the
        // flag is read each time the menu is built, not once at start.
        RuntimeEnvironment.getApplication().getSharedPreferences("billingPref", Context.MODE_PRIVATE).edit().clear().commit();
        home.onCreateOptionsMenu(unpaidMenu);
        assertTrue(unpaidMenu.findItem(R.id.action_remove_ad).isVisible());
    }

    @Test
    public void nativePriorityZeroHidesTheAdHolder() {
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        // A native priority of 0 hides the ad holder, while 1 and 2 leave it visible; each case
        // uses a newly started home.
        prefs.setNativePriority(0);
        assertEquals(View.GONE, home(1, 2).findViewById(R.id.relativelayoutnativead).getVisibility());
        for (long priority = 1; priority <= 2; priority++) {
            prefs.setNativePriority(priority);
            assertEquals(View.VISIBLE, home(1, 2).findViewById(R.id.relativelayoutnativead).getVisibility());
        }
    }
}
