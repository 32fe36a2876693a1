/*
 * Binds the activity_comment layout, a wrapper holding the shared base_top header and a WebView,
 * to typed fields. The constructor fills the fields from the slots set up in the static block and
 * then invalidates itself and the nested header binding. Dirty bits live in mDirtyFlags under a
 * lock on this, and each rebind pass only drives the header's binding. The factories either
 * inflate through DataBindingUtil or inflate detached and pass the root to bind, which checks its
 * tag.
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

public class ActivityCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    public final BaseTopBinding baseTop;
    @NonNull
    public final WebView web;
    /**
     * Value 1 means baseTop reported a change, and value 2 means a full invalidate; the
     * constructor's -1 leaves all bits set.
     */
    private long mDirtyFlags;

    public ActivityCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, baseTop, which onFieldChange knows as local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTop = (BaseTopBinding)bindings[2];
        this.setContainedBinding(this.baseTop);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.web = (WebView)bindings[3];
        this.setRootTag(root);
        // Runs last, after every slot is read, so the first rebind sees the complete set of views.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 2, discarding any pending 1 bit, before invalidating
            // baseTop separately.
            this.mDirtyFlags = 2L;
        }

        this.baseTop.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when no local bits are set; the header binding's own pending state then
        // decides.
        return this.baseTop.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeBaseTop((BaseTopBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBaseTop(BaseTopBinding BaseTop, int fieldId) {
        // Any fieldId other than 0 is ignored, so only that id marks bit 1 and returns true.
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
            // Snapshot and reset happen together under the lock, so later changes are not lost
            // between them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.baseTop);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_comment, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_comment_0 is accepted; any other tag, null included,
        // raises a RuntimeException naming it.
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCommentBinding(bindingComponent, view);
        }
    }

    static {
        // Four slots in all: the include lives in slot 1 and its base_top binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"base_top"}, new int[]{2}, new int[]{R.layout.base_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 3);
    }
}
