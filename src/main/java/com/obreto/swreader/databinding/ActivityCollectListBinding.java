/*
 * Binds the activity_collect_list layout to typed view references and keeps its nested base_top
 * binding in step. The static tables give each needed view a slot, and the constructor reads the
 * root, a RelativeLayout wrapper, the nested BaseTopBinding and the WebView out of those slots. It
 * then marks everything dirty. mDirtyFlags tracks pending work under a lock on this, and
 * invalidate, pending checks and execute passes all forward to baseTop.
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

public class ActivityCollectListBinding extends ViewDataBinding {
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
     * Bit value 1 marks a change reported by baseTop, and value 2 is the invalidate-all bit; -1
     * sets every bit until the first pass clears them.
     */
    private long mDirtyFlags;

    public ActivityCollectListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Four slots: 0 root, 1 wrapper, 2 baseTop, 3 web; the count matches the size given to
        // sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseTop = (BaseTopBinding)bindings[2];
        this.setContainedBinding(this.baseTop);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.web = (WebView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 rather than OR-ing it in, so a pending 1 bit is cleared; the nested
            // binding is invalidated on its own just below.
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
        // Only fieldId 0 sets bit 1 and reports a change; for example, fieldId 5 returns false and
        // leaves mDirtyFlags untouched.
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
            // Read and cleared under the lock, so a change that arrives mid-pass sets fresh bits
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // No expressions bind in this layout, so the pass only runs the nested base_top binding.
        executeBindingsOn(this.baseTop);
    }

    @NonNull
    public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCollectListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_collect_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_collect_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCollectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged, say, layout/activity_comment_0 fails here with its tag in the message; a
        // null tag fails too, since equals runs on the literal.
        if (!"layout/activity_collect_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCollectListBinding(bindingComponent, view);
        }
    }

    static {
        // Slot 1 holds a single include named base_top, bound into slot 2 from R.layout.base_top,
        // while web takes slot 3 through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"base_top"}, new int[]{2}, new int[]{R.layout.base_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 3);
    }
}
