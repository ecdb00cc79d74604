/*
 * Abstract base that holds a card, a container and two included bindings typed as BlockerBinding
 * and ImageTextGridBaseBinding. It passes 2 to ViewDataBinding, which reserves two local field
 * slots. CardPagerBinding supplies all four references from its mapped slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPanelBinding extends ViewDataBinding {
  @NonNull public final MaterialCardView cardView;

  @NonNull public final BlockerBinding contentBinding;

  @NonNull public final ImageTextGridBaseBinding pagerBinding;

  @NonNull public final RelativeLayout container;

  public CardPanelBinding(Object _bindingComponent, View _root,
      MaterialCardView cardView, BlockerBinding contentBinding, ImageTextGridBaseBinding pagerBinding,
      RelativeLayout container) {
    super(_bindingComponent, _root, 2);
    this.cardView = cardView;
    this.contentBinding = contentBinding;
    this.pagerBinding = pagerBinding;
    this.container = container;
  }
}
