/*
 * Exposes the activity_main layout's page container and bottom RadioGroup as fields, so the
 * activity can switch pages from the selected button. The layout has no includes, observed fields
 * or expressions. The constructor maps three slots and requests one bind, and executeBindings only
 * resets mDirtyFlags. The slot numbers in the static block decide which view each field receives.
 */
package com.obreto.swreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.obreto.swreader.R;
import com.obreto.swreader.view.wedgets.NoScrollViewPager;

/**
 * Binding for the activity_main layout: the root LinearLayout, the tab pager (slot 1) and the
 * bottom RadioGroup (slot 2) whose buttons btn_main, btn_special, btn_topic and btn_self pick the
 * page.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Null because the layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies slots 1 and 2; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup bottomRadiogroup;
    @NonNull
    public final NoScrollViewPager pagerId;
    /**
     * Bit 0 is the only flag used, and it means a bind is pending.
     */
    private long mDirtyFlags;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which matches onFieldChange accepting none.
        super(bindingComponent, root, 0);
        // Every bit is set during setup; invalidateAll resets the value to 1.
        this.mDirtyFlags = -1L;
        // Three slots: the root, the pager and the radio group.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The RadioGroup is read from slot 2 and the pager from slot 1, as listed in the static
        // block; swapping either number causes a ClassCastException.
        this.bottomRadiogroup = (RadioGroup)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Drops the layout tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag((Object)null);
        this.pagerId = (NoScrollViewPager)bindings[1];
        this.setRootTag(root);
        // Queues the first bind; until it runs, hasPendingBindings returns true.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Depends only on this binding's flag, since nothing is included.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout; every id is accepted and ignored.
        return true;
    }

    /**
     * No observable is registered, so every call returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock; no view values are set.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_main into root, attaching it only when attachToRoot is
        // true.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_main, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_main, including a null tag.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMainBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Each put gives an R.id its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_id, 1);
        sViewsWithIds.put(R.id.bottom_radiogroup, 2);
    }
}
