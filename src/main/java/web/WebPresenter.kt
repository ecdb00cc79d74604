package web

/**
 * Handles the taps of a web page screen's toolbar. The back image calls [onImageClick], which goes
 * back unless the screen says otherwise.
 */
interface WebPresenter {
    fun onBack()

    fun onImageClick() = onBack()
}
