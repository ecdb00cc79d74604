package org.syretec.torlelio.features.torlelioTranperentPage

import app.analytics.AnalyticsLogger
import android.os.Bundle
import app.ui.binding.FrameHolderBinding
import i.e_2
import jd.b
import org.syretec.torlelio.features.torlelioTranperentPage.dataIdentifiers.TorlelioTransparentPageOpenIdentifiers

class TorlelioTransparentActivity : e_2() {

    object Args : jd.e_2() {
        var mOpenFor by b(TorlelioTransparentPageOpenIdentifiers.NONE)
        var mSlotId by b("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = AnalyticsLogger.buildOpenParams("TorlelioTransparentActivity")
        AnalyticsLogger.logEvent("Other", params)
        // The Args delegates read from the intent extras only while they are bound here
        try {
            Args.b(true)
            // Missing extras become an empty Bundle, so the call never receives null.
            Args.a(intent.extras ?: Bundle())
            when (Args.mOpenFor) {
                // With no open target there is nothing to show, so the page closes at once.
                TorlelioTransparentPageOpenIdentifiers.NONE -> {
                    finish()
                }

                TorlelioTransparentPageOpenIdentifiers.OPEN_FROM_SHOW_CONSULTATION_RATING_DIALOG -> {
                    // With a consultation rating target, an empty slot id closes the page. A
                    // non-empty one keeps the activity open.
                    if (Args.mSlotId.isEmpty()) {
                        finish()
                    }
                }

                else -> {}
            }
        } finally {
            // This runs in finally, so it happens even when reading the args throws.
            Args.a(null)
            Args.b(false)
        }
    }
}
