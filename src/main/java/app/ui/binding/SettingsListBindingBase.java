/*
 * Holds two images, a coordinator layout, a recycler view, a switch and the current
 * ScheduleTimeCallbacks view model, and provides static inflate and bind factories for its layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The others call
 * inflateInternal or ViewDataBinding.bind and return the result as this base type. setViewModel is
 * abstract so that the subclass can mark its dirty flags along with the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import schedule.ScheduleTimeCallbacks;

public abstract class SettingsListBindingBase
extends ViewDataBinding {
    public static final int sDefaultTag = 0;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Switch toggleSwitch;
    /**
     * Null until setViewModel is called; click handling checks for null before each call.
     */
    public ScheduleTimeCallbacks viewModel;

    public SettingsListBindingBase(Object object, View view, ImageView imageView, ImageView imageView2, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, Switch switch_) {
        // Zero means no fields are observed.
        super(object, view, 0);
        // Arguments are stored in order, so swapping the two images would swap which one closes
        // the screen and which shows the popup.
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toggleSwitch = switch_;
    }

    public abstract void setViewModel(ScheduleTimeCallbacks viewModel);

    @NonNull
    public static SettingsListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<SettingsListBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_block_me_schedule_time, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsListBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<SettingsListBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.fragment_block_me_schedule_time, null, false, component);
    }

    public static SettingsListBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsListBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a view already inflated from this layout, cast to the base type.
        return (SettingsListBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.fragment_block_me_schedule_time);
    }
}
