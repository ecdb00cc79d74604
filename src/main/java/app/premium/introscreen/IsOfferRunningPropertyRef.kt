/*
 * Reads the isOfferRunning flag from an ObdeRenState through a standalone getter.
 */
package app.premium.introscreen

import app.ixtenia.ObdeRenState

internal object IsOfferRunningPropertyRef {

    fun get(`$this`: ObdeRenState): Boolean = `$this`.isOfferRunning
}
