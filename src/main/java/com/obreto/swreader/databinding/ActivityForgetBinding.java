/*
 * Binds the activity_forget layout, a form of two EditText inputs, four ImageViews, a Button, text
 * labels and a shared base_top header, to typed fields. The static block assigns the fifteen
 * slots, and the constructor casts each slot to its field, clears the tags on the two wrapper
 * views and links the header binding. Nothing here is observed, so rebinding only runs when
 * invalidated and simply drives the header's binding. The factories reach the constructor through
 * DataBindingUtil or through bind's tag check.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obreto.swreader.R;

public class ActivityForgetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Kept private, unlike the header field in the sibling bindings, so callers reach the header
     * views only through this binding's own fields.
     */
    @Nullable
    private final BaseTopBinding mboundView11;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final Button btnId;
    @NonNull
    public final ImageView img1Id;
    @NonNull
    public final ImageView img2Id;
    @NonNull
    public final ImageView img3Id;
    @NonNull
    public final ImageView img4Id;
    @NonNull
    public final View lineId;
    @NonNull
    public final EditText mibaoId;
    @NonNull
    public final EditText nameId;
    @NonNull
    public final TextView registerId;
    @NonNull
    public final RelativeLayout rvId;
    @NonNull
    public final TextView title;
    /**
     * Has only the invalidate-all bit, value 1, since no local fields are observed.
     */
    private long mDirtyFlags;

    public ActivityForgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields; onFieldChange below answers false for every id.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fifteen slots: 0 root, 1 wrapper, 2 header binding, and 3 through 14 the views listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.backIcon = (ImageView)bindings[3];
        this.btnId = (Button)bindings[12];
        this.img1Id = (ImageView)bindings[6];
        this.img2Id = (ImageView)bindings[8];
        this.img3Id = (ImageView)bindings[9];
        this.img4Id = (ImageView)bindings[11];
        this.lineId = (View)bindings[13];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        // The included base_top binding sits in slot 2, as set by sIncludes, and is linked as a
        // contained binding.
        this.mboundView11 = (BaseTopBinding)bindings[2];
        this.setContainedBinding(this.mboundView11);
        this.mibaoId = (EditText)bindings[10];
        this.nameId = (EditText)bindings[7];
        this.registerId = (TextView)bindings[14];
        this.rvId = (RelativeLayout)bindings[5];
        this.title = (TextView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // With no observed fields, 1 is the full-invalidate bit here, not 2.
            this.mDirtyFlags = 1L;
        }

        this.mboundView11.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.mboundView11.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever marks this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a pass never reruns work already
            // claimed.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // No expressions bind in this layout, so only the header binding runs.
        executeBindingsOn(this.mboundView11);
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forget, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/activity_forget_0, including an untagged one,
        // since equals is called on the literal.
        if (!"layout/activity_forget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityForgetBinding(bindingComponent, view);
        }
    }

    static {
        // Fifteen slots; the one include, base_top, is hosted by slot 1 and bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"base_top"}, new int[]{2}, new int[]{R.layout.base_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rv_id, 5);
        sViewsWithIds.put(R.id.img1_id, 6);
        // For example, R.id.name_id maps to slot 7, which the constructor casts to EditText for
        // nameId.
        sViewsWithIds.put(R.id.name_id, 7);
        sViewsWithIds.put(R.id.img2_id, 8);
        sViewsWithIds.put(R.id.img3_id, 9);
        sViewsWithIds.put(R.id.mibao_id, 10);
        sViewsWithIds.put(R.id.img4_id, 11);
        sViewsWithIds.put(R.id.btn_id, 12);
        sViewsWithIds.put(R.id.line_id, 13);
        sViewsWithIds.put(R.id.register_id, 14);
    }
}
