/*
 * Checks three helpers: a font lookup for an absent asset, the debug logger, and the endless-list
 * scroll listener. Rows is a list of fixed 100 px rows whose count the test can raise. scrollTo
 * lays the list out at 500 by 1000, so ten rows fill the screen, and then calls onScrolled
 * directly. The listener must ask for the next page once the visible rows near the end. It must
 * not ask again until the item count grows.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** J29 to J31: fonts, endless list, debug log. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void aMissingFontIsNullEveryTime() {
        assertNull(TypefaceManager.get(RuntimeEnvironment.getApplication(), "missing.ttf"));
        // Called a second time so a failed lookup must give null on repeat as well, whatever the
        // manager keeps from the first try.
        assertNull(TypefaceManager.get(RuntimeEnvironment.getApplication(), "missing.ttf"));
    }

    @Test
    public void debugLogKeepsTagAndMessage() {
        DLog.d("Route", "saved 3 routes");
        // ShadowLog records entries by tag; index 0 is the only entry this test writes under
        // "Route".
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Route").get(0);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("saved 3 routes", item.msg);
    }

    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Mutable, so the test can grow the list from 20 to 40 rows as if a page had arrived.
         */
        int count = 20;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // Fixed 100 px rows in a 1000 px list put exactly ten rows on screen, which keeps the
            // visible range predictable.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private static void scrollTo(RecyclerView list, LinearLayoutManager layout, EndlessRecyclerview listener, int position) {
        // Offset 0 makes the requested position the first visible row; the measure and layout that
        // follow apply it, and onScrolled is called by hand with a downward dy of 100 because no
        // real scroll takes place.
        layout.scrollToPositionWithOffset(position, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);
        listener.onScrolled(list, 0, 100);
    }

    @Test
    public void endlessListAsksForTheNextPageOnceNearTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        Rows rows = new Rows();
        list.setLayoutManager(layout);
        list.setAdapter(rows);
        activity.setContentView(list);
        List<Integer> pages = new ArrayList<>();
        EndlessRecyclerview listener = new EndlessRecyclerview(layout) {
            @Override
            void loadPage(int page_no) {
                pages.add(page_no);
            }
        };

        scrollTo(list, layout, listener, 0);
        assertEquals(List.of(), pages);
        // Rows 6 to 15 of 20 are visible, five from the end, and page 2 is requested.
        scrollTo(list, layout, listener, 6);
        assertEquals(List.of(2), pages);
        // Rows 9 to 18 are still near the end, but page 2 is not asked for again while the count
        // stays at 20.
        scrollTo(list, layout, listener, 9);
        assertEquals(List.of(2), pages);

        rows.count = 40;
        rows.notifyDataSetChanged();
        scrollTo(list, layout, listener, 9);
        assertEquals(List.of(2), pages);
        // With 40 rows, position 9 was far from the end; rows 26 to 35 leave four below, so page 3
        // is requested.
        scrollTo(list, layout, listener, 26);
        assertEquals(List.of(2, 3), pages);
    }
}
