/*
 * Keeps saved routes in a SQLite table named Places, one row per route with every field stored as
 * text and looked up by its integer id. onCreate builds Places plus a FAVORITE_LOCATIONS table,
 * and onUpgrade drops both and rebuilds them, so a version change clears every saved row. Each
 * read opens the database, runs a query, copies values out of the cursor and closes it before
 * returning. The single-field getters each repeat the same id query and return one column, or null
 * when no row has that id.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Model.Route;

import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops both
     * tables and everything saved in them.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String DATABASE_NAME = "PlacesDB";
    private static final String TABLE_NAME = "Places";
    private static final String KEY_ID = "id";
    private static final String NAME = "placename";
    private static final String ADDRESS = "placeaddress";
    private static final String SRCLAT = "srclat";
    private static final String SRCLNG = "srclng";
    private static final String DESLNG = "deslng";
    private static final String DESLAT = "deslat";
    private static final String POLYLINEOPTION = "polyline";
    private static final String DISTANCE = "distance";
    private static final String TIME = "time";
    private static final String ORIGINNAME = "originName";
    private static final String DESTINATIONNAME = "destName";

    /**
     * The order matches the CREATE TABLE column order in onCreate, so index 0 is id through index
     * 11 for destName. getRoute selects these columns by position, and getAllRoutes reads SELECT *
     * with the same indexes, so the two orders must stay aligned.
     */
    private static final String[] COLUMNS = {KEY_ID, NAME, ADDRESS, SRCLAT, SRCLNG, DESLAT, DESLNG, POLYLINEOPTION, DISTANCE, TIME, ORIGINNAME, DESTINATIONNAME};


    /**
     * No database is opened here; the file is created or upgraded on the first getWritableDatabase
     * or getReadableDatabase call.
     */
    public SQLiteDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //List of all saved routes from SQLite database
    ArrayList<Route> getAllRoutes(){

        ArrayList<Route> routes = new ArrayList<Route>();
        // Opening the writable database is also the point where onCreate or onUpgrade runs if the
        // file is new or its version differs.
        SQLiteDatabase database = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        // There is no ORDER BY, so routes come back in whatever order SQLite scans the table.
        Cursor routeCursor = database.rawQuery(selectQuery, null);
        // On an empty table moveToFirst is false, and the method returns an empty list rather than
        // null.
        if (routeCursor.moveToFirst()) {
            do {
                Route route = new Route();
                // id is an INTEGER column, and SQLite returns it as its decimal text here, for
                // example 7 becomes "7".
                route.setId(routeCursor.getString(0));
                route.setName(routeCursor.getString(1));
                route.setAddress(routeCursor.getString(2));
                route.setSrclat(routeCursor.getString(3));
                route.setSrclng(routeCursor.getString(4));
                route.setDeslat(routeCursor.getString(5));
                route.setDeslng(routeCursor.getString(6));
                route.setPolygonOptions(routeCursor.getString(7));
                route.setDistance(routeCursor.getString(8));
                route.setTime(routeCursor.getString(9));
                route.setOriginName(routeCursor.getString(10));
                route.setDestName(routeCursor.getString(11));

                routes.add(route);
            } while (routeCursor.moveToNext());
        }
        routeCursor.close();
        return routes;
    }

    @SuppressLint("Range")
    List<String> getAllIds() {

        // Returns every stored id as text, in table scan order, or an empty list when no routes
        // are saved.
        List<String> ids = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_NAME + " ";
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex looks the column up by name and returns -1 when it is absent; the
                // Range lint check is suppressed because id always exists in this table.
                String ID = cursor.getString(cursor.getColumnIndex(KEY_ID));
                ids.add(ID);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ids;
    }

    /**
     * Returns true when at least one row was deleted. Because id is the primary key this is at
     * most one row, so an unknown id gives false.
     */
    public boolean deleteRout(String id) {
        boolean result = false;

        String whereCondition = KEY_ID + "=?";
        SQLiteDatabase database = this.getWritableDatabase();
        // The id is bound as an argument instead of concatenated into SQL. A null id becomes the
        // text "null", which matches no row.
        int rows = database.delete(TABLE_NAME, whereCondition, new String[]{String.valueOf(id)});
        if (rows > 0)
            result = true;

        return result;
    }

    /**
     * Returns the destination latitude text for the route with this id. It returns null both when
     * no row matches and when the stored value is null.
     */
    @SuppressLint("Range")
    public String deslat(String id) {

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        // Only the query template with its ? placeholder is logged, not the id value.
        Log.d("idquery", "" + query);
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        String stringLAT = null;
        if (cursor.moveToFirst()) {
            do {
                // The loop keeps the last row's value. With id as primary key there is at most one
                // row, so this is that row's deslat.
                stringLAT = cursor.getString(cursor.getColumnIndex(DESLAT));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return stringLAT;
    }

    /**
     * Returns the destination longitude text for this id, or null when there is no such row.
     */
    @SuppressLint("Range")
    public String deslng(String id) {

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        Log.d("idquery", "" + query);
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        String stringLNG = null;
        if (cursor.moveToFirst()) {
            do {
                stringLNG = cursor.getString(cursor.getColumnIndex(DESLNG));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return stringLNG;
    }


    /**
     * Returns the stored distance text for this id, or null when no row matches.
     */
    @SuppressLint("Range")
    public String distance(String id) {

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        Log.d("idquery", "" + query);
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        String stringdistance = null;
        if (cursor.moveToFirst()) {
            do {
                stringdistance = cursor.getString(cursor.getColumnIndex(DISTANCE));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return stringdistance;
    }


    /**
     * Returns the destination name saved with the route, or null when the id is not found.
     */
    @SuppressLint("Range")
    public String getDestinationname(String id) {

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        String destName = null;
        if (cursor.moveToFirst()) {
            do {

                destName = cursor.getString(cursor.getColumnIndex(DESTINATIONNAME));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return destName;
    }

    /**
     * Returns the origin name saved with the route, or null when the id is not found.
     */
    @SuppressLint("Range")
    public String getOriginname(String id) {

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        String originName = null;
        if (cursor.moveToFirst()) {
            do {

                originName = cursor.getString(cursor.getColumnIndex(ORIGINNAME));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return originName;
    }

    /**
     * Reads a route by positional index, which relies on the COLUMNS order. Only the first ten
     * fields are copied, so originName and destName stay unset on the result. Null when no row has
     * that id.
     */
    public Route getRoute(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The id is converted to text for the bound argument, so getRoute(5) selects the row whose
        // id equals 5.
        Cursor cursor = db.query(TABLE_NAME, // a. table
                COLUMNS, // b. column names
                " id = ?", // c. selections
                new String[]{String.valueOf(id)}, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // With no matching row there is no route, and null is returned.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        Route route = new Route();

        route.setId(cursor.getString(0));
        route.setName(cursor.getString(1));
        route.setAddress(cursor.getString(2));
        route.setSrclat(cursor.getString(3));
        route.setSrclng(cursor.getString(4));
        route.setDeslat(cursor.getString(5));
        route.setDeslng(cursor.getString(6));
        route.setPolygonOptions(cursor.getString(7));
        route.setDistance(cursor.getString(8));
        route.setTime(cursor.getString(9));
        cursor.close();

        return route;
    }


    /**
     * Builds Route objects with only id and distance filled in. The list has at most one element
     * because id is unique, and it is empty for an unknown id.
     */
    @SuppressLint("Range")
    public List<Route> gettingSpecificRout(String id) {

        List<Route> routeList = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        Log.d("idquery", "" + query);
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        if (cursor.moveToFirst()) {
            do {
                Route route = new Route();
                route.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                route.setDistance(cursor.getString(cursor.getColumnIndex(DISTANCE)));
                routeList.add(route);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return routeList;
    }

    //On create executes for creating reference table in SQLite database
    @Override
    public void onCreate(SQLiteDatabase database) {
        //Creating records table query
        String createPlacesTable = "CREATE TABLE " + TABLE_NAME + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " TEXT, " + ADDRESS + " TEXT, " + SRCLAT + " TEXT, " + SRCLNG + " TEXT, " + DESLAT + " TEXT, " + DESLNG + " TEXT, " + POLYLINEOPTION + " TEXT, " + DISTANCE + " TEXT, " + TIME + " TEXT, " + ORIGINNAME + " TEXT, " + DESTINATIONNAME + " TEXT)";
        // All Places columns are TEXT, so coordinates, distance and time are stored and returned
        // as strings. FAVORITE_LOCATIONS keeps LAT and LNG as doubles, but no method in this class
        // reads or writes it.
        String FAVORITE_LOCATIONS_CREATE = "CREATE TABLE " + "FAVORITE_LOCATIONS" + " (" + "ID" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "LAT" + " double," + "LNG" + " double," + "NAME" + " TEXT)";
        //executing query
        database.execSQL(createPlacesTable);
        // SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so
        // changes to these statements reach existing installs only through onUpgrade.
        database.execSQL(FAVORITE_LOCATIONS_CREATE);
    }

    //On upgrade recreates the tables when the database version changes
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Dropping tables if they exist
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Both tables are dropped whatever oldVersion is, so every upgrade discards saved routes
        // and favorites before onCreate recreates them empty.
        db.execSQL("DROP TABLE IF EXISTS " + "FAVORITE_LOCATIONS");
        //calling onCreate for creating new table
        onCreate(db);
    }

    /**
     * Returns the encoded polyline text saved for the route, or null when no row matches.
     */
    @SuppressLint("Range")
    public String poly(String id) {

        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        String stringlinefromdatabase = null;
        if (cursor.moveToFirst()) {
            do {
                stringlinefromdatabase = cursor.getString(cursor.getColumnIndex(POLYLINEOPTION));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return stringlinefromdatabase;
    }

    /**
     * Returns the origin latitude text for this id, or null when no row matches.
     */
    @SuppressLint("Range")
    public String srcLat(String id) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        Log.d("idquery", "" + query);
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        String stringLAT = null;
        if (cursor.moveToFirst()) {
            do {
                stringLAT = cursor.getString(cursor.getColumnIndex(SRCLAT));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return stringLAT;
    }

    /**
     * Returns the origin longitude text for this id, or null when no row matches.
     */
    @SuppressLint("Range")
    public String srcLng(String id) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        Log.d("idquery", "" + query);
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        String stringLNG = null;
        if (cursor.moveToFirst()) {
            do {
                stringLNG = cursor.getString(cursor.getColumnIndex(SRCLNG));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return stringLNG;
    }

    /**
     * Returns the stored travel time text for this id, or null when no row matches.
     */
    @SuppressLint("Range")
    public String time(String id) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        Log.d("idquery", "" + query);
        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursor = dba.rawQuery(query, new String[]{String.valueOf(id)});

        String stringTime = null;
        if (cursor.moveToFirst()) {
            do {
                stringTime = cursor.getString(cursor.getColumnIndex(TIME));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return stringTime;
    }
}
