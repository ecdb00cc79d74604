/*
 * Data-binding base for the dialog_set_self_pin layout. It holds a MaterialButton, two
 * TextInputLayouts, a LinearLayout container and a ProgressBar as non-null fields. The constructor
 * only stores the views it is given. All six static inflate and bind overloads resolve through
 * ViewDataBinding with that layout id, and the overloads without a component argument substitute
 * DataBindingUtil's default component. Because the class is abstract, the object returned is
 * whichever binding ViewDataBinding creates for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressFormBinding extends ViewDataBinding {

    /**
     * No observable local fields, matching the 0 the constructor passes to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final ProgressBar progressBar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ProgressFormBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.textfield.TextInputLayout firstInputLayout
        , com.google.android.material.textfield.TextInputLayout secondInputLayout
        , android.widget.LinearLayout containerLayout
        , ProgressBar progressBar) {
        // The 0 is the observable field count, so no field observers are allocated.
        super(_bindingComponent, _root, 0);
        // The fields are final and assigned once. The caller is expected to pass the views found
        // in the inflated layout, none of them null.
        this.actionButton = actionButton;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so every parented inflation runs through the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates dialog_set_self_pin. With attachToRoot true the view is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<ProgressFormBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_set_self_pin, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component so detached inflation runs through the two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the dialog view is inflated detached.
        return ViewDataBinding.<ProgressFormBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.dialog_set_self_pin, null, false, component);
    }

    public static ProgressFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressFormBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast relies on that view coming from
        // dialog_set_self_pin.
        return (ProgressFormBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.dialog_set_self_pin);
    }
}
