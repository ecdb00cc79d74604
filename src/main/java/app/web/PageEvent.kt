/*
 * Lifecycle points of a page load reported through ContentWebViewClient's callback.
 */
package app.web

enum class PageEvent {
    ON_PAGE_STARTED,
    ON_PAGE_FINISHED
}
