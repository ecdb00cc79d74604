/*
 * Shows an empty frame layout, logs an open event, then decides from the intent extras whether to
 * stay open or finish at once. The nested Args spec declares the two extras read in onCreate, each
 * with a default for when it is absent.
 */
package org.syretec.torlelio.features.torlelioTranperentPage

import app.analytics.AnalyticsLogger
import android.os.Bundle
import app.ui.binding.FrameHolderBinding
import androidx.appcompat.app.AppCompatActivity
import splitties.bundle.BundleSpec
import splitties.bundle.bundleOrDefault
import splitties.bundle.withExtras
import org.syretec.torlelio.features.torlelioTranperentPage.dataIdentifiers.TorlelioTransparentPageOpenIdentifiers

class TorlelioTransparentActivity : AppCompatActivity() {

    object Args : BundleSpec() {
        /**
         * Defaults to NONE when the extra is absent, and NONE finishes the activity immediately.
         */
        var mOpenFor by bundleOrDefault(TorlelioTransparentPageOpenIdentifiers.NONE)
        var mSlotId by bundleOrDefault("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = AnalyticsLogger.buildOpenParams("TorlelioTransparentActivity")
        AnalyticsLogger.logEvent("Other", params)
        // The Args delegates read from the intent extras only while they are bound here
        // Missing extras become an empty Bundle, and the binding is undone even when reading throws.
        withExtras(Args) {
            when (Args.mOpenFor) {
                TorlelioTransparentPageOpenIdentifiers.NONE -> {
                    finish()
                }

                TorlelioTransparentPageOpenIdentifiers.OPEN_FROM_SHOW_CONSULTATION_RATING_DIALOG -> {
                    // A rating-dialog request without a slot id finishes; with a slot id, the
                    // activity stays open.
                    if (Args.mSlotId.isEmpty()) {
                        finish()
                    }
                }

                else -> {}
            }
        }
    }
}
