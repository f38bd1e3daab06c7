/*
 * Picks the generated binding class for an inflated layout. getDataBinder matches both the layout
 * id and the root view's tag, and getLayoutId maps a tag back to its layout id. Only the near-by
 * places and route finder layouts have bindings here.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding.ActivityNearByPlacesBindingImpl;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding.ActivityRouteFinderBindingImpl;

/**
 * The app's data-binding mapper, as the data-binding compiler generates it: a layout's id and its
 * root's tag choose the binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A root without a tag can't be matched to any layout, so it is rejected with an exception
        // instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_near_by_places && "layout/activity_near_by_places_0".equals(tag)) {
            return new ActivityNearByPlacesBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_route_finder && "layout/activity_route_finder_0".equals(tag)) {
            return new ActivityRouteFinderBindingImpl(component, view);
        }
        // A known id with a different tag, or any other layout, gives null, meaning this mapper
        // has no binding for it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots have no bindings here, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_near_by_places_0".equals(tag)) {
            return R.layout.activity_near_by_places;
        }
        if ("layout/activity_route_finder_0".equals(tag)) {
            return R.layout.activity_route_finder;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
