/*
 * Covers the compass, traffic and my-location, earth map, area finder and route finder screens
 * under Robolectric. Fine location is granted before every test. Compass screens get an
 * orientation sensor registered before the activity is built. Maps are obtained through
 * CountryInfoTest.map once the activity is running. Two subclasses click map cards inside
 * onCreate, before the map has arrived, to check that those early clicks change nothing.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.CountryInfoTest.map;
import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.next;
import static com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.AreaFinder.Map;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding.ActivityRouteFinderBindingImpl;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

/** J14 to J17 and J21 to J23: the map screens. */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    /**
     * 12.5 and -3.25 are exact doubles, so LatLng equality against camera targets and markers can
     * be exact.
     */
    private static final LatLng HERE = new LatLng(12.5, -3.25);

    private static Intent at(LatLng point) {
        return new Intent().putExtra("mLat", point.latitude).putExtra("mLng", point.longitude);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The zoom is compared with a delta of 0, so the screen must set exactly the expected zoom.
     */
    private static void assertCamera(GoogleMap map, LatLng target, float zoom) {
        assertEquals(target, map.getCameraPosition().target);
        assertEquals(zoom, map.getCameraPosition().zoom, 0);
    }

    @Before
    public void grantLocation() {
        // The permission is granted before each test, so every screen finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static <T extends MapCompassActivity> ActivityController<T> compass(Class<T> screen, Intent intent) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor must exist before the activity registers its listener; turnTo later finds the
        // same sensor through getDefaultSensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // setClass supplies the component Robolectric needs, and setup runs create, start and
        // resume. Idling afterwards runs the posted work, including the map callback.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        Screens.idle();
        return controller;
    }

    private static MapCompassActivity compass() {
        return compass(MapCompassActivity.class, at(HERE)).get();
    }

    /** Map cards tapped as the screen opens, before its map has arrived. */
    public static class CompassTappedEarly extends MapCompassActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            // At this point the map has not been delivered, so the click must be ignored and the
            // map type stays normal.
            findViewById(R.id.cvhybrid).performClick();
        }
    }

    public static class TrafficTappedEarly extends TrafficFinderActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            // Both early taps must leave the map at its normal type and the camera at the later
            // default of HERE, zoom 15.
            findViewById(R.id.cvsatellite).performClick();
            findViewById(R.id.cvmyloc).performClick();
        }
    }

    @Test
    public void mapCardsTappedBeforeTheMapArrivesDoNothing() {
        GoogleMap map = map(compass(CompassTappedEarly.class, at(HERE)).get());
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        map = map(start(TrafficTappedEarly.class, at(HERE).putExtra("traffic", "traffic")));
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        assertCamera(map, HERE, 15);
    }

    @Test
    public void compassWithoutCoordinatesLetsItsWaitDialogGo() {
        // Without coordinates, a wait dialog shows. Back dismisses it, and destroying the activity
        // dismisses it too.
        compass(MapCompassActivity.class, new Intent());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        wait.onBackPressed();
        assertFalse(wait.isShowing());

        ActivityController<MapCompassActivity> closed = compass(MapCompassActivity.class, new Intent());
        wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        closed.pause().stop().destroy();
        assertFalse(wait.isShowing());
    }

    private static String turnTo(MapCompassActivity screen, float azimuth) {
        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        // For the orientation sensor, the first value is the azimuth; the other two stay 0.
        SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION), new float[]{azimuth, 0, 0}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        return text(screen, R.id.tvangle);
    }

    @Test
    public void compassTurnsShowsCoordinatesAndTogglesTheMap() {
        MapCompassActivity screen = compass();
        assertEquals("12.5", text(screen, R.id.tvlat));
        assertEquals("-3.25", text(screen, R.id.tvlng));
        GoogleMap map = map(screen);
        assertCamera(map, HERE, 16);

        // The azimuth is rounded to a whole degree and printed with one decimal, so 135.2 becomes
        // "135.0° SE". An animation is then set on the compass image.
        assertEquals("135.0° SE", turnTo(screen, 135.2f));
        assertTrue(screen.findViewById(R.id.ivcompass).getAnimation() != null);

        View mapView = screen.findViewById(R.id.map);
        View overlay = screen.findViewById(R.id.rlc);
        // The map stays hidden until the map toggle is pressed, and the overlay appears and
        // disappears with it.
        assertEquals(View.GONE, mapView.getVisibility());
        screen.findViewById(R.id.mappro).performClick();
        assertEquals(View.VISIBLE, mapView.getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        screen.findViewById(R.id.cvhybrid).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        // The angle text turns white on the hybrid map and black on the terrain map.
        assertEquals(Color.WHITE, ((TextView) screen.findViewById(R.id.tvangle)).getCurrentTextColor());
        screen.findViewById(R.id.cvterrain).performClick();
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());
        assertEquals(Color.BLACK, ((TextView) screen.findViewById(R.id.tvangle)).getCurrentTextColor());
        screen.findViewById(R.id.mappro).performClick();
        assertEquals(View.GONE, mapView.getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void compassQuartersAtTheirEdges() {
        MapCompassActivity screen = compass();
        // Each boundary belongs to the quarter below it: 90 is NE, 180 is SE and 270 is SW. Zero
        // prints as "0°" with no decimal, and 359.6 rounds to "360.0°" while staying NW.
        assertEquals("0° NE", turnTo(screen, 0f));
        assertEquals("90.0° NE", turnTo(screen, 90f));
        assertEquals("91.0° SE", turnTo(screen, 91f));
        assertEquals("180.0° SE", turnTo(screen, 180f));
        assertEquals("181.0° SW", turnTo(screen, 181f));
        assertEquals("270.0° SW", turnTo(screen, 270f));
        assertEquals("271.0° NW", turnTo(screen, 271f));
        assertEquals("360.0° NW", turnTo(screen, 359.6f));
    }

    @Test
    public void trafficModeShowsTrafficAroundTheUser() {
        TrafficFinderActivity screen = start(TrafficFinderActivity.class, at(HERE).putExtra("traffic", "traffic"));
        GoogleMap map = map(screen);
        // Traffic mode turns on the traffic layer, places a "My Location" marker at HERE, and
        // hides the share button.
        assertTrue(map.isTrafficEnabled());
        assertCamera(map, HERE, 15);
        assertEquals("My Location", map.getMarkers().get(0).getTitle());
        assertEquals(HERE, map.getMarkers().get(0).getPosition());
        assertEquals("Traffic Update", text(screen, R.id.title));
        assertEquals(View.GONE, screen.findViewById(R.id.sharelocationbutton).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottombar).getVisibility());

        screen.findViewById(R.id.cvsatellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        screen.findViewById(R.id.cvmap).performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        // The camera is moved away first, so the my-location card is seen to bring it back to HERE
        // at zoom 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50, 50), 3));
        screen.findViewById(R.id.cvmyloc).performClick();
        assertCamera(map, HERE, 15);
    }

    @Test
    public void myLocationModeHasNoTrafficAndSharesThePoint() {
        // My-location mode has no traffic layer and no bottom bar. Its share button passes the
        // point as "LatitudeG" and "LongitudeG" to ShareLocationActivity, which sends the maps
        // link and finishes.
        TrafficFinderActivity screen = start(TrafficFinderActivity.class, at(HERE).putExtra("traffic", "myloc"));
        GoogleMap map = map(screen);
        assertFalse(map.isTrafficEnabled());
        assertEquals(HERE, map.getMarkers().get(0).getPosition());
        assertEquals("My Location", text(screen, R.id.title));
        assertEquals(View.GONE, screen.findViewById(R.id.bottombar).getVisibility());

        screen.findViewById(R.id.sharelocationbutton).performClick();
        Intent share = next(screen);
        assertEquals(ShareLocationActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(12.5, share.getDoubleExtra("LatitudeG", 0), 0);
        assertEquals(-3.25, share.getDoubleExtra("LongitudeG", 0), 0);

        ShareLocationActivity sharing = start(ShareLocationActivity.class, share);
        Intent sent = next(sharing);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.google.com/maps/search/?api=1&query=12.5,-3.25"));
        assertTrue(sharing.isFinishing());
    }

    @Test
    public void earthMapIsTheSatelliteMapAtTheUser() {
        GoogleMap map = map(start(EarthMapActivity.class, at(HERE)));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertCamera(map, HERE, 15);
    }

    @Test
    public void areaFinderMeasuresThePolygonOfTheTappedCorners() {
        Map screen = start(Map.class, at(HERE));
        GoogleMap map = map(screen);
        assertEquals(HERE, map.getCameraPosition().target);
        // With only two corners there is no area yet, so the text reads zero.
        map.click(new LatLng(0, 0));
        map.click(new LatLng(0, 0.001));
        assertEquals("Area: 0.00 m²", text(screen, R.id.tvarea));
        map.click(new LatLng(0.001, 0.001));
        map.click(new LatLng(0.001, 0));
        // Each tap adds a marker, and the four corners form one polygon.
        assertEquals(4, map.getMarkers().size());
        assertEquals(1, map.getPolygons().size());
        assertEquals(4, map.getPolygons().get(0).getPoints().size());
        // A square of 0.001° at the equator: (2πR / 360000)² with R = 6371009 m, about 12364 m².
        double area = Double.parseDouble(text(screen, R.id.tvarea).replaceAll("[^0-9.]", ""));
        // The tolerance is 0.5% of 12364, about 62 m².
        assertEquals(12364, area, 12364 * 0.005);
    }

    @Test
    public void routeFinderOpensDirectionsAndActsOnTheMap() {
        RouteFinderActivity screen = start(RouteFinderActivity.class, at(HERE));
        // The binding field holds the Impl, so its views are the ones cast from the slots.
        assertTrue(screen.binding instanceof ActivityRouteFinderBindingImpl);
        GoogleMap map = map(screen);
        assertCamera(map, HERE, 15);

        // With only a source entered, a toast appears and no intent starts.
        screen.binding.etfasource.setText("Paris");
        screen.binding.routefinderstartbtn.performClick();
        assertNull(next(screen));
        assertEquals("Please enter both source and destination", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etfadestination)).setText("Lyon France");
        screen.findViewById(R.id.routefinderstartbtn).performClick();
        Intent directions = next(screen);
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        // The space in the destination is encoded as %20, and the maps app is targeted by package.
        assertEquals("http://maps.google.com/maps?saddr=Paris&daddr=Lyon%20France", directions.getDataString());

        // With no maps app installed, the same address opens through an intent with no package.
        Screens.noMapsApp();
        screen.findViewById(R.id.routefinderstartbtn).performClick();
        Intent web = next(screen);
        assertNull(web.getPackage());
        assertEquals("http://maps.google.com/maps?saddr=Paris&daddr=Lyon%20France", web.getDataString());

        screen.findViewById(R.id.cvhybrid).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        // The camera is moved away so the my-location card is seen to restore HERE at zoom 15;
        // after that, the back icon finishes the screen.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50, 50), 3));
        screen.findViewById(R.id.cvmyloc).performClick();
        assertCamera(map, HERE, 15);
        screen.findViewById(R.id.ivback).performClick();
        assertTrue(screen.isFinishing());
    }
}
