/*
 * Lets the user mark corners on a map and shows the area they enclose. The map is centred on the
 * mLat and mLng extras at zoom 18, and each extra falls back to 0.0. Every tap appends the point
 * to corners, drops a marker and redraws one shared polygon from the full list. It then recomputes
 * the area from that same list.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.AreaFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Area measurement: the map at the user's mLat/mLng; each tap adds a corner, and the polygon of
 * the corners and its area in square metres are shown.
 */
public class Map extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Corners are kept in tap order, and the polygon is drawn through them in this order and
     * closed back to the first.
     */
    private final List<LatLng> corners = new ArrayList<>();
    private Polygon polygon;
    private TextView areaText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorarea));
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        setContentView(R.layout.activity_area_finder);
        areaText = findViewById(R.id.tvarea);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng point = new LatLng(getIntent().getDoubleExtra("mLat", 0.0), getIntent().getDoubleExtra("mLng", 0.0));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 18));
        googleMap.setOnMapClickListener(corner -> {
            corners.add(corner);
            googleMap.addMarker(new MarkerOptions().position(corner));
            // The polygon is created on the first tap and updated in place after that, so there is
            // only one polygon on the map. Markers, by contrast, accumulate.
            if (polygon == null) {
                polygon = googleMap.addPolygon(new PolygonOptions().addAll(corners));
            } else {
                polygon.setPoints(corners);
            }
            // Locale.US keeps a dot as the decimal mark, so an area of 1234.567 square metres
            // shows as "Area: 1234.57 m²". With fewer than three corners the area is 0.
            areaText.setText(String.format(Locale.US, "Area: %.2f m²", SphericalUtil.computeArea(corners)));
        });
    }

    public void ivback(View view) {
        finish();
    }
}
