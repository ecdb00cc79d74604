/*
 * Concrete RefreshRecyclerBinding over a five-slot mapping: the root frame, the chip, the included
 * progress binding, a swipe refresh layout and a recycler view. Two variables drive it. setHandler
 * stores the object whose selected country name becomes the chip text, and setState stores the
 * object whose showCountryPicker() a chip click calls through ClickListener. Setters OR a bit into
 * dirtyFlags, notify observers and request a rebind. executeBindings() copies and clears the flags
 * under the lock, updates only what the set bits call for, then always runs the include's pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.streak.leaderboard.CountryPicker;
import app.streak.leaderboard.StreakLeaderBoardState;
import callback.ClickListener;

import com.google.android.material.chip.Chip;

import org.syretec.torlelio.BR;

/**
 * Binds a chip showing the selected country name plus the included "torlelio_progress_bar" layout;
 * a chip click opens the country picker.
 */
public final class ChipSwipeListBinding extends RefreshRecyclerBinding implements ClickListener.ClickHandler {

    /**
     * Include table for mapBindings, filled in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    @NonNull
    public final Chip chip;

    /**
     * Wraps this binding as its ClickHandler, so clicks on the chip reach onClick.
     */
    public final ClickListener clickListener;

    // 0x2: state changed, 0x4: handler changed, 0x8: initial bind
    public long dirtyFlags = -1L;
    static {
        // Five slots; the include named torlelio_progress_bar under slot 0 gets its own binding at
        // slot 2.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(
                0, new String[]{"torlelio_progress_bar"}, new int[]{2}, new int[]{2131492947});

        // Ids for slots 3 and 4, which the constructor casts to SwipeRefreshLayout and
        // RecyclerView.
        viewIds = new SparseIntArray();
        viewIds.put(2131296645, 3);
        viewIds.put(2131297103, 4);
    }

    public ChipSwipeListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five slots and also creates the nested binding for slot 2 from
        // includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ChipSwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes contentFrame and slot 2 becomes progressBlocker; both are used below.
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[3], (FrameLayout) bindings[0],
                (BlockerBinding) bindings[2], (RecyclerView) bindings[4]);

        ViewDataBinding binding = this.progressBlocker;
        if (binding != null) {
            // Makes the include forward its rebind requests here, so one pass covers both
            // bindings.
            setContainedBinding(binding);
        }

        // Clears plain tags left on mapped views; the binding itself is kept under a separate
        // keyed tag.
        this.contentFrame.setTag(null);

        this.chip = (Chip) bindings[1];
        this.chip.setTag(null);

        setRootTag(root);
        // Created before invalidateAll(), so the listener exists when the first pass installs it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(View v, int position) {
        // Does nothing when state was never set or is null; the position argument is ignored.
        CountryPicker it = this.state;
        if (it != null) {
            it.showCountryPicker();
        }
    }

    @Override
    public final void executeBindings() {
        // Stays null when there is no handler, and the chip text is then set to null.
        String str = null;
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StreakLeaderBoardState state = this.handler;
        // 0xc is 4|8. After invalidateAll(), flags is 8, so the name is read and the listener set.
        // After setHandler alone, flags is 4, so only the text changes. A lone setState gives 2,
        // which matches neither bit.
        if ((flags & 0xc) != 0) {
            if (state != null) {
                str = state.getSelectedCountryName();
            }
        }
        if ((flags & 8) != 0) {
            // Only on the first pass; later passes leave the listener attached.
            this.chip.setOnClickListener(this.clickListener);
        }
        if ((flags & 0xc) != 0) {
            // The adapter skips setText when the new text equals the current one.
            TextViewBindingAdapter.setText(this.chip, str);
        }
        // Runs after this binding's own updates, whatever the flags are.
        executeBindingsOn(this.progressBlocker);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit of this binding is set or if the include has work of its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBlocker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, so earlier bits 2 and 4 are dropped; bit 8 alone still refreshes the text
            // and the listener.
            this.dirtyFlags = 8;
        }
        // Keeps the include in step, since its own requests route through this binding.
        this.progressBlocker.invalidateAll();
        requestRebind();
    }
    @Override
    public final void setState(CountryPicker state) {
        // Stored before bit 2 is set and the pass requested.
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // notifyChange() informs observers of this binding; requestRebind() then schedules the
        // pass.
        notifyChange();
        super.requestRebind();
    }
    @Override
    public final void setHandler(StreakLeaderBoardState state) {
        this.handler = state;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches the BR id to a setter; a non-null value of the wrong type throws
        // ClassCastException.
        if (BR.handler == variableId) {
            setHandler((StreakLeaderBoardState) variable);
        }
        else if (BR.state == variableId) {
            setState((CountryPicker) variable);
        }
        else {
            // Unknown ids report false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }
}
