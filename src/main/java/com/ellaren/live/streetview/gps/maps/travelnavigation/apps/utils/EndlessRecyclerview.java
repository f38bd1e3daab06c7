/*
 * Scroll listener that asks a subclass for further pages as a list laid out by a
 * LinearLayoutManager nears its end. On each scroll it compares the item count with the count
 * recorded when the last page arrived. A loading flag blocks new requests until that count grows.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

abstract public class EndlessRecyclerview extends RecyclerView.OnScrollListener {

    public static String TAG = "EndlessRecyclerview";

    private int previousTotal = 0;

    private boolean loading = true;

    private int current_page = 1;

    private LinearLayoutManager mLinearLayoutManager;


    public EndlessRecyclerview(LinearLayoutManager linearLayoutManager) {

        this.mLinearLayoutManager = linearLayoutManager;
    }


    abstract void loadPage(int page_no);


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleChildCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // A load counts as finished only when the item count grows, so a page that adds nothing
        // leaves loading true and stops further requests.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Request the next page once the list is scrolled to within five items of its end.
        if ((!loading) && totalItemCount - visibleChildCount <= firstVisibleItem + 5) {
            // Page numbers start at 1, so the first request asks for page 2.
            loadPage(++current_page);
            loading = true;
        }

    }
}
