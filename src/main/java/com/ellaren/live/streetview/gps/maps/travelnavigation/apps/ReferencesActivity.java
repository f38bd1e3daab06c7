package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's references: the services and data its screens rely on.
 */
public class ReferencesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        setContentView(R.layout.activity_references);
    }

    public void ivback(View view) {
        finish();
    }
}
