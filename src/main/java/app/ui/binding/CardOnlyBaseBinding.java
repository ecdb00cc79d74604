/*
 * Abstract binding holding a single MaterialCardView reference. The 0 passed to ViewDataBinding
 * means no observable fields are tracked, and subclasses supply the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardOnlyBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    public CardOnlyBaseBinding(final Object _bindingComponent, final View _root, final MaterialCardView cardView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
    }
}
