/*
 * Returns an ObdeRenState's newFeaturesList of ObdeRenFeaturesModel entries through a standalone
 * getter function.
 */
package app.premium.introscreen

import app.ixtenia.ObdeRenState
import org.syretec.torlelio.features.obdeRenScreen.data.ObdeRenFeaturesModel

internal object NewFeaturesListPropertyRef {

    fun get(`$this`: ObdeRenState): List<ObdeRenFeaturesModel> = `$this`.newFeaturesList
}
