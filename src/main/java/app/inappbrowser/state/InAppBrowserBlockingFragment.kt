/*
 * Hosts the in-app browser blocking page in a fragment whose view is a ComposeView showing the
 * shared page content; once the view exists it logs an open event.
 */
package app.inappbrowser.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger

class InAppBrowserBlockingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context =  requireContext()
        return ComposeView(context).apply {
            setContent(InAppBrowserBlockingComposables.fragmentContent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event is logged under the HomePage name, with open parameters built from this page's
        // identifier.
        val eventMap = AnalyticsLogger.buildOpenParams("TorleLioInAppBrowserBlockingPageFragment")
        AnalyticsLogger.logEvent("HomePage", eventMap)
    }

}
