/*
 * Finds every named view of activity_near_by_places in an inflated tree, hands them to the
 * abstract binding, and then runs a minimal rebind cycle with no variables or observed fields. A
 * static table maps 75 view ids to slots 1 to 75. mapBindings walks the root with this table and
 * fills a 76-slot array, with slot 0 holding the root ConstraintLayout. The private constructor
 * casts each slot to the type its field expects and passes the views in the parent's alphabetical
 * order. mDirtyFlags, guarded by synchronized blocks on this, links invalidateAll,
 * hasPendingBindings and executeBindings: invalidateAll sets a bit and requests a rebind, and
 * executeBindings clears it.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.R;

public class ActivityNearByPlacesBindingImpl extends ActivityNearByPlacesBinding  {

    /**
     * Passed to mapBindings as the table of included layouts. Null means no included layout is
     * resolved into a child binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indexes, not ids. R.id.accoutant maps to 34, so that view lands
        // in bindings[34]; the private constructor casts it to ImageView and passes it as the
        // first argument. Two ids must not share a slot, and every slot must stay below the
        // 76-slot array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivback, 2);
        sViewsWithIds.put(R.id.cl1, 3);
        sViewsWithIds.put(R.id.school, 4);
        sViewsWithIds.put(R.id.university, 5);
        sViewsWithIds.put(R.id.cl2, 6);
        sViewsWithIds.put(R.id.restaurants, 7);
        sViewsWithIds.put(R.id.bakery, 8);
        sViewsWithIds.put(R.id.bar, 9);
        sViewsWithIds.put(R.id.pizza, 10);
        sViewsWithIds.put(R.id.caffe, 11);
        sViewsWithIds.put(R.id.grocery, 12);
        sViewsWithIds.put(R.id.cl3, 13);
        sViewsWithIds.put(R.id.market, 14);
        sViewsWithIds.put(R.id.electronics, 15);
        sViewsWithIds.put(R.id.hardware, 16);
        sViewsWithIds.put(R.id.departmentstore, 17);
        sViewsWithIds.put(R.id.flowershop, 18);
        sViewsWithIds.put(R.id.shoeshop, 19);
        sViewsWithIds.put(R.id.cl4, 20);
        sViewsWithIds.put(R.id.carrent, 21);
        sViewsWithIds.put(R.id.plumber, 22);
        sViewsWithIds.put(R.id.atm, 23);
        sViewsWithIds.put(R.id.carrepair, 24);
        sViewsWithIds.put(R.id.carwash, 25);
        sViewsWithIds.put(R.id.electrician, 26);
        sViewsWithIds.put(R.id.firestation, 27);
        sViewsWithIds.put(R.id.gasstation, 28);
        sViewsWithIds.put(R.id.locksmith, 29);
        sViewsWithIds.put(R.id.painter, 30);
        sViewsWithIds.put(R.id.insuranceagency, 31);
        sViewsWithIds.put(R.id.documentstorage, 32);
        sViewsWithIds.put(R.id.cl5, 33);
        sViewsWithIds.put(R.id.accoutant, 34);
        sViewsWithIds.put(R.id.airport, 35);
        sViewsWithIds.put(R.id.bank, 36);
        sViewsWithIds.put(R.id.govtoffice, 37);
        sViewsWithIds.put(R.id.policestation, 38);
        sViewsWithIds.put(R.id.railwaystation, 39);
        sViewsWithIds.put(R.id.embacy, 40);
        sViewsWithIds.put(R.id.realstate, 41);
        sViewsWithIds.put(R.id.cl6, 42);
        sViewsWithIds.put(R.id.hospital, 43);
        sViewsWithIds.put(R.id.doctor, 44);
        sViewsWithIds.put(R.id.dentist, 45);
        sViewsWithIds.put(R.id.therapy, 46);
        sViewsWithIds.put(R.id.pharmacy, 47);
        sViewsWithIds.put(R.id.gym, 48);
        sViewsWithIds.put(R.id.cl7, 49);
        sViewsWithIds.put(R.id.mosque, 50);
        sViewsWithIds.put(R.id.temple, 51);
        sViewsWithIds.put(R.id.church, 52);
        sViewsWithIds.put(R.id.worshipplace, 53);
        sViewsWithIds.put(R.id.cl8, 54);
        sViewsWithIds.put(R.id.amusementpark, 55);
        sViewsWithIds.put(R.id.aquarium, 56);
        sViewsWithIds.put(R.id.artgallery, 57);
        sViewsWithIds.put(R.id.beautyshop, 58);
        sViewsWithIds.put(R.id.bowlingalley, 59);
        sViewsWithIds.put(R.id.busstop, 60);
        sViewsWithIds.put(R.id.camground, 61);
        sViewsWithIds.put(R.id.casino, 62);
        sViewsWithIds.put(R.id.cementery, 63);
        sViewsWithIds.put(R.id.cityhall, 64);
        sViewsWithIds.put(R.id.citypark, 65);
        sViewsWithIds.put(R.id.furniturestore, 66);
        sViewsWithIds.put(R.id.hotel, 67);
        sViewsWithIds.put(R.id.laundry, 68);
        sViewsWithIds.put(R.id.movietheater, 69);
        sViewsWithIds.put(R.id.museum, 70);
        sViewsWithIds.put(R.id.parking, 71);
        sViewsWithIds.put(R.id.tango, 72);
        sViewsWithIds.put(R.id.zoo, 73);
        // ad and adViewContainer take the last two slots, 74 and 75. This is why the array that
        // mapBindings fills has 76 entries.
        sViewsWithIds.put(R.id.ad, 74);
        sViewsWithIds.put(R.id.adViewContainer, 75);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills the array before this(...) delegates. The 76 here must stay one more than
     * the highest slot in sViewsWithIds, or a lookup would fall outside the array.
     */
    public ActivityNearByPlacesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, and later reads every slot from 0 to 75 exactly once.
     */
    private ActivityNearByPlacesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical parameter order, each read from
        // the slot the table gave its id. For example, ad is the second parameter and comes from
        // bindings[74] as a RelativeLayout, and toolbar comes from bindings[1]. A view of the
        // wrong type in a slot fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.FrameLayout) bindings[75]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[65]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[46]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[73]
            );
        // Slot 0 is the root that mapBindings stored. It must be a ConstraintLayout, or this cast
        // throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the root carried from the layout. setRootTag then records this binding
        // on the root so the binding can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write consistent with the reads in hasPendingBindings and the
        // clear in executeBindings when they run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still due. The binding has no child bindings, so nothing
        // else is checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId yields true, and the value is not stored, since the class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the local field count is 0). A change never
        // arrives here, and false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty bits, because there are no expressions whose results would be
        // written to views. Afterwards hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
