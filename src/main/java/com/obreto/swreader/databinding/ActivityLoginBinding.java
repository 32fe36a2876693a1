/*
 * Gives the activity_login screen named references to nineteen views plus its root, so code can
 * switch between the login and register forms and read their fields without looking up views.
 * There are no includes and no binding expressions. The constructor maps the tree into a
 * twenty-slot array and casts each field from its slot, and invalidateAll schedules one rebind
 * whose executeBindings only clears mDirtyFlags. The slot numbers in the static block and the
 * casts in the constructor must agree; a mismatch would throw a ClassCastException or give a field
 * the wrong view.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obreto.swreader.R;

/**
 * Binding for the activity_login layout. Slot 0 is the root ScrollView; slots 1 to 19 are the
 * views listed in sViewsWithIds: the top banner with its login and register tabs, the login form
 * (rlLoginId), the register form (rlRegisterId, hidden until the register tab is chosen) and the
 * three sign-in services.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table filled in the static block; mapBindings uses it to place each named view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView forget;
    @NonNull
    public final LinearLayout ll4;
    @NonNull
    public final Button loginId;
    @NonNull
    public final TextView loginTop;
    @NonNull
    public final EditText nameId;
    @NonNull
    public final EditText nameIdL;
    @NonNull
    public final EditText passwordId;
    @NonNull
    public final EditText passwordIdL;
    @NonNull
    public final TextView qq;
    @NonNull
    public final Button registerId;
    @NonNull
    public final TextView registerTop;
    @NonNull
    public final LinearLayout rlLoginId;
    @NonNull
    public final LinearLayout rlRegisterId;
    @NonNull
    public final EditText rpasswordId;
    @NonNull
    public final TextView sina;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final TextView txtId;
    @NonNull
    public final TextView wechat;
    /**
     * Bit 0 marks a pending rebind; the field is guarded by this object's lock.
     */
    private long mDirtyFlags;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange is never given anything to track.
        super(bindingComponent, root, 0);
        // All bits are set during construction; invalidateAll below resets the value to 1.
        this.mDirtyFlags = -1L;
        // Returns 20 entries: slot 0 is the root and slots 1 to 19 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // For example, R.id.checkbox is put at slot 14 below, so bindings[14] is the CheckBox;
        // changing a slot in one place requires the same change in the other.
        this.checkbox = (CheckBox)bindings[14];
        this.forget = (TextView)bindings[7];
        this.ll4 = (LinearLayout)bindings[13];
        this.loginId = (Button)bindings[8];
        this.loginTop = (TextView)bindings[2];
        this.mboundView0 = (ScrollView)bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag then ties this binding to the
        // root.
        this.mboundView0.setTag((Object)null);
        this.nameId = (EditText)bindings[10];
        // Both forms have a name and a password field: nameIdL and passwordIdL use slots 5 and 6,
        // while nameId and passwordId use slots 10 and 11, so the pairs must not be swapped.
        this.nameIdL = (EditText)bindings[5];
        this.passwordId = (EditText)bindings[11];
        this.passwordIdL = (EditText)bindings[6];
        this.qq = (TextView)bindings[19];
        this.registerId = (Button)bindings[16];
        this.registerTop = (TextView)bindings[3];
        this.rlLoginId = (LinearLayout)bindings[4];
        this.rlRegisterId = (LinearLayout)bindings[9];
        this.rpasswordId = (EditText)bindings[12];
        this.sina = (TextView)bindings[18];
        this.top = (RelativeLayout)bindings[1];
        this.txtId = (TextView)bindings[15];
        this.wechat = (TextView)bindings[17];
        this.setRootTag(root);
        // Schedules the first bind, which has nothing to apply; hasPendingBindings reports false
        // only after it has run.
        this.invalidateAll();
    }

    /**
     * With no child bindings, only this object's flag and a rebind request are needed.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Without includes, the answer depends only on mDirtyFlags.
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
     * Nothing is observed, so no field change can ask for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock; with no expressions to apply, a pass only ends the pending
     * state.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_login, attaches it to root only when attachToRoot is true,
     * and returns the binding built from the inflated view.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_login, including a null tag.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Each put links an R.id to the slot the constructor reads; slot 0 stays reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.login_top, 2);
        sViewsWithIds.put(R.id.register_top, 3);
        sViewsWithIds.put(R.id.rl_login_id, 4);
        sViewsWithIds.put(R.id.name_id_l, 5);
        sViewsWithIds.put(R.id.password_id_l, 6);
        sViewsWithIds.put(R.id.forget, 7);
        sViewsWithIds.put(R.id.login_id, 8);
        sViewsWithIds.put(R.id.rl_register_id, 9);
        sViewsWithIds.put(R.id.name_id, 10);
        sViewsWithIds.put(R.id.password_id, 11);
        sViewsWithIds.put(R.id.rpassword_id, 12);
        sViewsWithIds.put(R.id.ll_4, 13);
        sViewsWithIds.put(R.id.checkbox, 14);
        sViewsWithIds.put(R.id.txt_id, 15);
        sViewsWithIds.put(R.id.register_id, 16);
        sViewsWithIds.put(R.id.wechat, 17);
        sViewsWithIds.put(R.id.sina, 18);
        sViewsWithIds.put(R.id.qq, 19);
    }
}
