/*
 * Binds the activity_special_del layout tree to typed fields. A static table says which slots
 * belong to an included base_top layout and which views are found by id, and the constructor pulls
 * those views out of the inflated root once. Every bind and inflate factory ends in that
 * constructor. The layout has no variables, so the only binding work is passing rebinds on to the
 * included top bar binding. A bit mask, guarded by this object's lock, records whether a rebind is
 * owed: invalidateAll and changes reported by the included binding set bits, and executeBindings
 * clears them.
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
import android.widget.RelativeLayout;

import com.obreto.swreader.R;

public class ActivitySpecialDelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BaseTopBinding layoutTop;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    private long mDirtyFlags;
    @NonNull
    public final WebView web;
    
    static {
        // The four slots are 0 for the root, 1 for the view holding the include, 2 for the
        // included binding and 3 for the web view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The included base_top layout sits inside slot 1, and its binding lands in slot 2 of the
        // mapped array.
        ActivitySpecialDelBinding.sIncludes.setIncludes(1, new String[] { "base_top" }, new int[] { 2 }, new int[] { R.layout.base_top });
        sViewsWithIds = new SparseIntArray();
        // The web view carries no binding tag, so it is located by its resource id and stored in
        // slot 3.
        ActivitySpecialDelBinding.sViewsWithIds.put(R.id.web, 3);
    }
    
    public ActivitySpecialDelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count of 1 reserves one observed local field, id 0, which is the included top bar
        // binding routed through onFieldChange.
        super(bindingComponent, root, 1);
        // All bits are set so the binding reads as dirty until invalidateAll below replaces the
        // mask with 2.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivitySpecialDelBinding.sIncludes, ActivitySpecialDelBinding.sViewsWithIds);
        this.layoutTop = (BaseTopBinding)bindings[2];
        this.setContainedBinding(this.layoutTop);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // The tags used to locate these views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.web = (WebView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivitySpecialDelBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySpecialDelBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view, including one
        // with no tag, throws with the tag in the message.
        if ("layout/activity_special_del_0".equals(view.getTag())) {
            return new ActivitySpecialDelBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivitySpecialDelBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySpecialDelBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_special_del, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivitySpecialDelBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySpecialDelBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivitySpecialDelBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_special_del, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-invalidate bit; it is set before requestRebind so
            // hasPendingBindings reports true until executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        this.layoutTop.invalidateAll();
        this.requestRebind();
    }
    
    /**
     * Returns true when this mask is nonzero or the included binding still has pending work; the
     * lock is released before the included binding is asked.
     */
    public boolean hasPendingBindings() {
        Label_0011: {
            synchronized (this) {
                if (this.mDirtyFlags == 0L) {
                    break Label_0011;
                }
                return true;
            }
        }
        if (this.layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // With no expressions of its own, executing bindings only means running any pending
        // bindings of the included layout.
        ViewDataBinding.executeBindingsOn(this.layoutTop);
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLayoutTop((BaseTopBinding)object, fieldId);
            }
        }
    }
    
    private boolean onChangeLayoutTop(final BaseTopBinding binding, final int fieldId) {
        // Only field id 0 sets bit 1. For example, after invalidateAll the mask is 2, a change
        // makes it 3, and executeBindings returns it to 0. Any other id returns false and leaves
        // the mask alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * The layout declares no variables; every id is accepted and the value is ignored.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
