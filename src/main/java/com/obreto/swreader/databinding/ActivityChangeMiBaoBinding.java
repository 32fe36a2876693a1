/*
 * Binding for the change-mi-bao screen, built from R.layout.activity_change_mi_bao by inflating it
 * or by calling bind() on a matching tagged view. It exposes the top-bar include as baseTop, the
 * EditText nameId and the ImageView imgId from 4 slots. The layout has no expressions. Rebinding
 * clears mDirtyFlags under a lock on this and runs only the include's bindings. Pending state
 * combines this binding's flags with the include's flags.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obreto.swreader.R;

/**
 * Binding for the activity_change_mi_bao layout: a root LinearLayout holding the base_top include
 * (baseTop), the answer EditText and its clear icon. 4 slots: 0 the root, which holds the include,
 * 1 the include's binding, 2 nameId, 3 imgId.
 */
public class ActivityChangeMiBaoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BaseTopBinding baseTop;
    @NonNull
    public final ImageView imgId;
    @NonNull
    public final EditText nameId;
    private long mDirtyFlags;

    public ActivityChangeMiBaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: baseTop, as local field 0.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll below narrows them to 2.
        this.mDirtyFlags = -1L;
        // mapBindings returns 4 entries in slot order: the root, baseTop's binding, nameId and
        // imgId.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTop = (BaseTopBinding)bindings[1];
        // Registers this binding as baseTop's container, so baseTop is rebound with it.
        this.setContainedBinding(this.baseTop);
        // imgId is taken from slot 3, which the static block assigns to id img_id.
        this.imgId = (ImageView)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's layout marker tag, so a second bind() on this view throws.
        this.mboundView0.setTag((Object)null);
        // nameId is taken from slot 2, which is mapped from id name_id.
        this.nameId = (EditText)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 requests a full rebind; bit 0 is set only by onChangeBaseTop.
            this.mDirtyFlags = 2L;
        }

        // baseTop is invalidated too, so a full rebind reaches its own bindings.
        this.baseTop.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With no local bits set, the answer comes from baseTop.
        return this.baseTop.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout; every id is accepted and ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is baseTop; other ids are not observed and return false.
                return this.onChangeBaseTop((BaseTopBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBaseTop(BaseTopBinding BaseTop, int fieldId) {
        // Field id 0 is BR._all and sets dirty bit 0; any other field id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock keeps changes made during the
            // pass for the next one; the copied value is otherwise unused.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // No expressions here; only the include has bindings to run.
        executeBindingsOn(this.baseTop);
    }

    @NonNull
    public static ActivityChangeMiBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeMiBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChangeMiBaoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_mi_bao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangeMiBaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeMiBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then validates and wraps the view in bind().
        return bind(inflater.inflate(R.layout.activity_change_mi_bao, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangeMiBaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeMiBaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_change_mi_bao marker tag is accepted; any other tag, or null, throws.
        if (!"layout/activity_change_mi_bao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityChangeMiBaoBinding(bindingComponent, view);
        }
    }

    static {
        // Capacity 4 matches the constructor's slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the root (slot 0) and its binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"base_top"}, new int[]{1}, new int[]{R.layout.base_top});
        sViewsWithIds = new SparseIntArray();
        // name_id maps to slot 2 and img_id to slot 3, which the constructor casts to EditText and
        // ImageView.
        sViewsWithIds.put(R.id.name_id, 2);
        sViewsWithIds.put(R.id.img_id, 3);
    }
}
