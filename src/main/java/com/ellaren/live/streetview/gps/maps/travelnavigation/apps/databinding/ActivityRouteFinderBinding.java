/*
 * Holds typed references to the views of the activity_route_finder layout and offers static
 * factories that inflate that layout or bind an existing view tree to it. The non-deprecated
 * inflate and bind overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call ViewDataBinding helpers with R.layout.activity_route_finder. The
 * protected constructor receives the sixteen views from a subclass and stores each one in its
 * final field once.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.R;

public abstract class ActivityRouteFinderBinding extends ViewDataBinding {
    /**
     * Every field is final and non-null, set once from a view in the layout. Removing or retyping
     * a view in the layout requires changing the matching field and constructor parameter.
     */
    @NonNull
    public final RelativeLayout ad;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final CardView cvdestinationlocation;

    @NonNull
    public final CardView cvhybrid;

    @NonNull
    public final CardView cvmap;

    @NonNull
    public final CardView cvmyloc;

    @NonNull
    public final CardView cvsatellite;

    @NonNull
    public final CardView cvsourcelocation;

    @NonNull
    public final CardView cvterrain;

    /**
     * etfadestination and etfasource are typed EditText, so callers can read or set their text
     * without a cast.
     */
    @NonNull
    public final EditText etfadestination;

    @NonNull
    public final EditText etfasource;

    @NonNull
    public final ImageView ivback;

    @NonNull
    public final ImageView ivhybrid;

    @NonNull
    public final ImageView ivsatellite;

    @NonNull
    public final RelativeLayout routefinderstartbtn;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow the alphabetical order of the field names. The seven CardView parameters
     * sit together, so passing two of them in the wrong order still compiles and silently swaps
     * the views.
     */
    protected ActivityRouteFinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout ad, FrameLayout adViewContainer, CardView cvdestinationlocation,
        CardView cvhybrid, CardView cvmap, CardView cvmyloc, CardView cvsatellite,
        CardView cvsourcelocation, CardView cvterrain, EditText etfadestination,
        EditText etfasource, ImageView ivback, ImageView ivhybrid, ImageView ivsatellite,
        RelativeLayout routefinderstartbtn, Toolbar toolbar) {
        // The root view and the local field count reach ViewDataBinding before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ad = ad;
        this.adViewContainer = adViewContainer;
        this.cvdestinationlocation = cvdestinationlocation;
        this.cvhybrid = cvhybrid;
        this.cvmap = cvmap;
        this.cvmyloc = cvmyloc;
        this.cvsatellite = cvsatellite;
        this.cvsourcelocation = cvsourcelocation;
        this.cvterrain = cvterrain;
        this.etfadestination = etfadestination;
        this.etfasource = etfasource;
        this.ivback = ivback;
        this.ivhybrid = ivhybrid;
        this.ivsatellite = ivsatellite;
        this.routefinderstartbtn = routefinderstartbtn;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under a parent, which supplies layout parameters and, when attachToRoot is
        // true, receives the new view as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach set to false returns the root detached, so the caller must add
        // it to a window or container itself.
        return ViewDataBinding.<ActivityRouteFinderBinding>inflateInternal(inflater, R.layout.activity_route_finder, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRouteFinderBinding>inflateInternal(inflater, R.layout.activity_route_finder, root, attachToRoot, component);
    }

    /**
     * Wraps a tree already inflated from activity_route_finder instead of inflating a new one.
     */
    public static ActivityRouteFinderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRouteFinderBinding bind(@NonNull View view, @Nullable Object component) {
        // The helper returns a general ViewDataBinding, and the cast narrows it to this type for
        // callers.
        return (ActivityRouteFinderBinding)bind(component, view, R.layout.activity_route_finder);
    }
}
