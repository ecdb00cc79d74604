/*
 * Binds a layout of six buttons and an image to a TimeSelectCallbacks view model held in
 * SixButtonBindingBase. Seven ClickListener objects are built, each with this handler and an id
 * from 1 to 7. They are attached to the views in executeBindings, and onClick maps the id to one
 * view model method. The view model is read when the click happens, so replacing it through
 * setViewModel or setVariable changes the receiver without attaching listeners again. Dirty bit 4
 * marks the listeners for attaching and bit 1 marks a new view model; only bit 4 leads to view
 * work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import timeselect.TimeSelectCallbacks;

import org.syretec.torlelio.BR;

public final class ButtonListBindingImpl extends SixButtonBindingBase implements ClickListener.ClickHandler {
    /**
     * Maps view ids to slots 8 to 14. Slots 0 to 7 are not in this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bit set of pending work. The constructor's invalidateAll replaces the all-ones start value
     * with 4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Each callback's id selects a case in onClick. For example, mCallback7 is attached to
     * buttonFirst and ends in onNext.
     */
    public final ClickListener mCallback6;
    public final ClickListener mCallback7;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    static {
        VIEW_IDS.put(2131296820, 8);
        VIEW_IDS.put(2131296381, 9);
        VIEW_IDS.put(2131296971, 10);
        VIEW_IDS.put(2131296832, 11);
        VIEW_IDS.put(2131296858, 12);
        VIEW_IDS.put(2131296835, 13);
        VIEW_IDS.put(2131296614, 14);
    }

    public ButtonListBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Fifteen slots: the root at 0, the image and six buttons at 1 to 7, and the id-mapped
        // views at 8 to 14.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, VIEW_IDS));
    }

    private ButtonListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed in the order the base constructor takes them, not in slot order. Slot 7
        // comes first, and slot 14 comes before slots 1, 13 and 12.
        super(dataBindingComponent, view,
            (MaterialButton) bindings[7],
            (MaterialButton) bindings[2],
            (MaterialButton) bindings[3],
            (MaterialButton) bindings[4],
            (MaterialButton) bindings[5],
            (MaterialButton) bindings[6],
            (TextInputLayout) bindings[14],
            (ImageView) bindings[1],
            (LinearLayout) bindings[13],
            (LinearLayout) bindings[12]);
        // Views mapped by id that keep no field of their own
        FrameLayout frame = (FrameLayout) bindings[9];
        LinearLayout row8 = (LinearLayout) bindings[8];
        LinearLayout row11 = (LinearLayout) bindings[11];
        LinearLayout row10 = (LinearLayout) bindings[10];
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.buttonThird.setTag(null);
        this.buttonFourth.setTag(null);
        this.buttonFifth.setTag(null);
        this.buttonSixth.setTag(null);
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The callbacks are created before invalidateAll, so the first pass attaches seven
        // non-null listeners.
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(View view, int i) {
        // Each case reads viewModel once into a local and returns without effect when it is null.
        // A click before setViewModel therefore does nothing.
        switch (i) {
            // Id 1 belongs to mCallback1, which is attached to imageView.
            case 1:
                TimeSelectCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLoad();
                    return;
                }
                return;
            case 2:
                TimeSelectCallbacks viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onConfirm();
                    return;
                }
                return;
            case 3:
                TimeSelectCallbacks viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onDismiss();
                    return;
                }
                return;
            case 4:
                TimeSelectCallbacks viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.onRetry();
                    return;
                }
                return;
            case 5:
                TimeSelectCallbacks viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.onSkip();
                    return;
                }
                return;
            case 6:
                TimeSelectCallbacks viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                    viewModel6.onBack();
                    return;
                }
                return;
            // Id 7 belongs to mCallback7, which is attached to buttonFirst.
            case 7:
                TimeSelectCallbacks viewModel7 = this.viewModel;
                if (viewModel7 != null) {
                    viewModel7.onNext();
                    return;
                }
                return;
            // Ids outside 1 to 7 are ignored.
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // The bits are read and cleared under the lock, and the listener work below runs outside
        // it.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 4 attaches listeners. The bit 1 set by setViewModel is cleared here without
        // view work, because each listener looks up viewModel at click time.
        if ((j & 4) != 0) {
            // Resulting wiring: buttonFirst uses id 7 (onNext), buttonSecond id 2 (onConfirm),
            // buttonThird id 3 (onDismiss), buttonFourth id 4 (onRetry), buttonFifth id 5
            // (onSkip), buttonSixth id 6 (onBack) and imageView id 1 (onLoad).
            this.buttonFirst.setOnClickListener(this.mCallback7);
            this.buttonSecond.setOnClickListener(this.mCallback2);
            this.buttonThird.setOnClickListener(this.mCallback3);
            this.buttonFourth.setOnClickListener(this.mCallback4);
            this.buttonFifth.setOnClickListener(this.mCallback5);
            this.buttonSixth.setOnClickListener(this.mCallback6);
            this.imageView.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so this binding's own bits alone decide.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. That changes nothing, since
            // bit 1 causes no view work.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(TimeSelectCallbacks timeSelectCallbacks) {
        // Stored before the bit is set, so a pass started by requestRebind sees the new value.
        // Null is accepted and turns later clicks into no-ops.
        this.viewModel = timeSelectCallbacks;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers registered on this binding that it has changed.
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value with the viewModel id is cast to TimeSelectCallbacks. An object of another type
        // throws ClassCastException, while null is passed on.
        if (BR.viewModel == variableId) {
            setViewModel((TimeSelectCallbacks) variable);
        }
        else {
            // Other ids are not handled and are reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
