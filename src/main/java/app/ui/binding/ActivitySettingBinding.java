/*
 * Binds the views of the activity_setting layout as typed fields. The static id table tells
 * ViewDataBinding.mapBindings which array slot each view id fills, and the private constructor
 * casts those slots into the fields, tags the root with this binding and marks it dirty. The
 * layout has no variables, so a binding pass only clears dirtyFlags. The static inflate and bind
 * methods create an instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Settings intro screen: back icon, title, animation, a switch, three buttons, a skip text and the
 * frame that holds the banner. It has no bound variables.
 */
public final class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the array from mapBindings. Slot 0 is kept for the root, so
     * ids start at 1, and the highest slot, 9, gives the array size of 10.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final MaterialButton ctaButton;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final MaterialButton settingActivityButton;
    @NonNull
    public final TextView txtSkip;
    @NonNull
    public final FrameLayout flMainContainer;
    /**
     * Nonzero means a binding pass is pending. This initializer runs after super returns and
     * before the constructor body, whose invalidateAll then sets the flag to 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.syretec.torlelio.R.id.imgBack, 1);
        sViewsWithIds.put(org.syretec.torlelio.R.id.titleView, 2);
        sViewsWithIds.put(org.syretec.torlelio.R.id.lottieView, 3);
        sViewsWithIds.put(org.syretec.torlelio.R.id.toggleSwitch, 4);
        sViewsWithIds.put(org.syretec.torlelio.R.id.ctaButton, 5);
        sViewsWithIds.put(org.syretec.torlelio.R.id.nextButton, 6);
        sViewsWithIds.put(org.syretec.torlelio.R.id.settingActivityButton, 7);
        sViewsWithIds.put(org.syretec.torlelio.R.id.txtSkip, 8);
        sViewsWithIds.put(org.syretec.torlelio.R.id.flMainContainer, 9);
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids from the table. For example, txtSkip's id is
        // mapped to 8, so bindings[8] holds that TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which leaves onFieldChange
        // nothing to handle.
        super(bindingComponent, root, 0);
        this.imgBack = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.lottieView = (LottieAnimationView) bindings[3];
        this.toggleSwitch = (Switch) bindings[4];
        this.ctaButton = (MaterialButton) bindings[5];
        this.nextButton = (MaterialButton) bindings[6];
        this.settingActivityButton = (MaterialButton) bindings[7];
        this.txtSkip = (TextView) bindings[8];
        this.flMainContainer = (FrameLayout) bindings[9];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, where ViewDataBinding.getBinding(root) can find
        // it.
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is nothing to observe, and false requests no
        // rebind.
        return false;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_setting);
    }
}
