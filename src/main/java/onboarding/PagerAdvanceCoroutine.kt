/*
 * Suspends while animating the pager one page forward, landing exactly on it.
 */
package onboarding

import com.google.accompanist.pager.PagerState

internal suspend fun PagerAdvanceCoroutine(pagerState: PagerState) {
    pagerState.animateScrollToPage(
        page = pagerState.currentPage + 1,
        pageOffset = 0.0f,
    )
}
