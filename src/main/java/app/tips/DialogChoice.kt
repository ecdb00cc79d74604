/*
 * Three choices a dialog can return, with ordinals 0, 1 and 2.
 */
package app.tips

enum class DialogChoice {
    OK, DONT_SHOW, CLICK_HERE
}
