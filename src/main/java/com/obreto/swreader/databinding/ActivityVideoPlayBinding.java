/*
 * Ties the activity_video_play layout to fields for a web view, a comment row and its text, plus
 * an included base_top binding. Static tables place each view in one of six slots, either by its
 * binding tag or by resource id, and the constructor reads the inflated tree into those fields
 * once. The bind and inflate factories all reach that constructor. There are no layout variables,
 * so the rebind cycle only covers the included binding, with a long mask under this object's lock
 * recording whether work is pending.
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

public class ActivityVideoPlayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView comment;
    @Nullable
    public final BaseTopBinding layoutTop;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout rlComment;
    @NonNull
    public final WebView web;
    
    static {
        // Slot 0 is the root, 1 the include parent, 2 the included binding, 3 the web view, 4 the
        // comment row and 5 the comment text.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The base_top include is nested in slot 1, and its binding is placed at slot 2.
        ActivityVideoPlayBinding.sIncludes.setIncludes(1, new String[] { "base_top" }, new int[] { 2 }, new int[] { R.layout.base_top });
        sViewsWithIds = new SparseIntArray();
        // The web view, comment row and comment text have no binding tags, so they are resolved by
        // id into slots 3, 4 and 5.
        ActivityVideoPlayBinding.sViewsWithIds.put(R.id.web, 3);
        ActivityVideoPlayBinding.sViewsWithIds.put(R.id.rl_comment, 4);
        ActivityVideoPlayBinding.sViewsWithIds.put(R.id.comment, 5);
    }
    
    public ActivityVideoPlayBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One local field is observed: id 0, the included top bar binding.
        super(bindingComponent, root, 1);
        // Every bit is set during mapping; invalidateAll at the end of the constructor replaces
        // this with 2.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityVideoPlayBinding.sIncludes, ActivityVideoPlayBinding.sViewsWithIds);
        this.comment = (TextView)bindings[5];
        this.layoutTop = (BaseTopBinding)bindings[2];
        // Attaches the included binding as a child so that its field changes and rebinds pass
        // through this binding.
        this.setContainedBinding(this.layoutTop);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the tags that mapping used to locate the root and the include parent.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.rlComment = (LinearLayout)bindings[4];
        this.web = (WebView)bindings[3];
        // Stores this binding on the root view so the view leads back to it.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Binding is refused with a RuntimeException unless the view's tag names this layout; a
        // null tag also fails.
        if ("layout/activity_video_play_0".equals(view.getTag())) {
            return new ActivityVideoPlayBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.activity_video_play, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityVideoPlayBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_video_play, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidate bit. It is written under the lock and before requestRebind,
            // so any pending check in between already sees dirty state.
            this.mDirtyFlags = 2L;
        }
        this.layoutTop.invalidateAll();
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        // Answers true when the own mask is nonzero; otherwise the lock is left and the included
        // binding decides.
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
        // Clearing the mask comes first; the only work that follows is flushing the included
        // binding's pending bindings.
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
        // Only field id 0 counts: it ORs in bit 1, so 2 becomes 3 and 0 becomes 1, and returns
        // true; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are declared, so every id and value is accepted and nothing is stored.
        return true;
    }
}
