/*
 * Fills a lazy list with the testimonial pieces in a fixed order, and as a singleton Function1 it
 * can be passed directly as LazyColumn content.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyListScope

internal object TestimonialsLazyListBuilder : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Call order sets the on-screen order, top to bottom: first card, second card, logo,
        // title, third card.
        lazyColumn.item(content = TestimonialComposables.authorOneLambda)
        lazyColumn.item(content = TestimonialComposables.authorTwoLambda)
        lazyColumn.item(content = TestimonialComposables.logoLambda)
        lazyColumn.item(content = TestimonialComposables.titleLambda)
        lazyColumn.item(content = TestimonialComposables.authorThreeLambda)
    }
}
