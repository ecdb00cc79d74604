/*
 * Binds a scroll view holding two text views and an expandable list, and turns taps on the two
 * texts into calls on a FaqActions presenter. The two-argument constructor maps four views, stores
 * the list and the texts in the base class, clears the tags and marks the binding dirty.
 * setPresenter stores the presenter, sets bit 1, notifies observers and requests a rebind. The
 * listeners attached in executeBindings() read the presenter only when a click arrives, so
 * replacing the presenter needs no reattach.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import faq.FaqActions;

import org.syretec.torlelio.BR;

public final class ExpandableListBinding
    extends
ExpandableListBindingBase
    implements
ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        sViewsWithIds = new SparseIntArray();
        // The single untagged id maps to slot 3, the expandable list; slots 0 to 2 are the root
        // and the two texts, which are found by tag.
        sViewsWithIds.put(2131296637, 3);
    }

    public ExpandableListBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four is the array size, for slots 0 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ExpandableListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ExpandableListView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.emptyText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        // Field names and ids are crossed: mCallback1 carries id 2 (title) and mCallback2 carries
        // id 1 (empty text). Both executeBindings() and onClick rely on this pairing.
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onClick(View view, int n) {
        // Id 1 comes from the empty-text listener and calls joinDiscord(); id 2 comes from the
        // title listener and calls contactSupport(); any other id is ignored. For example, tapping
        // titleText fires mCallback1, which carries id 2, so contactSupport() runs.
        if (n != 1) {
            if (n != 2) return;
            // Reading the field once into a local keeps the null check and the call on the same
            // presenter.
            FaqActions faqActions = this.presenter;
            // If no presenter has been set, the tap is dropped.
            if (faqActions == null) return;
            faqActions.contactSupport();
            return;
        }
        FaqActions faqActions = this.presenter;
        if (faqActions == null) return;
        faqActions.joinDiscord();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are attached only when bit 4 from invalidateAll() is set. The bit 1 from
        // setPresenter alone leaves them unchanged.
        if ((l & 4L) != 0L) {
            this.emptyText.setOnClickListener(this.mCallback2);
            this.titleText.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 4 alone, so a pending bit 1 from setPresenter is
            // discarded. Nothing is lost by this, since bit 1 drives no view update.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void setPresenter(FaqActions faqActions) {
        // The field is written before the flag is set, so a pass started by this call sees the new
        // presenter.
        this.presenter = faqActions;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that its properties changed, then schedules the pass.
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.presenter is accepted. A value that is not a FaqActions throws
        // ClassCastException, a null clears the presenter, and any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((FaqActions) variable);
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

    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates this layout and returns the concrete binding type instead of the base.
        return ViewDataBinding.<ExpandableListBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_faq, root, attachToRoot, component);
    }

    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExpandableListBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_faq, null, false, component);
    }

    public static ExpandableListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExpandableListBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from this layout, cast to the concrete
        // type.
        return (ExpandableListBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_faq);
    }
}
