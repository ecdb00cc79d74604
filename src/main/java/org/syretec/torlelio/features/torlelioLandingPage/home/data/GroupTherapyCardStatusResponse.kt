/*
 * Holds a nullable status string and a nullable boolean flag.
 */
package org.syretec.torlelio.features.torlelioLandingPage.home.data

import androidx.annotation.Keep

@Keep
data class GroupTherapyCardStatusResponse(val status: String? = null, val data: Boolean? = null)
