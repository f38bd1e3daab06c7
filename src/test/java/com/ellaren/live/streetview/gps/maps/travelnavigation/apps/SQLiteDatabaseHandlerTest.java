/*
 * Exercises the saved-route store by writing rows straight into its Places table, then reading
 * them back through each of the handler's lookups. Ids from insert are turned into strings because
 * most lookups take and return ids as text; getRoute takes an int. Lookups for an id never stored
 * must give null or an empty list. deleteRout must report whether a row was removed.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Model.Route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J28: saved routes. */
@RunWith(RobolectricTestRunner.class)
public class SQLiteDatabaseHandlerTest {

    /**
     * Gives every column a distinct value so each getter below can be matched to its own column;
     * returns the new rowid, or -1 if the insert fails.
     */
    private static long insert(SQLiteDatabaseHandler handler, String name) {
        ContentValues row = new ContentValues();
        row.put("placename", name);
        row.put("placeaddress", name + " address");
        row.put("srclat", "1.5");
        row.put("srclng", "2.5");
        row.put("deslat", "3.5");
        row.put("deslng", "4.5");
        row.put("polyline", "abc");
        row.put("distance", "12 km");
        row.put("time", "15 min");
        row.put("originName", "Home");
        row.put("destName", name);
        return handler.getWritableDatabase().insert("Places", null, row);
    }

    @Test
    public void routesAreListedReadAndDeletedById() {
        SQLiteDatabaseHandler handler = new SQLiteDatabaseHandler(RuntimeEnvironment.getApplication());
        SQLiteDatabase database = handler.getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // Reads table names from sqlite_master, proving that the first getWritableDatabase call
        // created both tables.
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertTrue(tables.contains("Places") && tables.contains("FAVORITE_LOCATIONS"));

        String id = String.valueOf(insert(handler, "Office"));
        String other = String.valueOf(insert(handler, "Park"));

        ArrayList<Route> routes = handler.getAllRoutes();
        assertEquals(2, routes.size());
        // getAllRoutes returns the rows in insertion order here, so index 0 is the Office row.
        Route office = routes.get(0);
        // The polyline column comes back through getPolygonOptions, and the id as the same string
        // that insert produced.
        assertEquals(List.of(id, "Office", "Office address", "1.5", "2.5", "3.5", "4.5", "abc", "12 km", "15 min", "Home", "Office"),
                List.of(office.getId(), office.getName(), office.getAddress(), office.getSrclat(), office.getSrclng(), office.getDeslat(),
                        office.getDeslng(), office.getPolygonOptions(), office.getDistance(), office.getTime(), office.getOriginName(), office.getDestName()));
        assertEquals(List.of(id, other), handler.getAllIds());

        // getRoute takes the numeric id, so the string id is parsed back to an int.
        Route park = handler.getRoute(Integer.parseInt(other));
        assertEquals("Park", park.getName());
        assertEquals("12 km", park.getDistance());

        assertEquals("1.5", handler.srcLat(id));
        assertEquals("2.5", handler.srcLng(id));
        assertEquals("3.5", handler.deslat(id));
        assertEquals("4.5", handler.deslng(id));
        assertEquals("abc", handler.poly(id));
        assertEquals("12 km", handler.distance(id));
        assertEquals("15 min", handler.time(id));
        assertEquals("Home", handler.getOriginname(id));
        assertEquals("Office", handler.getDestinationname(id));
        assertEquals(id, handler.gettingSpecificRout(id).get(0).getId());
        assertEquals("12 km", handler.gettingSpecificRout(id).get(0).getDistance());

        // 999 was never inserted, so every lookup form must report absence rather than throw.
        assertNull(handler.getRoute(999));
        assertNull(handler.srcLat("999"));
        assertNull(handler.getDestinationname("999"));
        assertTrue(handler.gettingSpecificRout("999").isEmpty());

        assertTrue(handler.deleteRout(id));
        // A second delete of the same id matches no row and must return false.
        assertFalse(handler.deleteRout(id));
        assertEquals(List.of(other), handler.getAllIds());
    }
}
