/*
 * Holds typed references to the views of the fragment_mian_info tree and nothing more: there are
 * no variables, observed fields, includes or expressions, so the rebind cycle only sets and clears
 * a single dirty bit. Callers get an instance from inflate or bind and then work on the public
 * view fields directly.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.obreto.swreader.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the fragment_mian_info layout (the personal tab). Slot 0 is the root ScrollView;
 * slots 1 to 13 are the avatar, name and membership lines, the three count entries with their
 * numbers, and the settings, about and logout rows.
 */
public class FragmentMianInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ScrollView in slot 0; callers reach the root through getRoot instead.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView about;
    @NonNull
    public final TextView activationCode;
    @NonNull
    public final TextView activationCode1;
    @NonNull
    public final TextView countCollection;
    @NonNull
    public final TextView countComment;
    @NonNull
    public final TextView countLook;
    @NonNull
    public final CircleImageView ivPersonIcon;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llLook;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView out;
    @NonNull
    public final TextView setting;
    /**
     * -1 at construction and 1 after invalidateAll; only executeBindings brings it back to 0.
     */
    private long mDirtyFlags;

    public FragmentMianInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so the base class has nothing to route to onFieldChange.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 14 slots: the root plus the 13 ids in sViewsWithIds. For example, the view with
        // R.id.count_look is placed in bindings[6] and cast to TextView as countLook, so a
        // different view type under that id would make the cast throw.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.about = (TextView)bindings[12];
        this.activationCode = (TextView)bindings[3];
        this.activationCode1 = (TextView)bindings[4];
        this.countCollection = (TextView)bindings[8];
        this.countComment = (TextView)bindings[10];
        this.countLook = (TextView)bindings[6];
        this.ivPersonIcon = (CircleImageView)bindings[1];
        this.llCollect = (LinearLayout)bindings[7];
        this.llComment = (LinearLayout)bindings[9];
        this.llLook = (LinearLayout)bindings[5];
        this.mboundView0 = (ScrollView)bindings[0];
        // With the layout tag cleared, the static bind rejects this same root if it is called on
        // it again.
        this.mboundView0.setTag((Object)null);
        this.nickname = (TextView)bindings[2];
        this.out = (TextView)bindings[13];
        this.setting = (TextView)bindings[11];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough since nothing else is tracked; any non-zero value reads as
            // pending.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * There are no included bindings to ask, so the answer rests on mDirtyFlags alone.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; with no expressions there are no view updates to run.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentMianInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMianInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root when attachToRoot is true; otherwise root only supplies layout params.
        return (FragmentMianInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mian_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMianInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMianInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so this path also passes the tag check.
        return bind(inflater.inflate(R.layout.fragment_mian_info, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMianInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMianInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from fragment_mian_info, including a null tag.
        if (!"layout/fragment_mian_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMianInfoBinding(bindingComponent, view);
        }
    }

    static {
        // No includes in this layout, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indices the constructor reads: ids take 1 to
        // 13, and 0 is left for the root.
        sViewsWithIds.put(R.id.iv_person_icon, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        sViewsWithIds.put(R.id.activation_code, 3);
        sViewsWithIds.put(R.id.activation_code1, 4);
        sViewsWithIds.put(R.id.ll_look, 5);
        sViewsWithIds.put(R.id.count_look, 6);
        sViewsWithIds.put(R.id.ll_collect, 7);
        sViewsWithIds.put(R.id.count_collection, 8);
        sViewsWithIds.put(R.id.ll_comment, 9);
        sViewsWithIds.put(R.id.count_comment, 10);
        sViewsWithIds.put(R.id.setting, 11);
        sViewsWithIds.put(R.id.about, 12);
        sViewsWithIds.put(R.id.out, 13);
    }
}
