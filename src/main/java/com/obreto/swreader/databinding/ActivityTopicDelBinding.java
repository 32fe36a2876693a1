/*
 * Maps the activity_topic_del view tree onto fields for a web view, a bottom bar and its text,
 * plus the binding of an included base_top layout. The static include and id tables tell the
 * library which of six slots each view fills; the constructor reads them once, and both bind
 * overloads and all inflate overloads end there. No layout variables exist, so rebinding only
 * forwards to the included binding. A lock-guarded long mask marks pending work: it is set by
 * invalidateAll or by a change from the included binding, and cleared by executeBindings.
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
import android.widget.TextView;

import com.obreto.swreader.R;

public class ActivityTopicDelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final TextView bottomTxt;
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
        // Six slots: root 0, include parent 1, included binding 2, web view 3, bottom bar 4 and
        // bottom text 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The base_top include lives inside slot 1, and its binding object is stored at slot 2.
        ActivityTopicDelBinding.sIncludes.setIncludes(1, new String[] { "base_top" }, new int[] { 2 }, new int[] { R.layout.base_top });
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding tags and are found by resource id, filling slots 3 to
        // 5 in the order given here.
        ActivityTopicDelBinding.sViewsWithIds.put(R.id.web, 3);
        ActivityTopicDelBinding.sViewsWithIds.put(R.id.bottom, 4);
        ActivityTopicDelBinding.sViewsWithIds.put(R.id.bottom_txt, 5);
    }
    
    public ActivityTopicDelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field is reserved; id 0 is the included top bar binding.
        super(bindingComponent, root, 1);
        // Starts fully dirty while the views are mapped; the invalidateAll call at the end narrows
        // the mask to 2.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityTopicDelBinding.sIncludes, ActivityTopicDelBinding.sViewsWithIds);
        this.bottom = (RelativeLayout)bindings[4];
        this.bottomTxt = (TextView)bindings[5];
        this.layoutTop = (BaseTopBinding)bindings[2];
        // Registers the included binding as a child so its changes reach onFieldChange and its
        // rebinds run with this one.
        this.setContainedBinding(this.layoutTop);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // The binding tags on the root and the include parent are only needed to find the views,
        // so they are dropped here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.web = (WebView)bindings[3];
        // Records this binding on the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityTopicDelBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityTopicDelBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view whose tag does not match this layout's tag, or has no tag, makes this throw
        // instead of binding.
        if ("layout/activity_topic_del_0".equals(view.getTag())) {
            return new ActivityTopicDelBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityTopicDelBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityTopicDelBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag and binds.
        return bind(layoutInflater.inflate(R.layout.activity_topic_del, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityTopicDelBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityTopicDelBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityTopicDelBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_topic_del, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 under the lock before requestRebind keeps hasPendingBindings true until
            // the scheduled executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.layoutTop.invalidateAll();
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        // The labelled block breaks out of the lock when the mask is 0; only then is the included
        // binding checked, outside the lock.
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
        // No expressions of its own exist; this only runs the pending bindings of the included
        // layout.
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
        // Field id 0 ORs in bit 1, so a mask of 0 becomes 1 and a mask of 2 becomes 3; other ids
        // return false with no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and discards the value, because this layout has no variables.
        return true;
    }
}
