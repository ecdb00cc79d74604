/*
 * Abstract binding that exposes one MaterialCardView and tracks no observable fields, passing 0 to
 * ViewDataBinding. It has no inflate or bind helpers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    public CardBaseBinding(final Object _bindingComponent, final View _root, final MaterialCardView cardView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
    }
}
