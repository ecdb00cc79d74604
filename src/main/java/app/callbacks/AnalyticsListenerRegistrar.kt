/*
 * Routes several callback interfaces to one stored owner object, whose type depends on which
 * callback fires. When an analytics connector becomes available, it registers a listener under a
 * primary origin or a fallback one, then gives the listener holder and the handler the same
 * listener set and timed adapter. On a sign-in failure it maps the exception to an error type and
 * reports it through the owner.
 */
package app.callbacks

import analytics.AnalyticsHandler
import analytics.ListenerHolder
import android.os.ResultReceiver
import android.util.Log
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import connector.AnalyticsConnector
import crashlog.FirebaseLogger
import deferred.AnalyticsRegistrar
import deferred.Provider
import errors.ErrorCodes
import events.AnalyticsEventAdapter
import events.ListenerSet
import events.TimedEventAdapter
import java.util.concurrent.TimeUnit
import util.GoalErrorSelector

class AnalyticsListenerRegistrar : GoalErrorSelector.ItemClickListener,
    AnalyticsRegistrar.Listener, OnFailureListener {

    /**
     * Target of every callback; each override casts it to the type it needs, so a callback that
     * finds a different type throws ClassCastException.
     */
    private val owner: Any

    constructor(function: ResultHandler.Factory, item: List<*>) {
        this.owner = item
    }

    constructor(function: Any) {
        this.owner = function
    }

    override fun onAvailable(provider: Provider<*>) {
        val handler = owner as AnalyticsHandler
        val logger = FirebaseLogger.DEFAULT
        logger.info("AnalyticsConnector now available.")
        val analyticsConnector = provider.get() as AnalyticsConnector
        val eventAdapter = AnalyticsEventAdapter(analyticsConnector)
        val listenerHolder = ListenerHolder()
        // The "clx" origin is tried first, and a null result counts as failure, so "crash" is
        // tried next; a warning is logged if only that fallback succeeds.
        var handlerCrashlytics = analyticsConnector.registerListener(
            "clx",
            listenerHolder
        )
        if (handlerCrashlytics == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            handlerCrashlytics = analyticsConnector.registerListener(
                "crash",
                listenerHolder
            )
            if (handlerCrashlytics != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handlerCrashlytics != null) {
            logger.info("Registered Firebase Analytics listener.")
            val listenerSet = ListenerSet()
            val timedEventAdapter = TimedEventAdapter(
                eventAdapter, TimeUnit.MILLISECONDS
            )
            // Pending events are copied and both objects updated in one block synchronized on the
            // handler, so other code locking the same handler never sees a set without its
            // matching adapter.
            synchronized(handler) {
                for (analyticsEvent in handler.pendingEvents) {
                    listenerSet.add(analyticsEvent)
                }
                listenerHolder.listenerSet = listenerSet
                listenerHolder.eventAdapter = timedEventAdapter
                handler.listenerSet = listenerSet
                handler.eventAdapter = timedEventAdapter
            }
            return
        }
        logger.warn(
            "Could not register Firebase Analytics listener; a listener is already registered.",
            null
        )
    }

    override fun invoke(selection: Any) {
        selection as ResultHandler
    }

    override fun onFailure(e: Exception) {
        // An ApiException whose status code is in ErrorCodes.codes maps to "GET_INTERRUPTED"; any
        // other exception, including an ApiException with an unlisted code, maps to
        // "GET_NO_CREDENTIALS".
        val errorType: String = if (e is ApiException && ErrorCodes.codes
                .contains(
                    e.statusCode
                )
        ) "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
        owner as HiddenActivity
        // The !! throws NullPointerException if the owner's receiver is null, before anything is
        // reported.
        val receiver: ResultReceiver = owner.a!!
        owner.a(
            receiver,
            errorType,
            "During begin sign in, failure response from one tap: " + e.message,
        )
    }
}
