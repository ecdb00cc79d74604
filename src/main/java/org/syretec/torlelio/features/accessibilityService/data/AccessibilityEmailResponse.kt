/*
 * Holds only a nullable status string, which is empty unless set.
 */
package org.syretec.torlelio.features.accessibilityService.data

import androidx.annotation.Keep

@Keep
data class AccessibilityEmailResponse(
    var status: String? = ""
)
