/*
 * Binds a layout of two text inputs with icons in row containers, and an included top bar, to
 * typed fields. The constructor maps the inflated tree into nine slots, casts them into fields and
 * attaches the top bar's own binding as a child. Slot numbers are fixed in the static tables and
 * repeated in the constructor casts, so the two must change together. The only mutable state is
 * the dirty-flag word; every rebind pass ends in running the child binding. The static inflate and
 * bind methods are the entry points, and both reach the constructor only for a root tagged with
 * this layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obreto.swreader.R;

public class ActivityRevisePasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 inner layout, 2 included binding, 3 through 8 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 contains a single include of base_top whose binding is stored in slot 2; the
        // three arrays line up by position.
        sIncludes.setIncludes(1, 
            new String[] {"base_top"},
            new int[] {2},
            new int[] {R.layout.base_top});
        sViewsWithIds = new SparseIntArray();
        // Maps each id to its slot, e.g. R.id.qrmm goes to slot 7 and becomes the qrmm field
        // below.
        sViewsWithIds.put(R.id.rv1_id, 3);
        sViewsWithIds.put(R.id.xmm, 4);
        sViewsWithIds.put(R.id.img1_id, 5);
        sViewsWithIds.put(R.id.rv2_id, 6);
        sViewsWithIds.put(R.id.qrmm, 7);
        sViewsWithIds.put(R.id.img2_id, 8);
    }
    // views
    @Nullable
    public final BaseTopBinding baseTop;
    @NonNull
    public final ImageView img1Id;
    @NonNull
    public final ImageView img2Id;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RelativeLayout innerLayout;
    @NonNull
    public final EditText qrmm;
    @NonNull
    public final RelativeLayout rv1Id;
    @NonNull
    public final RelativeLayout rv2Id;
    @NonNull
    public final EditText xmm;

    public ActivityRevisePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included binding, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree from root and returns the nine-slot array the casts below read from.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseTop = (BaseTopBinding) bindings[2];
        // Makes the child binding part of this one, so its changes come back through onFieldChange
        // and its lifecycle follows this binding.
        setContainedBinding(this.baseTop);
        this.img1Id = (ImageView) bindings[5];
        this.img2Id = (ImageView) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and inner layout were found by their layout tags; the tags are cleared once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.innerLayout = (RelativeLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.qrmm = (EditText) bindings[7];
        this.rv1Id = (RelativeLayout) bindings[3];
        this.rv2Id = (RelativeLayout) bindings[6];
        this.xmm = (EditText) bindings[4];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Starts with everything dirty and a bind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the whole-binding flag; the all-ones value from the field
                // initializer is overwritten here at construction.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views refresh in the same pass.
        baseTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the child binding; other ids are not observed and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTop((BaseTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseTop(BaseTopBinding BaseTop, int fieldId) {
        // Field id 0 stands for a change to the whole child; it sets flag 0 and returns true to
        // ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically so updates arriving mid-bind are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, binding only flushes the child binding.
        ViewDataBinding.executeBindingsOn(baseTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseTop
        flag 1 (0x2L): null
        flag mapping end
    */
    @NonNull
    public static ActivityRevisePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRevisePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding both happen inside DataBindingUtil; root is only joined when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityRevisePasswordBinding>inflate(inflater, com.obreto.swreader.R.layout.activity_revise_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRevisePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRevisePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind and its tag check.
        return bind(inflater.inflate(com.obreto.swreader.R.layout.activity_revise_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRevisePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRevisePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException, so a view from another layout is
        // never cast into these fields.
        if (!"layout/activity_revise_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRevisePasswordBinding(bindingComponent, view);
    }
}
