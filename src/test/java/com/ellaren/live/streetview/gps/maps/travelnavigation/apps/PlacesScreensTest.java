/*
 * Checks the places screens by finding each clickable, described picture in a screen's view tree,
 * tapping it and collecting the data string of the intent it starts. tapAll walks the decor view
 * through collect and reads each started intent with Screens.next, so every tap must start an
 * intent or the package check hits null. Each test first counts distinct street view targets while
 * the Maps package can be resolved. It then calls Screens.noMapsApp, so a later tap must fall back
 * to an unpinned web search URL. One test also goes offline and expects a toast instead of an
 * intent.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.next;
import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding.ActivityNearByPlacesBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** J9 to J11, J19 and J20: street view and places screens. */
@RunWith(RobolectricTestRunner.class)
public class PlacesScreensTest {
    /**
     * Package that every tap is expected to pin its intent to while a Maps-capable app resolves.
     */
    private static final String MAPS = "com.google.android.apps.maps";

    /** Taps every picture on the screen and returns the addresses it opened. */
    private static Set<String> tapAll(Activity screen) {
        List<View> pictures = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), pictures);
        // A set, so two pictures opening the same address count once; the size assertions below
        // count distinct addresses, not pictures.
        Set<String> opened = new HashSet<>();
        for (View picture : pictures) {
            picture.performClick();
            // next drains the main looper before reading and removes the intent it returns, so
            // each pass of the loop sees only the intent from its own click.
            Intent intent = next(screen);
            assertEquals(MAPS, intent.getPackage());
            opened.add(intent.getDataString());
        }
        return opened;
    }

    /**
     * Depth-first walk in child order that keeps image views with a click listener and a content
     * description, skipping the one described "Back" so the back arrow is not tapped as a place.
     */
    private static void collect(View view, List<View> pictures) {
        if (view instanceof ImageView && view.hasOnClickListeners() && view.getContentDescription() != null
                && !"Back".contentEquals(view.getContentDescription())) {
            pictures.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pictures);
            }
        }
    }

    private static View picture(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches on content description, not text; get(0) throws if no view carries the label.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void famousPlacesOpenStreetViewOrTheWebWithoutMaps() {
        FamousPlacesMainActivity screen = start(FamousPlacesMainActivity.class, new Intent());
        Set<String> opened = tapAll(screen);
        assertEquals(36, opened.size());
        // Street view targets take the form cbll=latitude,longitude.
        assertTrue(opened.contains("google.streetview:cbll=48.859315,2.2931524"));

        // From here a Maps-pinned intent no longer resolves, so the screen has to send an http
        // search with no package instead.
        Screens.noMapsApp();
        picture(screen, "Eiffel Tower").performClick();
        Intent web = next(screen);
        assertNull(web.getPackage());
        // The query drops the space from the description "Eiffel Tower", while Chichen Itza below
        // keeps its space, so the search text is not simply the content description.
        assertEquals("http://maps.google.com/maps/search/EiffelTower", web.getDataString());
        // The back handler is called with a null view, so it must finish the screen without
        // touching its argument.
        screen.ivback(null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sevenWondersOpenStreetViewWhenOnline() {
        SevenWondersActivity screen = start(SevenWondersActivity.class, new Intent());
        Set<String> opened = tapAll(screen);
        assertEquals(8, opened.size());
        assertTrue(opened.contains("google.streetview:cbll=27.175340,78.042177"));

        Screens.noMapsApp();
        picture(screen, "Chichen Itza").performClick();
        assertEquals("http://maps.google.com/maps/search/Chichen Itza", next(screen).getDataString());

        // With no active network the tap must start nothing; next returns null because no intent
        // was queued.
        Screens.offline();
        picture(screen, "Taj Mahal").performClick();
        assertNull(next(screen));
        assertEquals("Internet Connection not available..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nearbyCategoriesSearchTheMapThroughTheBinding() {
        NearByPlaces screen = start(NearByPlaces.class, new Intent());
        // The binding field must hold the generated implementation, which shows the screen
        // inflates its layout through data binding.
        assertTrue(screen.binding instanceof ActivityNearByPlacesBindingImpl);
        // One child in the ad container means a banner was attached for a user who has not bought;
        // nearbyShowsNoBannerToABuyer checks the opposite case.
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.adViewContainer)).getChildCount());
        Set<String> opened = tapAll(screen);
        assertEquals(63, opened.size());
        assertTrue(opened.contains("geo:0,0?q=school"));

        Screens.noMapsApp();
        // Taps one category through the binding field rather than by searching the tree, so
        // exactly that category's fallback URL is checked.
        screen.binding.movietheater.performClick();
        assertEquals("http://maps.google.com/maps/search/movie theater", next(screen).getDataString());
        screen.binding.ivback.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nearbyShowsNoBannerToABuyer() {
        // commit writes synchronously, so the purchased flag is stored before the screen is
        // created and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("billingPref", Context.MODE_PRIVATE).edit().putBoolean("purchased", true).commit();
        NearByPlaces screen = start(NearByPlaces.class, new Intent());
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.adViewContainer)).getChildCount());
    }

    @Test
    public void instantStreetViewOpensAtTheUser() {
        // The position arrives as the double extras mLat and mLng; the screen starts street view
        // without any tap and then finishes.
        LiveStreetViewActivity screen = start(LiveStreetViewActivity.class, new Intent().putExtra("mLat", 12.5).putExtra("mLng", -3.25));
        Intent intent = next(screen);
        assertEquals(MAPS, intent.getPackage());
        // The coordinates appear as 12.5 and -3.25, in the same form as Double.toString, with no
        // fixed number of decimals.
        assertEquals("google.streetview:cbll=12.5,-3.25", intent.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void islamicPlacesOpenStreetView() {
        MuslimPlacesActivity screen = start(MuslimPlacesActivity.class, new Intent());
        Set<String> opened = tapAll(screen);
        assertEquals(5, opened.size());
        assertTrue(opened.contains("google.streetview:cbll=21.4225,39.8262"));
    }
}
