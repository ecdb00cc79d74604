/*
 * Seven no-argument callbacks for load, retry, navigation, dismissal, skip and confirm actions.
 */
package timeselect

interface TimeSelectCallbacks {
    fun onLoad()

    fun onRetry()

    fun onNext()

    fun onDismiss()

    fun onBack()

    fun onSkip()

    fun onConfirm()
}
