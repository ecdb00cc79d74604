/*
 * Abstract binding holding only a MaterialCardView, with a local field count of 0;
 * CardDetailBinding is the subclass in this package that fills it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    public CardBinding(Object o, View view, MaterialCardView view1) {
        super(o, view, 0);
        this.card = view1;
    }
}
