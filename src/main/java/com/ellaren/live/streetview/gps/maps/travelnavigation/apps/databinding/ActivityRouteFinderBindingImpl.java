/*
 * Binds the views of the route-finder layout in one pass. The static table gives each view id a
 * slot index, and mapBindings fills an array of 17 slots from the root view. The private
 * constructor casts those slots into the parent's typed fields and keeps slot 0 as the root
 * layout. The layout has no variables or observed fields, so the methods below only track whether
 * a rebind was requested: invalidateAll sets the flag, and executeBindings clears it.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.R;

/**
 * Concrete binding for activity_route_finder, as the data-binding compiler generates it: the views
 * are found in one pass and handed to the abstract constructor in alphabetical order of field.
 */
public class ActivityRouteFinderBindingImpl extends ActivityRouteFinderBinding  {

    /**
     * No included layouts are registered, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 each name one view by id, and slot 0 is left for the root. That is why the
        // array passed to mapBindings has 17 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivback, 2);
        sViewsWithIds.put(R.id.cvsourcelocation, 3);
        sViewsWithIds.put(R.id.etfasource, 4);
        sViewsWithIds.put(R.id.cvdestinationlocation, 5);
        sViewsWithIds.put(R.id.etfadestination, 6);
        sViewsWithIds.put(R.id.routefinderstartbtn, 7);
        sViewsWithIds.put(R.id.cvmap, 8);
        sViewsWithIds.put(R.id.cvsatellite, 9);
        sViewsWithIds.put(R.id.ivsatellite, 10);
        sViewsWithIds.put(R.id.cvhybrid, 11);
        sViewsWithIds.put(R.id.ivhybrid, 12);
        sViewsWithIds.put(R.id.cvterrain, 13);
        sViewsWithIds.put(R.id.cvmyloc, 14);
        sViewsWithIds.put(R.id.ad, 15);
        sViewsWithIds.put(R.id.adViewContainer, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRouteFinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must stay one more than the highest index in sViewsWithIds, or the highest slot would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRouteFinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false. The casts follow the parent constructor's parameter order, not the slot
        // order: slot 15 (ad) comes first and slot 1 (toolbar) comes last. Adding a view therefore
        // means changing both the table and this argument list.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root is held separately because it has no field in the parent.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag that mapBindings used to find the root is cleared, and setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flag starts set, so the first pass of executeBindings runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here reads or writes mDirtyFlags under the instance lock, so a rebind
        // request and the clear in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass; after
            // it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
