/*
 * Binds the search screen's layout to typed view fields and passes rebinding on to the included
 * top bar, because this layout binds no variables of its own. The constructor fills the fields
 * from mapBindings, using the static include and id tables. It then registers the top-bar binding
 * as a contained child and calls invalidateAll, so the first executeBindings only clears the flags
 * and rebinds the top bar. mDirtyFlags is read and written only under the instance lock, and
 * hasPendingBindings checks both this binding and the child.
 */
package com.obreto.swreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obreto.swreader.R;

/**
 * Binding for the activity_search layout. Slot 0 is the root, which holds the base_top include
 * directly; the include's binding is slot 1, and slots 2 to 5 are the tag area (rl), its
 * "change" button, the tag list and the results WebView.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView change;
    @Nullable
    public final BaseTopBinding layoutTop;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final WebView searchWeb;
    /**
     * A nonzero value means a rebind is pending; it starts at -1 (every bit set) until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags;

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed fields; the only one is field 0, the top-bar
        // binding that onFieldChange handles.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The 6 is the slot count: root, include and the four views with ids. The static block has
        // already filled both tables before any instance is built.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.change = (TextView)bindings[3];
        this.layoutTop = (BaseTopBinding)bindings[1];
        // Registering the top bar as a contained binding makes it part of this binding's rebind
        // cycle rather than an independent one.
        this.setContainedBinding(this.layoutTop);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout marker tag that bind checked on the root; setRootTag below stores this
        // binding on the root in its place.
        this.mboundView0.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[4];
        this.rl = (RelativeLayout)bindings[2];
        this.searchWeb = (WebView)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 requests a full rebind; bit 0 is set only by onChangeLayoutTop.
            this.mDirtyFlags = 2L;
        }

        // Invalidating the child too means a full rebind also refreshes everything in the top bar,
        // not just this binding.
        this.layoutTop.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's own flags are clear, so a pending change in the top bar
        // alone still counts as pending.
        return this.layoutTop.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since this layout declares no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLayoutTop((BaseTopBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutTop(BaseTopBinding LayoutTop, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id reports no change and sets no
        // bit.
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
            // The flags are taken and reset under the lock before any binding work, so a change
            // that arrives during the rebind sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.layoutTop);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This form lets DataBindingUtil find the binding class through the layout's tag and can
        // attach the view to the given parent.
        return (ActivitySearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, and bind then checks its tag before wrapping it.
        return bind(inflater.inflate(R.layout.activity_search, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_search, including a null tag.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySearchBinding(bindingComponent, view);
        }
    }

    static {
        // The 6 must match the slot count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is a direct child of the root, slot 0; its binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"base_top"}, new int[]{1}, new int[]{R.layout.base_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.change, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.search_web, 5);
    }
}
