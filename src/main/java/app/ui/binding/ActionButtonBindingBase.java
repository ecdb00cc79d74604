/*
 * Holds the button and image of the action-button layout as final fields, for callers and for the
 * binding subclass. The zero passed to ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBindingBase
extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView iconImage;

    public ActionButtonBindingBase(Object object, View view, MaterialButton materialButton, ImageView imageView) {
        super(object, view, 0);
        this.actionButton = materialButton;
        this.iconImage = imageView;
    }
}
