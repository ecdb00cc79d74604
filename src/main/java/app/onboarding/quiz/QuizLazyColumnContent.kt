/*
 * Holds one LazyListScope builder adding seven items from LazyListItems in fixed order; passing
 * instance as a LazyColumn's content gives every such list the same layout.
 */
package app.onboarding.quiz

import androidx.compose.foundation.lazy.LazyListScope

object QuizLazyColumnContent {

    val instance: (LazyListScope.() -> Unit) = {
        item(content = LazyListItems.largeSpacerItem)
        item(content = LazyListItems.titleItem)
        item(content = LazyListItems.spacerItem)
        item(content = LazyListItems.subtitleItem)
        item(content = LazyListItems.smallSpacerItem)
        item(content = LazyListItems.imageItem)
        item(content = LazyListItems.dividerItem)
    }

}
