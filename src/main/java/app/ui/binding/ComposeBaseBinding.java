/*
 * Data-binding base for the activity_mi_all_premission_required layout, exposing its single
 * ComposeView. Each static inflate or bind overload ends in ViewDataBinding's inflateInternal or
 * bind with that layout id. Overloads without a component argument fill in DataBindingUtil's
 * default component. Subclasses such as ComposeContainerBinding2 pass the ComposeView to the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    @androidx.annotation.NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ComposeBaseBinding(Object _bindingComponent, View _root
        , androidx.compose.ui.platform.ComposeView composeView) {
        // The 0 is the count of observable local fields, so no field observer slots are allocated.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }

    @NonNull
    public static ComposeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes the default DataBindingComponent, which is null unless one was set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the layout and returns its binding. attachToRoot decides whether the new view
        // is added to root or only sized against it.
        return ViewDataBinding.<ComposeBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_mi_all_premission_required, root, attachToRoot, component);
    }

    @NonNull
    public static ComposeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view is inflated detached.
        return ViewDataBinding.<ComposeBaseBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.activity_mi_all_premission_required, null, false, component);
    }

    public static ComposeBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ComposeBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast relies on that view coming from this
        // same layout.
        return (ComposeBaseBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.activity_mi_all_premission_required);
    }
}
