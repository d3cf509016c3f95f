/*
 * Concrete binding for fragment_menu. It maps the layout's id-bearing views into an index array,
 * passes them to FragmentMenuBinding, and keeps the dirty-flag state the binding runtime asks
 * about. With no variables or observed fields, executeBindings only clears the flags, so a rebind
 * changes no view.
 */
package com.mitaza.flash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitaza.flash.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // 1 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_imageView, 1);
        sViewsWithIds.put(R.id.lil_live, 2);
        sViewsWithIds.put(R.id.icon_live, 3);
        sViewsWithIds.put(R.id.text_live, 4);
        sViewsWithIds.put(R.id.lil_movies, 5);
        sViewsWithIds.put(R.id.icon_movies, 6);
        sViewsWithIds.put(R.id.text_movies, 7);
        sViewsWithIds.put(R.id.lil_series, 8);
        sViewsWithIds.put(R.id.icon_series, 9);
        sViewsWithIds.put(R.id.text_series, 10);
        sViewsWithIds.put(R.id.lil_ondemand, 11);
        sViewsWithIds.put(R.id.icon_ondemand, 12);
        sViewsWithIds.put(R.id.text_ondemand, 13);
        sViewsWithIds.put(R.id.lil_settings, 14);
        sViewsWithIds.put(R.id.icon_settings, 15);
        sViewsWithIds.put(R.id.text_settings, 16);
        sViewsWithIds.put(R.id.lil_exit, 17);
        sViewsWithIds.put(R.id.icon_exit, 18);
        sViewsWithIds.put(R.id.text_exit, 19);
        sViewsWithIds.put(R.id.view6, 20);
        sViewsWithIds.put(R.id.account_valid, 21);
        sViewsWithIds.put(R.id.guideline4, 22);
        sViewsWithIds.put(R.id.guideline5, 23);
    }

    /**
     * All bits are set until the constructor's invalidateAll runs, so the binding reports pending
     * bindings from the start.
     */
    private long mDirtyFlags = -1L;


    public FragmentMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: the root in slot 0 plus 23 id slots; a smaller count would leave
        // no room for slot 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; each cast reads the slot given in sViewsWithIds, for example
        // bindings[21] is account_valid and becomes accountValid.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag has already been read while mapping the views, and it is cleared
        // here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be found again from the view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of binding now.
        requestRebind();
    }

    /**
     * The layout declares no variables, so nothing can be set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are bound, so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The flags are read and reset in one locked step, so an invalidateAll that runs
                // at the same time either comes before the reset or leaves its bit set for the
                // next pass.
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
