/*
 * Wires click listeners onto the button and image of a card layout. The two-argument constructor
 * gathers five views with mapBindings, hands the button and image to the base class, clears their
 * tags and marks the binding dirty. When the scheduled pass reaches executeBindings(), it takes
 * and clears the flags under the lock and attaches both listeners. Clicks come back to onClick
 * with the id of the listener that fired.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActionButtonBinding
extends ActionButtonBindingBase
implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        // Maps the ids of views that carry no binding tag to their slots in the array that
        // mapBindings returns, here slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296835, 3);
        sViewsWithIds.put(2131296614, 4);
    }

    public ActionButtonBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five is the array size, covering slots 0 to 4; null means the layout has no included
        // layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private ActionButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (MaterialButton) bindings[2], (ImageView) bindings[1]);
        // Views without fields are still type-checked
        TextInputLayout inputLayout = (TextInputLayout) bindings[4];
        LinearLayout contentLayout = (LinearLayout) bindings[3];
        // Clears the tags that mapBindings used to find these views, so no leftover binding tags
        // stay on them.
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // In executeBindings(), id 1 goes to the image and id 2 to the button. onClick receives
        // that id as n.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onClick(View view, int n) {
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Reading and zeroing under one lock means a bit set while this pass runs is kept for
            // the next pass instead of being lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll(), so listeners are attached once per invalidateAll()
        // and not on later passes.
        if ((l & 2L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback2);
            this.iconImage.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            // Any set bit counts as pending, including the initial -1; only 0 reports nothing to
            // do.
            if (l == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
