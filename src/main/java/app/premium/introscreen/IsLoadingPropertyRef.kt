/*
 * Reads the isLoading flag from an ObdeRenState through a standalone getter.
 */
package app.premium.introscreen

import app.ixtenia.ObdeRenState

internal object IsLoadingPropertyRef {

    fun get(`$this`: ObdeRenState): Boolean = `$this`.isLoading
}
