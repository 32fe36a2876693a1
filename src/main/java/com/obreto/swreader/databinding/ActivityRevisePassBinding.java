/*
 * Binds a layout of three text inputs, their icons and row containers to typed fields, plus an
 * included top-bar layout with its own binding. The constructor walks the inflated view tree into
 * a slot array, then casts each slot into a field. The static tables and the constructor share the
 * same fixed slot indexes. The binding has no variables; its only state is the dirty-flag word,
 * and each rebind is handed on to the included binding. Instances come from the static inflate or
 * bind methods, which check that the root view carries this layout's tag.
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

public class ActivityRevisePassBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: 0 is the root, 1 the inner layout, 2 the included binding, and 3
        // through 11 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 holds one include of base_top, whose binding lands in slot 2; the
        // name, slot and layout arrays must stay the same length and in step.
        sIncludes.setIncludes(1, 
            new String[] {"base_top"},
            new int[] {2},
            new int[] {R.layout.base_top});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view lands in, e.g. R.id.mm goes to slot 4, which the
        // constructor reads back as the mm field; changing an index here means changing the
        // matching cast there too.
        sViewsWithIds.put(R.id.rv_id, 3);
        sViewsWithIds.put(R.id.mm, 4);
        sViewsWithIds.put(R.id.img_id, 5);
        sViewsWithIds.put(R.id.rv1_id, 6);
        sViewsWithIds.put(R.id.xmm, 7);
        sViewsWithIds.put(R.id.img1_id, 8);
        sViewsWithIds.put(R.id.rv2_id, 9);
        sViewsWithIds.put(R.id.qrmm, 10);
        sViewsWithIds.put(R.id.img2_id, 11);
    }
    // views
    @NonNull
    public final ImageView img1Id;
    @NonNull
    public final ImageView img2Id;
    @NonNull
    public final ImageView imgId;
    @Nullable
    public final BaseTopBinding inId;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RelativeLayout innerLayout;
    @NonNull
    public final EditText mm;
    @NonNull
    public final EditText qrmm;
    @NonNull
    public final RelativeLayout rv1Id;
    @NonNull
    public final RelativeLayout rv2Id;
    @NonNull
    public final RelativeLayout rvId;
    @NonNull
    public final EditText xmm;

    public ActivityRevisePassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, here only the included binding, tracked as
        // local field 0.
        super(bindingComponent, root, 1);
        // Fills a 12-slot array by walking the view tree from root, guided by the include table
        // and id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.img1Id = (ImageView) bindings[8];
        this.img2Id = (ImageView) bindings[11];
        this.imgId = (ImageView) bindings[5];
        this.inId = (BaseTopBinding) bindings[2];
        // Registers the child binding so it follows this binding's lifecycle and reports its
        // changes through onFieldChange.
        setContainedBinding(this.inId);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Slots 0 and 1 are located by their layout tags; clearing them afterwards leaves each
        // view's tag free.
        this.rootLayout.setTag(null);
        this.innerLayout = (RelativeLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.mm = (EditText) bindings[4];
        this.qrmm = (EditText) bindings[10];
        this.rv1Id = (RelativeLayout) bindings[6];
        this.rv2Id = (RelativeLayout) bindings[9];
        this.rvId = (RelativeLayout) bindings[3];
        this.xmm = (EditText) bindings[7];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is flag 1, the whole-binding flag in the mapping below; the assignment replaces any
        // earlier value, including the all-ones start value.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades to the included binding before scheduling, so both rebind in the same pass.
        inId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inId.hasPendingBindings()) {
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
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInId((BaseTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInId(BaseTopBinding InId, int fieldId) {
        // A fieldId of 0 means the whole child changed: flag 0 is set and true requests a rebind.
        // Other field ids are ignored.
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
        // Reads and clears the flags under the lock, so a change arriving during binding sets a
        // fresh flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is running the included
        // binding's pending updates.
        ViewDataBinding.executeBindingsOn(inId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inId
        flag 1 (0x2L): null
        flag mapping end
    */
    @NonNull
    public static ActivityRevisePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRevisePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and builds this binding.
        return DataBindingUtil.<ActivityRevisePassBinding>inflate(inflater, com.obreto.swreader.R.layout.activity_revise_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRevisePassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRevisePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(com.obreto.swreader.R.layout.activity_revise_pass, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRevisePassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRevisePassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws a RuntimeException
        // rather than binding the wrong views.
        if (!"layout/activity_revise_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRevisePassBinding(bindingComponent, view);
    }
}
