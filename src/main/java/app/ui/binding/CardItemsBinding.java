package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Card layout views, each assigned once in the constructor from the subclass's bindings array and
 * never reassigned.
 */
public abstract class CardItemsBinding extends D1.e_2 {
    public static final int RESERVED = 0;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final MaterialCardView thirdCard;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final BlockerBinding progressBlocker;
    @NonNull
    public final LinearLayout itemContainer;
    public CardItemsBinding(final Object _bindingComponent, final View _root, final MaterialCardView firstCard, final MaterialCardView secondCard, final MaterialCardView thirdCard, final ImageView iconImage, final BlockerBinding progressBlocker, final LinearLayout itemContainer) {
        super(_bindingComponent, _root, 1);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.iconImage = iconImage;
        // The included progress bar is held as a binding, not a view, so the subclass runs and
        // checks it alongside its own flags.
        this.progressBlocker = progressBlocker;
        this.itemContainer = itemContainer;
    }
}
