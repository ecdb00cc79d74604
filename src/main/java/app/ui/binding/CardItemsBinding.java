/*
 * Abstract binding for a dialog layout holding three cards, an icon, a linear container and an
 * included progress blocker binding. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that one layout, so the object
 * returned is whichever subclass the data binding library creates for it. The constructor only
 * stores the views a subclass has already mapped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemsBinding extends ViewDataBinding {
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
        // A local field count of 1 reserves one observable slot, unlike the holders here that pass
        // 0.
        super(_bindingComponent, _root, 1);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.iconImage = iconImage;
        this.progressBlocker = progressBlocker;
        this.itemContainer = itemContainer;
    }

    @NonNull
    public static CardItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<CardItemsBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.accountability_partner_use_type_select_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CardItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not added to any
        // view group.
        return ViewDataBinding.<CardItemsBinding>inflateInternal(inflater, org.syretec.torlelio.R.layout.accountability_partner_use_type_select_dialog, null, false, component);
    }

    public static CardItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout maps to a CardItemsBinding subclass.
        return (CardItemsBinding) ViewDataBinding.bind(component, view, org.syretec.torlelio.R.layout.accountability_partner_use_type_select_dialog);
    }
}
