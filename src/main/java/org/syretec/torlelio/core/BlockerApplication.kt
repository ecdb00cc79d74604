package org.syretec.torlelio.core

import android.app.Application
import android.content.Context
import app.blocker.prompts.DialogHelper
import app.startup.WidgetStateInitializer
import app.subscription.SubscriptionManager
import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import com.airbnb.mvrx.Mavericks
import com.bumptech.glide.RequestManager
import com.chibatching.kotpref.Kotpref
import com.google.firebase.FirebaseApp
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import logging.AppLogger
import org.syretec.torlelio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.BackendClient
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The application: keeps the process-wide context for the many callers that reach it statically,
 * and sets up at start what the rest of the code expects to be there (Kotpref, Koin, Mavericks, the widget).
 */
class BlockerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // On a device Firebase's init provider has done this already; a host that runs no providers hasn't.
        FirebaseApp.initializeApp(this)
        Kotpref.init(this)
        startKoin {
            androidContext(this@BlockerApplication)
            modules(appModule())
        }
        Mavericks.initialize(this)
        configurePurchases()
        get<CoroutineScope>().launch { WidgetStateInitializer()() }
    }

    /**
     * Configures RevenueCat once, with the key in the revenuecat_api_key setting; the purchase
     * code reads Purchases.sharedInstance from then on. RevenueCat refuses to configure without
     * the INTERNET permission granted (a plain Robolectric run grants none); it is then left
     * unconfigured and this can be called again once the permission is there.
     */
    fun configurePurchases() {
        if (Purchases.isConfigured) return
        try {
            Purchases.configure(
                PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_api_key)).build()
            )
        } catch (e: IllegalArgumentException) {
            AppLogger.logError(e)
        }
    }

    /** The types that the code injects through Koin. */
    private fun appModule(): Module = module {
        single<TorleLioApiService> { BackendClient.createService(BackendClient.baseUrl(androidContext())) }
        factory<TorleLioApiCalls>(definition = ObjectFactory)
        single<RequestManager>(definition = GlideRequestManagerFactory(this@BlockerApplication))
        single { SubscriptionManager() }
        single { DialogHelper }
        single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    }

    fun getAppContext(): Context = applicationContext

    @get:JvmName("appContextProperty")
    val appContext: Context get() = applicationContext

    companion object {
        lateinit var instance: BlockerApplication

        fun getAppContext(): Context = instance.applicationContext

        fun getContext(): Context = getAppContext()

        fun context(): Context = getAppContext()

        fun appContext(): Context = getAppContext()

        fun applicationContext(): Context = getAppContext()

        @get:JvmName("appContextProperty")
        val appContext: Context get() = getAppContext()

        @get:JvmName("contextProperty")
        val context: Context get() = getAppContext()
    }

    /** The same context, for the callers that reach it through this holder. */
    object ContextHolder {
        fun getAppContext(): Context = BlockerApplication.getAppContext()

        fun appContext(): Context = getAppContext()

        @get:JvmName("appContextProperty")
        val appContext: Context get() = getAppContext()
    }
}
