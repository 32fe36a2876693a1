/*
 * Binds the shared top bar layout and pushes one string, the title, into three TextViews. setTitle
 * stores the string, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1
 * instead. executeBindings later takes and clears the flags under the lock and writes the stored
 * title to all three views if either bit was set. The other widgets are only handed out as fields,
 * for screens to show, hide and wire up.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obreto.swreader.BR;
import com.obreto.swreader.R;

/**
 * Binds base_top, the top bar every screen includes: five bars, all gone until a screen shows
 * one, and the variable title, shown by the title TextViews of layout_top_1, layout_top_3 and
 * layout_top_left (slots 1 to 3).
 */
public class BaseTopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView imgZx1Id;
    @NonNull
    public final RelativeLayout layoutTop1;
    @NonNull
    public final RelativeLayout layoutTop3;
    @NonNull
    public final RelativeLayout layoutTopLeft;
    @NonNull
    public final RelativeLayout layoutTopMain;
    @NonNull
    public final LinearLayout layoutTopSearch;
    @NonNull
    public final ImageView left;
    @NonNull
    public final LinearLayout left3;
    @NonNull
    public final TextView left3Txt;
    @NonNull
    public final ImageView leftSearch;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 1 to 3 are written only by executeBindings with the title; screens reach them through
     * setTitle.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final ImageView right;
    @NonNull
    public final TextView right3Txt;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView searchIcon;
    /**
     * Null until setTitle runs; executeBindings passes it to setText unchanged, where null shows
     * as empty text.
     */
    @Nullable
    private String mTitle;
    /**
     * Starts at -1 in the constructor; invalidateAll sets it to 2, setTitle ORs in 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Ids for slots 4 to 18; each view found by one of these ids lands in that slot of the
        // array.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the title TextViews, found by their binding tags.
        BaseTopBinding.sViewsWithIds.put(R.id.layout_top_1, 4);
        BaseTopBinding.sViewsWithIds.put(R.id.left, 5);
        BaseTopBinding.sViewsWithIds.put(R.id.right, 6);
        BaseTopBinding.sViewsWithIds.put(R.id.layout_top_3, 7);
        BaseTopBinding.sViewsWithIds.put(R.id.left3, 8);
        BaseTopBinding.sViewsWithIds.put(R.id.left3_txt, 9);
        BaseTopBinding.sViewsWithIds.put(R.id.right3_txt, 10);
        BaseTopBinding.sViewsWithIds.put(R.id.layout_top_main, 11);
        BaseTopBinding.sViewsWithIds.put(R.id.search_icon, 12);
        BaseTopBinding.sViewsWithIds.put(R.id.layout_top_search, 13);
        BaseTopBinding.sViewsWithIds.put(R.id.left_search, 14);
        BaseTopBinding.sViewsWithIds.put(R.id.search_edit, 15);
        BaseTopBinding.sViewsWithIds.put(R.id.img_zx1_id, 16);
        BaseTopBinding.sViewsWithIds.put(R.id.layout_top_left, 17);
        BaseTopBinding.sViewsWithIds.put(R.id.back_icon, 18);
    }

    public BaseTopBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 19 slots: 0 is the root, 1 to 3 are the title views, and 4 to 18 come from the id
        // map in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, BaseTopBinding.sIncludes, BaseTopBinding.sViewsWithIds);
        this.backIcon = (ImageView)bindings[18];
        this.imgZx1Id = (ImageView)bindings[16];
        this.layoutTop1 = (RelativeLayout)bindings[4];
        this.layoutTop3 = (RelativeLayout)bindings[7];
        this.layoutTopLeft = (RelativeLayout)bindings[17];
        this.layoutTopMain = (RelativeLayout)bindings[11];
        this.layoutTopSearch = (LinearLayout)bindings[13];
        this.left = (ImageView)bindings[5];
        this.left3 = (LinearLayout)bindings[8];
        this.left3Txt = (TextView)bindings[9];
        this.leftSearch = (ImageView)bindings[14];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing the root's layout tag means a later bind on this same view fails the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        // Clears the binding tags on the title views, which mapBindings used to place them in
        // slots 1 to 3.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.right = (ImageView)bindings[6];
        this.right3Txt = (TextView)bindings[10];
        this.searchEdit = (EditText)bindings[15];
        this.searchIcon = (ImageView)bindings[12];
        this.setRootTag(root);
        // Runs last so the first pass writes the title even if setTitle is never called.
        this.invalidateAll();
    }

    @NonNull
    public static BaseTopBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTopBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root still tagged for base_top is accepted; a null tag throws.
        if ("layout/base_top_0".equals(view.getTag())) {
            return new BaseTopBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static BaseTopBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTopBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the tag.
        return bind(layoutInflater.inflate(R.layout.base_top, null, false), dataBindingComponent);
    }

    @NonNull
    public static BaseTopBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTopBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (BaseTopBinding)DataBindingUtil.inflate(layoutInflater, R.layout.base_top, viewGroup, attachToRoot, dataBindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a new title, bit 1 a full rebind.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings here, so the flags alone decide.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only the title variable is known; its value must be a String or null, or the cast throws
        // ClassCastException.
        if (BR.title == variableId) {
            this.setTitle((String)variable);
            return true;
        }
        // False tells the caller that this binding has no such variable.
        return false;
    }

    public void setTitle(@Nullable final String title) {
        // Stored before the lock is taken; only the flag update is synchronized.
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // requestRebind schedules a later pass, so the views change only when executeBindings
        // runs.
        this.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.mTitle;
        // Mask 3 covers both bits, so a new title (1) or a full rebind (2) rewrites all three
        // views; for example, after setTitle the flags are 1, and 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView1.setText(title);
            this.mboundView2.setText(title);
            this.mboundView3.setText(title);
        }
    }
}
