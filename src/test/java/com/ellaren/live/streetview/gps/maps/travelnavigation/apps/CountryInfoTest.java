/*
 * Drives the country-info screen under Robolectric. Each test starts a fresh activity, forces the
 * list to lay out so its rows can be read, types into the search field, and taps rows to open the
 * detail dialog and check its fields. One test then follows the locate action into the map screen.
 * The static helpers rows, text and map are package-visible, and MapScreensTest imports map. rows
 * must run before any list child is clicked, because the children exist only after a layout pass.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.next;
import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J12 and J13: country info and the country on the map. */
@RunWith(RobolectricTestRunner.class)
public class CountryInfoTest {

    /**
     * Returns the country names of the laid-out rows in display order, and also asserts that each
     * row shows a flag drawable.
     */
    static List<String> rows(CountryInfoActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rvCountries);
        // Without a measure and layout pass, getChildCount returns 0. The 4000-pixel height is
        // large enough for all six unfiltered rows to be bound at once, so the tests see every
        // item and not only a visible part.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertNotNull(((ImageView) row.findViewById(R.id.ivrowflag)).getDrawable());
            names.add(((TextView) row.findViewById(R.id.tvrowcountry)).getText().toString());
        }
        return names;
    }

    /**
     * Reads the text of a view inside the dialog; an id that is not in the dialog makes the cast
     * and getText fail with a NullPointerException.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * getMapAsync answers through a callback, so a one-element array captures the map from the
     * lambda. Screens.idle runs the pending main-looper work so that the callback has fired before
     * returning. If it has not fired, the method returns null.
     */
    static GoogleMap map(FragmentActivity screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Screens.idle();
        return map[0];
    }

    /**
     * The tests read rows immediately after this call, so the filter has to take effect on the
     * text change itself, with no extra idling.
     */
    private static void search(CountryInfoActivity screen, String query) {
        ((EditText) screen.findViewById(R.id.etSearch)).setText(query);
    }

    @Test
    public void listSearchDetailsAndLocateOnMap() {
        CountryInfoActivity screen = start(CountryInfoActivity.class, new Intent());
        assertEquals(List.of("Brazil", "Canada", "Egypt", "France", "Japan", "New Zealand"), rows(screen));

        // "an" matches anywhere in the name: Canada, France, Japan and New Zealand stay, while
        // Brazil and Egypt drop out.
        search(screen, "an");
        assertEquals(List.of("Canada", "France", "Japan", "New Zealand"), rows(screen));

        RecyclerView list = screen.findViewById(R.id.rvCountries);
        // In the filtered list, index 1 is France, which the dialog assertions below depend on.
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("France", text(dialog, R.id.tvcountryname));
        assertEquals("Paris", text(dialog, R.id.tvcapital));
        assertEquals("FR", text(dialog, R.id.tvabbrevation));
        assertEquals("+33", text(dialog, R.id.tvcallingcode));
        assertEquals("Euro", text(dialog, R.id.tvcurrencyname));
        assertEquals("EUR", text(dialog, R.id.tvcurrencycode));
        assertEquals("843", text(dialog, R.id.tvindependence));
        assertEquals("Republic", text(dialog, R.id.tvgovttype));
        assertEquals("65273511", text(dialog, R.id.tvpopulation));
        assertEquals("Pot-au-feu", text(dialog, R.id.tvnationaldish));
        assertEquals("10.7", text(dialog, R.id.tvavgtemprature));
        assertEquals("Europe", text(dialog, R.id.tvcontinent));
        assertEquals("Western Europe", text(dialog, R.id.tvlocation));
        assertEquals("250", text(dialog, R.id.tviso));
        assertNotNull(((ImageView) dialog.findViewById(R.id.ivFrontFlag)).getDrawable());
        assertNotNull(((ImageView) dialog.findViewById(R.id.ivBackFlag)).getDrawable());

        // A null view is enough for locateOnMap. It must dismiss the dialog and then start
        // CountryOnMap with the coordinates as the string extras "cLat" and "cLng".
        screen.locateOnMap(null);
        assertFalse(dialog.isShowing());
        Intent onMap = next(screen);
        assertEquals(CountryOnMap.class.getName(), onMap.getComponent().getClassName());
        assertEquals("46", onMap.getStringExtra("cLat"));
        assertEquals("2", onMap.getStringExtra("cLng"));

        // The map screen parses "46" and "2" into the camera target and places its one marker on
        // that same point.
        GoogleMap map = map(start(CountryOnMap.class, onMap));
        assertEquals(46, map.getCameraPosition().target.latitude, 0);
        assertEquals(2, map.getCameraPosition().target.longitude, 0);
        assertEquals(1, map.getMarkers().size());
        assertEquals(map.getCameraPosition().target, map.getMarkers().get(0).getPosition());
    }

    @Test
    public void closeDismissesAndBackFinishes() {
        CountryInfoActivity screen = start(CountryInfoActivity.class, new Intent());
        // rows is called only to lay out the list. With no filter, index 1 is Canada, which is why
        // the capital checked is Ottawa.
        rows(screen);
        ((RecyclerView) screen.findViewById(R.id.rvCountries)).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ottawa", text(dialog, R.id.tvcapital));
        screen.closeCountryInfoDialog(null);
        assertFalse(dialog.isShowing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchIgnoresCaseAndMayMatchNothing() {
        CountryInfoActivity screen = start(CountryInfoActivity.class, new Intent());
        // Leading and trailing spaces are trimmed and case is ignored, so "  JAPAN " finds Japan.
        search(screen, "  JAPAN ");
        assertEquals(List.of("Japan"), rows(screen));
        // A name with a space keeps its flag, whose file name has an underscore.
        search(screen, "new zealand");
        assertEquals(List.of("New Zealand"), rows(screen));
        search(screen, "Atlantis");
        assertEquals(List.of(), rows(screen));
        // An empty query brings back all six countries.
        search(screen, "");
        assertEquals(6, rows(screen).size());
    }

    @Test
    public void aCountryMissingFromOneFileLeavesThatFieldEmptyAndTheRestIsFilled() {
        CountryInfoActivity screen = start(CountryInfoActivity.class, new Intent());
        // The activity method is called directly with a name and a flag file name. Opening Japan
        // first shows that each field is reset for the next country rather than carried over.
        screen.CountryClickListener("Japan", "Japan.png");
        screen.CountryClickListener("New Zealand", "New_Zealand.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New Zealand", text(dialog, R.id.tvcountryname));
        assertEquals("Wellington", text(dialog, R.id.tvcapital));
        // New Zealand has no entry in the independence file: Japan's value is not kept there.
        assertEquals("", text(dialog, R.id.tvindependence));
        assertNotNull(((ImageView) dialog.findViewById(R.id.ivFrontFlag)).getDrawable());
    }
}
