/*
 * Receives AppsFlyer attribution callbacks and only writes them to the log. Each conversion or
 * app-open entry becomes a debug line of the form key = value, and each failure becomes an error
 * line. No data is stored or passed on.
 */
package app.startup

import com.appsflyer.AppsFlyerConversionListener
import logging.AppLogger

class AttributionListener: AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        // A null map logs nothing; map serves only to visit the entries, and the list it returns
        // is discarded.
        conversionData?.map {
            AppLogger.tree.debug("conversion_attribute:  " + it.key + " = " + it.value)
        }
    }

    override fun onConversionDataFail(error: String?) {
        AppLogger.tree.error("error onAttributionFailure :  $error")
    }

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
        conversionData?.map {
            AppLogger.tree.debug("onAppOpen_attribute: ${it.key} = ${it.value}")
        }
    }

    override fun onAttributionFailure(error: String?) {
        AppLogger.tree.error("error onAttributionFailure :  $error")
    }
}
