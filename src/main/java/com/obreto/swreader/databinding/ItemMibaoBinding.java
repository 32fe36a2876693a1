/*
 * Gives typed access to the one-row item_mibao tree, a root LinearLayout and its question
 * TextView. The binding has no variables or observers, so invalidateAll sets one dirty bit,
 * requestRebind schedules executeBindings, and executeBindings only clears that bit again.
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
import android.widget.TextView;

import com.obreto.swreader.R;

/**
 * Binding for the item_mibao layout: one security question row, a root LinearLayout holding the
 * TextView tvQuestion (slot 1).
 */
public class ItemMibaoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvQuestion;
    /**
     * -1 at construction, 1 after invalidateAll, and 0 once executeBindings has run.
     */
    private long mDirtyFlags;

    public ItemMibaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two slots: the root at 0 and the R.id.tv_question view at 1, placed there by
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // With the layout tag cleared, the static bind rejects this same root if it is ever passed
        // in again.
        this.mboundView0.setTag((Object)null);
        this.tvQuestion = (TextView)bindings[1];
        this.setRootTag(root);
        // Marks the binding pending and schedules a pass, though that pass has no view updates to
        // make.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Nothing is included, so pending work means only a non-zero flag word.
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

    /**
     * No observed fields exist, so every change report is refused.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; nothing else is run.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemMibaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMibaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The attach choice is passed on as given; a false attachToRoot leaves the view detached.
        return (ItemMibaoBinding)DataBindingUtil.inflate(inflater, R.layout.item_mibao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMibaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMibaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind, so the tag check guards this overload too.
        return bind(inflater.inflate(R.layout.item_mibao, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemMibaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMibaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from item_mibao, including a null tag.
        if (!"layout/item_mibao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemMibaoBinding(bindingComponent, view);
        }
    }

    static {
        // No includes, so the id table below is the only mapping needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question, 1);
    }
}
