/*
 * Binds a coordinator-layout screen with two clickable images, a recycler view, a switch and an
 * included progress binding, and routes taps on the images to a ScheduleTimeCallbacks view model.
 * The two-argument constructor maps fourteen slots, keeps five views in the base class and
 * registers the included binding as contained. invalidateAll() resets this binding and the
 * included one together. executeBindings() attaches the listeners when bit 4 is set and always
 * forwards to the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import schedule.ScheduleTimeCallbacks;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.syretec.torlelio.BR;

public final class SettingsListBinding
extends SettingsListBindingBase
implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The included binding from slot 3; its pending state and its passes are folded into this
     * binding's own.
     */
    public final BlockerBinding torlelioProgressBar;
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        // Fourteen is the slot count, the same as in the mapBindings call; the root in slot 0
        // holds the one included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The 3 here is the slot that the constructor reads as the included BlockerBinding.
        sIncludes.setIncludes(0, new String[]{"torlelio_progress_bar"}, new int[]{3}, new int[]{2131492947});
        sViewsWithIds = new SparseIntArray();
        // Ten untagged ids map to slots 4 to 13.
        sViewsWithIds.put(2131296369, 4);
        sViewsWithIds.put(2131296821, 5);
        sViewsWithIds.put(2131296820, 6);
        sViewsWithIds.put(2131296381, 7);
        sViewsWithIds.put(2131296971, 8);
        sViewsWithIds.put(2131296866, 9);
        sViewsWithIds.put(2131296865, 10);
        sViewsWithIds.put(2131297353, 11);
        sViewsWithIds.put(2131297196, 12);
        sViewsWithIds.put(2131297101, 13);
    }

    public SettingsListBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private SettingsListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2 are the left and right images, 0 the root, 13 the recycler view and 12 the
        // switch.
        super(dataBindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[13], (Switch) bindings[12]);
        // Views without fields are still type-checked
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        FrameLayout frameLayout = (FrameLayout) bindings[7];
        LinearLayout innerLayout = (LinearLayout) bindings[6];
        LinearLayout outerLayout = (LinearLayout) bindings[5];
        LinearLayout contentLayout = (LinearLayout) bindings[10];
        MaterialCardView cardView = (MaterialCardView) bindings[9];
        LinearLayout lowerLayout = (LinearLayout) bindings[8];
        MaterialTextView titleView = (MaterialTextView) bindings[11];
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.torlelioProgressBar = (BlockerBinding) bindings[3];
        // Registering it as contained sends its rebind requests through this binding.
        if (this.torlelioProgressBar != null) {
            setContainedBinding(this.torlelioProgressBar);
        }
        this.setRootTag(view);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onClick(View view, int n) {
        // Id 1 comes from the left image and closes the screen; id 2 comes from the right image
        // and shows the info popup for the tapped view; other ids are ignored. For example,
        // tapping rightImage fires mCallback2 with id 2, so showInfoPopup(view) runs.
        if (n != 1) {
            if (n != 2) return;
            ScheduleTimeCallbacks scheduleTimeCallbacks = this.viewModel;
            // If no view model has been set, the tap is dropped.
            if (scheduleTimeCallbacks == null) return;
            scheduleTimeCallbacks.showInfoPopup(view);
            return;
        }
        ScheduleTimeCallbacks scheduleTimeCallbacks = this.viewModel;
        if (scheduleTimeCallbacks == null) return;
        scheduleTimeCallbacks.closeScreen();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is set only by invalidateAll(), so listeners are attached only on the pass after
        // invalidateAll(). The bit 1 from setViewModel does not reattach them. Reattaching is not
        // needed because onClick reads the current view model.
        if ((l & 4L) != 0L) {
            this.leftImage.setOnClickListener(this.mCallback1);
            this.rightImage.setOnClickListener(this.mCallback2);
        }
        // The included binding's pending pass runs on every pass, whether or not this binding's
        // own bits were set.
        executeBindingsOn(this.torlelioProgressBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // When this binding has nothing pending, the answer comes from the included binding.
        if (!this.torlelioProgressBar.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them, so a pending bit 1 is dropped.
            // executeBindings() does no work for bit 1.
            this.mDirtyFlags = 4L;
        }
        // The included binding is reset as well, keeping hasPendingBindings() and executeBindings()
        // consistent across both.
        this.torlelioProgressBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setViewModel(ScheduleTimeCallbacks scheduleTimeCallbacks) {
        // Written before the flag, so the pass this call schedules sees the new model.
        this.viewModel = scheduleTimeCallbacks;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding before the rebind is scheduled.
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. A value of another type throws ClassCastException, and
        // any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleTimeCallbacks) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }
}
