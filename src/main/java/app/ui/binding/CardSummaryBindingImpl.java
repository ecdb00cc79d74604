/*
 * Fills the account summary fields by mapping the whole layout into a 28-slot array and picking
 * the slots each field needs. The static table gives every id a slot from 1 to 27, mapBindings
 * fills the array from the root's tree, and the private constructor passes twenty slots up by
 * position. The layout binds no variables, so dirtyFlags is the only state. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Account summary with no bound variables. Every view has an id, numbered in layout order.
 */
public final class CardSummaryBindingImpl extends CardSummaryBinding {
    /**
     * Keys are view ids and values are slots. Slot 0 is taken by the root, so the table starts at
     * 1.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * No initializer here. The array constructor sets it to -1, and invalidateAll then replaces
     * that with 1.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.syretec.torlelio.R.id.headerLayout, 1);
        sViewsWithIds.put(org.syretec.torlelio.R.id.headerFrame, 2);
        sViewsWithIds.put(org.syretec.torlelio.R.id.cardContent, 3);
        sViewsWithIds.put(org.syretec.torlelio.R.id.card, 4);
        sViewsWithIds.put(org.syretec.torlelio.R.id.icon, 5);
        sViewsWithIds.put(org.syretec.torlelio.R.id.headerTitle, 6);
        sViewsWithIds.put(org.syretec.torlelio.R.id.progressBar, 7);
        sViewsWithIds.put(org.syretec.torlelio.R.id.titleRow, 8);
        sViewsWithIds.put(org.syretec.torlelio.R.id.subtitleText, 9);
        sViewsWithIds.put(org.syretec.torlelio.R.id.notesRow, 10);
        sViewsWithIds.put(org.syretec.torlelio.R.id.valueText, 11);
        sViewsWithIds.put(org.syretec.torlelio.R.id.footerRow, 12);
        sViewsWithIds.put(org.syretec.torlelio.R.id.footerText, 13);
        sViewsWithIds.put(org.syretec.torlelio.R.id.versionRow, 14);
        sViewsWithIds.put(org.syretec.torlelio.R.id.titleText, 15);
        sViewsWithIds.put(org.syretec.torlelio.R.id.noteRow, 16);
        sViewsWithIds.put(org.syretec.torlelio.R.id.noteText, 17);
        sViewsWithIds.put(org.syretec.torlelio.R.id.detailRow, 18);
        sViewsWithIds.put(org.syretec.torlelio.R.id.countText, 19);
        sViewsWithIds.put(org.syretec.torlelio.R.id.dateRow, 20);
        sViewsWithIds.put(org.syretec.torlelio.R.id.amountText, 21);
        sViewsWithIds.put(org.syretec.torlelio.R.id.statusRow, 22);
        sViewsWithIds.put(org.syretec.torlelio.R.id.labelText, 23);
        sViewsWithIds.put(org.syretec.torlelio.R.id.manageSubscriptionRow, 24);
        sViewsWithIds.put(org.syretec.torlelio.R.id.txtManageSubscription, 25);
        sViewsWithIds.put(org.syretec.torlelio.R.id.llDeleteAccountContainer, 26);
        sViewsWithIds.put(org.syretec.torlelio.R.id.txtDeleteAccount, 27);
    }

    /**
     * Reached from the array constructor, and usable directly when the views are already at hand.
     */
    public CardSummaryBindingImpl(Object bindingComponent, View root, ImageView icon, MaterialCardView card, LinearLayout titleRow, LinearLayout llDeleteAccountContainer, LinearLayout footerRow, LinearLayout amountRow, LinearLayout dateRow, LinearLayout statusRow, LinearLayout notesRow, ProgressBar progressBar, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView txtDeleteAccount, MaterialTextView footerText, MaterialTextView txtManageSubscription, MaterialTextView amountText, MaterialTextView labelText, MaterialTextView noteText, MaterialTextView valueText, MaterialTextView countText) {
        super(bindingComponent, root, icon, card, titleRow, llDeleteAccountContainer, footerRow, amountRow, dateRow, statusRow, notesRow, progressBar, titleText, subtitleText, txtDeleteAccount, footerText, txtManageSubscription, amountText, labelText, noteText, valueText, countText);
    }

    public CardSummaryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots, indexes 0 to 27. Twenty of them are passed to the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    /**
     * Slot 0, the root, becomes amountRow, whose id is not in the table. For example,
     * txtDeleteAccount has slot 27 and countText slot 19, both in the table and in the call below.
     */
    private CardSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument list is positional. Swapping two views of the same type still compiles
        // but binds the wrong view.
        this(bindingComponent, root, (ImageView) bindings[5], (MaterialCardView) bindings[4], (LinearLayout) bindings[8], (LinearLayout) bindings[26], (LinearLayout) bindings[12], (LinearLayout) bindings[0], (LinearLayout) bindings[20], (LinearLayout) bindings[22], (LinearLayout) bindings[10], (ProgressBar) bindings[7], (MaterialTextView) bindings[15], (MaterialTextView) bindings[9], (MaterialTextView) bindings[27], (MaterialTextView) bindings[13], (MaterialTextView) bindings[25], (MaterialTextView) bindings[21], (MaterialTextView) bindings[23], (MaterialTextView) bindings[17], (MaterialTextView) bindings[11], (MaterialTextView) bindings[19]);
        // Mapped views that have no field of their own
        FrameLayout frame2 = (FrameLayout) bindings[2];
        LinearLayout linear1 = (LinearLayout) bindings[1];
        LinearLayout linear14 = (LinearLayout) bindings[14];
        LinearLayout linear24 = (LinearLayout) bindings[24];
        LinearLayout linear16 = (LinearLayout) bindings[16];
        LinearLayout linear18 = (LinearLayout) bindings[18];
        LinearLayout linear3 = (LinearLayout) bindings[3];
        MaterialTextView text6 = (MaterialTextView) bindings[6];
        // Set only after the delegated constructor returns, because the field has no initializer
        // of its own.
        this.dirtyFlags = -1L;
        // amountRow is the root here, so this clears the root view's tag from the layout.
        this.amountRow.setTag(null);
        // Puts this binding in the root's tag, where ViewDataBinding.getBinding(root) finds it.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Written under the lock, as in the other two flag methods.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Kept outside the synchronized block. It schedules the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered in the superclass constructor, so there is nothing to
        // react to and no rebind is requested.
        return false;
    }
}
