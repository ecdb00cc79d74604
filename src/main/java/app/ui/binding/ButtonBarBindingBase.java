/*
 * Holds the two buttons and the container of a button-bar layout, and offers static inflate and
 * bind factories for that layout. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its full counterpart. inflateInternal inflates the
 * layout resource and returns its binding. bind returns the binding for a view already inflated
 * from the same layout, cast to this base type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBindingBase
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final LinearLayout buttonContainer;

    public ButtonBarBindingBase(Object object, View view, MaterialButton materialButton, MaterialButton materialButton2, LinearLayout linearLayout) {
        // Zero means the binding observes no fields.
        super(object, view, 0);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.buttonContainer = linearLayout;
    }

    @NonNull
    public static ButtonBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ButtonBarBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.vpn_normal_to_strict_alert_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ButtonBarBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view somewhere
        // itself.
        return ViewDataBinding.<ButtonBarBindingBase>inflateInternal(inflater, org.syretec.torlelio.R.layout.vpn_normal_to_strict_alert_dialog, null, false, component);
    }

    public static ButtonBarBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonBarBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Asks the library for the binding of this layout id on the given view and casts the
        // result to the base type.
        return (ButtonBarBindingBase) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.vpn_normal_to_strict_alert_dialog);
    }
}
