/*
 * Binds a layout of six row containers, each holding text and icon views, plus a spinner, a
 * divider-like plain view, a circular image view and an included top bar, to typed fields. The
 * constructor walks the inflated tree into 28 slots, casts each into a field and attaches the top
 * bar's binding as a child. Slot numbers appear both in the static tables and in the constructor
 * casts, and must agree. The binding holds no variables; the dirty-flag word only tracks when the
 * child must be re-run, and every bind pass just flushes that child. Instances are made through
 * inflate or bind, which check the root's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obreto.swreader.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: 0 the root, 1 the inner linear layout, 2 the included binding, 3 through 27
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The include of base_top sits inside the slot 1 view, and its binding is placed in slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"base_top"},
            new int[] {2},
            new int[] {R.layout.base_top});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is where the constructor later finds it, e.g. R.id.spin maps to 14, cast
        // to the Spinner spin, and R.id.head_id maps to 8, cast to the CircleImageView headId.
        // Adding or moving a view means changing both places.
        sViewsWithIds.put(R.id.setting_name, 3);
        sViewsWithIds.put(R.id.yh_id, 4);
        sViewsWithIds.put(R.id.name_id, 5);
        sViewsWithIds.put(R.id.setting_head, 6);
        sViewsWithIds.put(R.id.toux_id, 7);
        sViewsWithIds.put(R.id.head_id, 8);
        sViewsWithIds.put(R.id.j_id, 9);
        sViewsWithIds.put(R.id.setting_gender, 10);
        sViewsWithIds.put(R.id.x_id, 11);
        sViewsWithIds.put(R.id.xb_id, 12);
        sViewsWithIds.put(R.id.j4_id, 13);
        sViewsWithIds.put(R.id.spin, 14);
        sViewsWithIds.put(R.id.ls, 15);
        sViewsWithIds.put(R.id.setting_tel, 16);
        sViewsWithIds.put(R.id.s_id, 17);
        sViewsWithIds.put(R.id.j3_id, 18);
        sViewsWithIds.put(R.id.sj_id, 19);
        sViewsWithIds.put(R.id.setting_email, 20);
        sViewsWithIds.put(R.id.y_id, 21);
        sViewsWithIds.put(R.id.j5_id, 22);
        sViewsWithIds.put(R.id.yx_id, 23);
        sViewsWithIds.put(R.id.setting_pass, 24);
        sViewsWithIds.put(R.id.m_id, 25);
        sViewsWithIds.put(R.id.j7_id, 26);
        sViewsWithIds.put(R.id.mm_id, 27);
    }
    // views
    @NonNull
    public final CircleImageView headId;
    @Nullable
    public final BaseTopBinding inId;
    @NonNull
    public final ImageView j3Id;
    @NonNull
    public final ImageView j4Id;
    @NonNull
    public final ImageView j5Id;
    @NonNull
    public final ImageView j7Id;
    @NonNull
    public final ImageView jId;
    @NonNull
    public final View ls;
    @NonNull
    public final TextView mId;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;
    @NonNull
    public final TextView mmId;
    @NonNull
    public final TextView nameId;
    @NonNull
    public final TextView sId;
    @NonNull
    public final RelativeLayout settingEmail;
    @NonNull
    public final RelativeLayout settingGender;
    @NonNull
    public final RelativeLayout settingHead;
    @NonNull
    public final RelativeLayout settingName;
    @NonNull
    public final RelativeLayout settingPass;
    @NonNull
    public final RelativeLayout settingTel;
    @NonNull
    public final TextView sjId;
    @NonNull
    public final Spinner spin;
    @NonNull
    public final TextView touxId;
    @NonNull
    public final TextView xId;
    @NonNull
    public final TextView xbId;
    @NonNull
    public final TextView yId;
    @NonNull
    public final TextView yhId;
    @NonNull
    public final TextView yxId;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one local field, the included binding at id 0, is observed.
        super(bindingComponent, root, 1);
        // Returns the 28-slot array from a walk of the view tree under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // CircleImageView is an ImageView from the circleimageview library that draws its image in
        // a circle.
        this.headId = (CircleImageView) bindings[8];
        this.inId = (BaseTopBinding) bindings[2];
        // Links the child binding so its changes report back here and its lifecycle follows this
        // binding.
        setContainedBinding(this.inId);
        this.j3Id = (ImageView) bindings[18];
        this.j4Id = (ImageView) bindings[13];
        this.j5Id = (ImageView) bindings[22];
        this.j7Id = (ImageView) bindings[26];
        this.jId = (ImageView) bindings[9];
        // Slot 15 is kept as a plain View, so only View methods are available on ls.
        this.ls = (View) bindings[15];
        this.mId = (TextView) bindings[25];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and inner layout carried layout tags used to find them; those tags are cleared
        // after mapping.
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.mmId = (TextView) bindings[27];
        this.nameId = (TextView) bindings[5];
        this.sId = (TextView) bindings[17];
        this.settingEmail = (RelativeLayout) bindings[20];
        this.settingGender = (RelativeLayout) bindings[10];
        this.settingHead = (RelativeLayout) bindings[6];
        this.settingName = (RelativeLayout) bindings[3];
        this.settingPass = (RelativeLayout) bindings[24];
        this.settingTel = (RelativeLayout) bindings[16];
        this.sjId = (TextView) bindings[19];
        this.spin = (Spinner) bindings[14];
        this.touxId = (TextView) bindings[7];
        this.xId = (TextView) bindings[11];
        this.xbId = (TextView) bindings[12];
        this.yId = (TextView) bindings[21];
        this.yhId = (TextView) bindings[4];
        this.yxId = (TextView) bindings[23];
        // Records this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Everything starts dirty with a bind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the whole-binding flag; assigning it replaces any earlier flags,
                // including the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so its views refresh in the same pass.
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
        // Only the child binding is observed, as local field 0; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInId((BaseTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInId(BaseTopBinding InId, int fieldId) {
        // A fieldId of 0 marks the whole child as changed: flag 0 is set and true triggers a
        // rebind.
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
        // Snapshot and reset happen under the same lock, so a change arriving during the bind sets
        // a new flag instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All views here have no bound expressions, so binding consists only of flushing the
        // child.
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
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, joining it only if attachToRoot is true, and builds
        // this binding from the result.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.obreto.swreader.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then sent through bind so the tag is checked.
        return bind(inflater.inflate(com.obreto.swreader.R.layout.activity_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, throws a RuntimeException before a
        // single cast runs.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
