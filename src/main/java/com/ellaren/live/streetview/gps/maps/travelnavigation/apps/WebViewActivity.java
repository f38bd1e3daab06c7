/*
 * Loads the address from the "link" intent extra into a WebView with JavaScript enabled, and keeps
 * each link the user follows inside that same WebView.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {
   String link;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // getStringExtra returns null when the extra is absent.
        link = getIntent().getStringExtra("link");
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true; // loaded above, so the navigation stays inside this WebView
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(link);
    }
}
