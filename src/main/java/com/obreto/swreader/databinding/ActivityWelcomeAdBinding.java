/*
 * Wires the activity_welcome_ad layout to a web view field and the binding of an included base_top
 * layout exposed as baseTop. The static include and id tables assign four slots, and the
 * constructor fills the fields from the inflated root once. All bind and inflate paths end in that
 * constructor. With no layout variables, rebinding only cascades into the included binding. A long
 * mask guarded by this object's lock records pending work between invalidateAll or change
 * callbacks and executeBindings.
 */
package com.obreto.swreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obreto.swreader.R;

public class ActivityWelcomeAdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTopBinding baseTop;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags;
    @NonNull
    public final WebView web;
    
    static {
        // Four slots: root 0, the linear layout holding the include 1, the included binding 2 and
        // the web view 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // base_top is included inside slot 1, with its binding stored at slot 2.
        ActivityWelcomeAdBinding.sIncludes.setIncludes(1, new String[] { "base_top" }, new int[] { 2 }, new int[] { R.layout.base_top });
        sViewsWithIds = new SparseIntArray();
        // The web view is found by resource id rather than by a binding tag.
        ActivityWelcomeAdBinding.sViewsWithIds.put(R.id.web, 3);
    }
    
    public ActivityWelcomeAdBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Reserves the single observed local field, id 0, for baseTop.
        super(bindingComponent, root, 1);
        // Reads as fully dirty while views are mapped, until invalidateAll sets the mask to 2.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityWelcomeAdBinding.sIncludes, ActivityWelcomeAdBinding.sViewsWithIds);
        this.baseTop = (BaseTopBinding)bindings[2];
        // Makes baseTop a child binding so its changes come through onFieldChange.
        this.setContainedBinding(this.baseTop);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        // Drops the binding tags from the root and the include parent now that both are mapped.
        this.mboundView1.setTag(null);
        this.web = (WebView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityWelcomeAdBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityWelcomeAdBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any view without this exact tag, including an untagged one, throws instead of binding.
        if ("layout/activity_welcome_ad_0".equals(view.getTag())) {
            return new ActivityWelcomeAdBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityWelcomeAdBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityWelcomeAdBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attachment, then binds through the tag check.
        return bind(layoutInflater.inflate(R.layout.activity_welcome_ad, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityWelcomeAdBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityWelcomeAdBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityWelcomeAdBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_welcome_ad, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // The mask is set to 2 before requestRebind so hasPendingBindings stays true until
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.baseTop.invalidateAll();
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        Label_0011: {
            synchronized (this) {
                if (this.mDirtyFlags == 0L) {
                    break Label_0011;
                }
                return true;
            }
        }
        // Reached only when the own mask is 0; the included binding then decides, checked outside
        // the lock.
        if (this.baseTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the pending bindings of baseTop; nothing else is bound here.
        ViewDataBinding.executeBindingsOn(this.baseTop);
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeBaseTop((BaseTopBinding)object, fieldId);
            }
        }
    }
    
    private boolean onChangeBaseTop(final BaseTopBinding binding, final int fieldId) {
        // Field id 0 sets bit 1 and returns true, so a mask of 2 becomes 3; any other id returns
        // false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // This layout has no variables; every id is reported as accepted while the value is
        // ignored.
        return true;
    }
}
