/*
 * Supplies the offer list content: icon, title and subtitle items, added in that order with no
 * keys and no content types.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyListScope

internal object OfferListBuilder {
  val instance: LazyListScope.() -> Unit = {
    item(null, null, OfferComposables.iconItem)
    item(null, null, OfferComposables.titleItem)
    item(null, null, OfferComposables.subtitleItem)
  }
}
