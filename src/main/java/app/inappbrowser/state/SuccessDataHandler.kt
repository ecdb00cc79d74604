package app.inappbrowser.state

import org.syretec.torlelio.features.inAppBrowserBlocking.InAppBrowserBlockingViewModel

class SuccessDataHandler(private val viewModel: InAppBrowserBlockingViewModel): (Pair<Boolean, String>) -> Unit {
    override fun invoke(p1: Pair<Boolean, String>) {
        try {
            // Mode 0 writes the pair into the verification field, and setState failures go to
            // pd.a_2.a.b.
            viewModel.setState(MultiStateHandler(p1, 0))
        } catch (ex: Exception) {

            pd.a_2.a.b(ex)
        }
    }

}
