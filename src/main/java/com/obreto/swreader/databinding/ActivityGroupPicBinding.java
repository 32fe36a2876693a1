/*
 * Binds the activity_group_pic layout, made of a base_top header, a WebView and a LinearLayout
 * holding a comment TextView, to typed fields. Static tables fix six slots, and the constructor
 * reads them, links layoutTop as a contained binding and invalidates everything. layoutTop is the
 * one observed field, and a change it reports with fieldId 0 sets a dirty bit under a lock on
 * this. Each execute pass then drives layoutTop's binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obreto.swreader.R;

public class ActivityGroupPicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final TextView comment;
    @Nullable
    public final BaseTopBinding layoutTop;
    @NonNull
    public final LinearLayout rlComment;
    @NonNull
    public final WebView web;
    /**
     * Bit value 1 records a layoutTop change and value 2 a full invalidate; -1 marks every bit
     * dirty at construction.
     */
    private long mDirtyFlags;

    public ActivityGroupPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 counts observed local fields; layoutTop is local field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Six slots: 0 root, 1 wrapper, 2 layoutTop, 3 web, 4 rlComment, 5 comment.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.comment = (TextView)bindings[5];
        this.layoutTop = (BaseTopBinding)bindings[2];
        this.setContainedBinding(this.layoutTop);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.rlComment = (LinearLayout)bindings[4];
        this.web = (WebView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting the flags to exactly 2 drops any pending 1 bit; layoutTop is invalidated on
            // the next line.
            this.mDirtyFlags = 2L;
        }

        this.layoutTop.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.layoutTop.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is layoutTop; every other id reports no change.
                return this.onChangeLayoutTop((BaseTopBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutTop(BaseTopBinding LayoutTop, int fieldId) {
        // For example, fieldId 0 ORs in 1, so flags of 0 become 1 and true is returned, while
        // fieldId 3 returns false.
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
            dirtyFlags = this.mDirtyFlags;
            // The swap happens under the lock so bits set during the pass survive for the next
            // one.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.layoutTop);
    }

    @NonNull
    public static ActivityGroupPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds, and attachToRoot decides whether the
        // new root joins that parent.
        return (ActivityGroupPicBinding)DataBindingUtil.inflate(inflater, R.layout.activity_group_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_group_pic, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not layout/activity_group_pic_0, or has no tag, fails with the tag
        // in the message.
        if (!"layout/activity_group_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGroupPicBinding(bindingComponent, view);
        }
    }

    static {
        // The include sits in slot 1 with its binding in slot 2, and slots 3 to 5 come from the id
        // map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"base_top"}, new int[]{2}, new int[]{R.layout.base_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 3);
        sViewsWithIds.put(R.id.rl_comment, 4);
        sViewsWithIds.put(R.id.comment, 5);
    }
}
