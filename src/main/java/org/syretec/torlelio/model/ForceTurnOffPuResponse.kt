/*
 * Reply that reports its status as text.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * The empty-string default gives a default-built reply a non-null status.
 */
@Keep
data class ForceTurnOffPuResponse(
    val status: String = ""
)
