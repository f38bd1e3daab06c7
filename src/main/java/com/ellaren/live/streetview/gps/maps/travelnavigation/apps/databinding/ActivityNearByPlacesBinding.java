/*
 * Holds typed references to the views of the activity_near_by_places layout and offers static
 * factories that either inflate that layout or bind an already inflated view tree to it. The
 * non-deprecated inflate and bind overloads add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones. Those call ViewDataBinding helpers with
 * R.layout.activity_near_by_places. The class only stores views: a subclass finds them in the
 * inflated tree and passes them to the protected constructor, which writes each one into its
 * matching final field exactly once.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances are obtained through the static inflate and bind methods. The subclass supplies the
 * view lookup and the rebind cycle.
 */
public abstract class ActivityNearByPlacesBinding extends ViewDataBinding {
    /**
     * Each field is final and marked non-null because it is set once in the constructor from a
     * view found in the layout. If the layout drops or retypes one of these views, this class and
     * the subclass that casts the view must change with it.
     */
    @NonNull
    public final ImageView accoutant;

    /**
     * ad (RelativeLayout) and adViewContainer (FrameLayout) are the only fields not typed
     * ImageView, CardView or Toolbar. Keep this in mind when the casts that feed the constructor
     * are edited.
     */
    @NonNull
    public final RelativeLayout ad;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final ImageView airport;

    @NonNull
    public final ImageView amusementpark;

    @NonNull
    public final ImageView aquarium;

    @NonNull
    public final ImageView artgallery;

    @NonNull
    public final ImageView atm;

    @NonNull
    public final ImageView bakery;

    @NonNull
    public final ImageView bank;

    @NonNull
    public final ImageView bar;

    @NonNull
    public final ImageView beautyshop;

    @NonNull
    public final ImageView bowlingalley;

    @NonNull
    public final ImageView busstop;

    @NonNull
    public final ImageView caffe;

    @NonNull
    public final ImageView camground;

    @NonNull
    public final ImageView carrent;

    @NonNull
    public final ImageView carrepair;

    @NonNull
    public final ImageView carwash;

    @NonNull
    public final ImageView casino;

    @NonNull
    public final ImageView cementery;

    @NonNull
    public final ImageView church;

    @NonNull
    public final ImageView cityhall;

    @NonNull
    public final ImageView citypark;

    @NonNull
    public final CardView cl1;

    @NonNull
    public final CardView cl2;

    @NonNull
    public final CardView cl3;

    @NonNull
    public final CardView cl4;

    @NonNull
    public final CardView cl5;

    @NonNull
    public final CardView cl6;

    @NonNull
    public final CardView cl7;

    @NonNull
    public final CardView cl8;

    @NonNull
    public final ImageView dentist;

    @NonNull
    public final ImageView departmentstore;

    @NonNull
    public final ImageView doctor;

    @NonNull
    public final ImageView documentstorage;

    @NonNull
    public final ImageView electrician;

    @NonNull
    public final ImageView electronics;

    @NonNull
    public final ImageView embacy;

    @NonNull
    public final ImageView firestation;

    @NonNull
    public final ImageView flowershop;

    @NonNull
    public final ImageView furniturestore;

    @NonNull
    public final ImageView gasstation;

    @NonNull
    public final ImageView govtoffice;

    @NonNull
    public final ImageView grocery;

    @NonNull
    public final ImageView gym;

    @NonNull
    public final ImageView hardware;

    @NonNull
    public final ImageView hospital;

    @NonNull
    public final ImageView hotel;

    @NonNull
    public final ImageView insuranceagency;

    @NonNull
    public final ImageView ivback;

    @NonNull
    public final ImageView laundry;

    @NonNull
    public final ImageView locksmith;

    @NonNull
    public final ImageView market;

    @NonNull
    public final ImageView mosque;

    @NonNull
    public final ImageView movietheater;

    @NonNull
    public final ImageView museum;

    @NonNull
    public final ImageView painter;

    @NonNull
    public final ImageView parking;

    @NonNull
    public final ImageView pharmacy;

    @NonNull
    public final ImageView pizza;

    @NonNull
    public final ImageView plumber;

    @NonNull
    public final ImageView policestation;

    @NonNull
    public final ImageView railwaystation;

    @NonNull
    public final ImageView realstate;

    @NonNull
    public final ImageView restaurants;

    @NonNull
    public final ImageView school;

    @NonNull
    public final ImageView shoeshop;

    @NonNull
    public final ImageView tango;

    @NonNull
    public final ImageView temple;

    @NonNull
    public final ImageView therapy;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView university;

    @NonNull
    public final ImageView worshipplace;

    @NonNull
    public final ImageView zoo;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. A caller must pass each view in the position of its name. Swapping two ImageView
     * arguments still compiles but wires the wrong view to each field.
     */
    protected ActivityNearByPlacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView accoutant, RelativeLayout ad, FrameLayout adViewContainer, ImageView airport,
        ImageView amusementpark, ImageView aquarium, ImageView artgallery, ImageView atm,
        ImageView bakery, ImageView bank, ImageView bar, ImageView beautyshop,
        ImageView bowlingalley, ImageView busstop, ImageView caffe, ImageView camground,
        ImageView carrent, ImageView carrepair, ImageView carwash, ImageView casino,
        ImageView cementery, ImageView church, ImageView cityhall, ImageView citypark, CardView cl1,
        CardView cl2, CardView cl3, CardView cl4, CardView cl5, CardView cl6, CardView cl7,
        CardView cl8, ImageView dentist, ImageView departmentstore, ImageView doctor,
        ImageView documentstorage, ImageView electrician, ImageView electronics, ImageView embacy,
        ImageView firestation, ImageView flowershop, ImageView furniturestore, ImageView gasstation,
        ImageView govtoffice, ImageView grocery, ImageView gym, ImageView hardware,
        ImageView hospital, ImageView hotel, ImageView insuranceagency, ImageView ivback,
        ImageView laundry, ImageView locksmith, ImageView market, ImageView mosque,
        ImageView movietheater, ImageView museum, ImageView painter, ImageView parking,
        ImageView pharmacy, ImageView pizza, ImageView plumber, ImageView policestation,
        ImageView railwaystation, ImageView realstate, ImageView restaurants, ImageView school,
        ImageView shoeshop, ImageView tango, ImageView temple, ImageView therapy, Toolbar toolbar,
        ImageView university, ImageView worshipplace, ImageView zoo) {
        // The root view and the local field count go to ViewDataBinding before any field is
        // assigned. The count is how many observable objects the binding tracks, and the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.accoutant = accoutant;
        this.ad = ad;
        this.adViewContainer = adViewContainer;
        this.airport = airport;
        this.amusementpark = amusementpark;
        this.aquarium = aquarium;
        this.artgallery = artgallery;
        this.atm = atm;
        this.bakery = bakery;
        this.bank = bank;
        this.bar = bar;
        this.beautyshop = beautyshop;
        this.bowlingalley = bowlingalley;
        this.busstop = busstop;
        this.caffe = caffe;
        this.camground = camground;
        this.carrent = carrent;
        this.carrepair = carrepair;
        this.carwash = carwash;
        this.casino = casino;
        this.cementery = cementery;
        this.church = church;
        this.cityhall = cityhall;
        this.citypark = citypark;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.cl4 = cl4;
        this.cl5 = cl5;
        this.cl6 = cl6;
        this.cl7 = cl7;
        this.cl8 = cl8;
        this.dentist = dentist;
        this.departmentstore = departmentstore;
        this.doctor = doctor;
        this.documentstorage = documentstorage;
        this.electrician = electrician;
        this.electronics = electronics;
        this.embacy = embacy;
        this.firestation = firestation;
        this.flowershop = flowershop;
        this.furniturestore = furniturestore;
        this.gasstation = gasstation;
        this.govtoffice = govtoffice;
        this.grocery = grocery;
        this.gym = gym;
        this.hardware = hardware;
        this.hospital = hospital;
        this.hotel = hotel;
        this.insuranceagency = insuranceagency;
        this.ivback = ivback;
        this.laundry = laundry;
        this.locksmith = locksmith;
        this.market = market;
        this.mosque = mosque;
        this.movietheater = movietheater;
        this.museum = museum;
        this.painter = painter;
        this.parking = parking;
        this.pharmacy = pharmacy;
        this.pizza = pizza;
        this.plumber = plumber;
        this.policestation = policestation;
        this.railwaystation = railwaystation;
        this.realstate = realstate;
        this.restaurants = restaurants;
        this.school = school;
        this.shoeshop = shoeshop;
        this.tango = tango;
        this.temple = temple;
        this.therapy = therapy;
        this.toolbar = toolbar;
        this.university = university;
        this.worshipplace = worshipplace;
        this.zoo = zoo;
    }

    /**
     * Inflates under a parent. root supplies the layout parameters of the new root element, and
     * when attachToRoot is true it also receives the new view as a child.
     */
    @NonNull
    public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root is detached. The caller must add it to a
     * window or container, for example through setContentView(getRoot()).
     */
    @NonNull
    public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the overloads without a component argument reach it with the default
     * component filled in.
     */
    @NonNull
    @Deprecated
    public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach set to false leaves the root element's own layout parameters
        // with no parent to resolve against.
        return ViewDataBinding.<ActivityNearByPlacesBinding>inflateInternal(inflater, R.layout.activity_near_by_places, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflating overloads end here or in the previous method, so the layout id appears in
        // just these helper calls and in bind.
        return ViewDataBinding.<ActivityNearByPlacesBinding>inflateInternal(inflater, R.layout.activity_near_by_places, root, attachToRoot, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_near_by_places, such as one
     * produced by setContentView, without inflating it again.
     */
    public static ActivityNearByPlacesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNearByPlacesBinding bind(@NonNull View view, @Nullable Object component) {
        // The helper returns a general ViewDataBinding, so the cast narrows it to this type for
        // callers.
        return (ActivityNearByPlacesBinding)bind(component, view, R.layout.activity_near_by_places);
    }
}
