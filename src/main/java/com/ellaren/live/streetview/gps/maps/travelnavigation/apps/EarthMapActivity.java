/*
 * Shows a satellite map centred on the point passed as the mLat and mLng double extras, at zoom
 * 15.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * The satellite map at the user's mLat/mLng.
 */
public class EarthMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * The map fragment loads asynchronously, and onMapReady runs once the map exists. That is why
     * the map type and camera are set there and not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorearthmap));
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        setContentView(R.layout.activity_earth_map);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // A missing extra falls back to 0.0, so with neither extra the map opens at latitude 0,
        // longitude 0.
        LatLng point = new LatLng(getIntent().getDoubleExtra("mLat", 0.0), getIntent().getDoubleExtra("mLng", 0.0));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
    }

    public void ivback(View view) {
        finish();
    }
}
