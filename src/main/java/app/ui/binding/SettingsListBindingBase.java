package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import schedule.ScheduleTimeCallbacks;

public abstract class SettingsListBindingBase
extends D1.e_2 {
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
     * Null until setViewModel is called. Readers must handle null.
     */
    public ScheduleTimeCallbacks viewModel;

    public SettingsListBindingBase(Object object, View view, ImageView imageView, ImageView imageView2, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, Switch switch_) {
        super(object, view, 0);
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toggleSwitch = switch_;
    }

    /**
     * The implementation stores the value and sets a dirty bit. Click handlers read the stored
     * field at click time rather than capturing it.
     */
    public abstract void setViewModel(ScheduleTimeCallbacks viewModel);
}
