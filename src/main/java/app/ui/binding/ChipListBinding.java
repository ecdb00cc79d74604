/*
 * Abstract binding for the layout with a chip group, a text input, an icon, a container, a
 * progress bar and a recycler view. A subclass maps these views and passes them to the
 * constructor, which stores them. The static overloads inflate or bind this one layout through
 * ViewDataBinding and return the subclass it creates, typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChipListBinding extends ViewDataBinding {
    public static final int RESERVED = 0;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    public ChipListBinding(final Object _bindingComponent, final View _root, final ChipGroup chipGroup, final TextInputLayout inputLayout, final ImageView iconImage, final LinearLayout itemContainer, final ProgressBar progressBar, final RecyclerView recyclerView) {
        // 0 observable local fields, so no field change listeners are set up for this layout.
        super(_bindingComponent, _root, 0);
        this.chipGroup = chipGroup;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.itemContainer = itemContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ChipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component, as every overload
        // without one does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ChipListBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.blocker_apps_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ChipListBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload rather than to the root overload, so it inflates with a
        // null parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so layout params from a parent are not applied to the root.
        return ViewDataBinding.<ChipListBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.blocker_apps_dialog, null, false, component);
    }

    public static ChipListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChipListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a binding made for this same layout.
        return (ChipListBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.blocker_apps_dialog);
    }
}
