/*
 * Abstract holder for a layout with two buttons and two text views: a subclass maps the views and
 * passes them in, and the constructor stores each one in a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActionPairBinding extends ViewDataBinding {
    public static final int RESERVED = 0;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    public ActionPairBinding(final Object _bindingComponent, final View _root, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialTextView titleText, final MaterialTextView subtitleText) {
        // Passing 0 as the local field count means ViewDataBinding tracks no observable fields for
        // this layout.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
