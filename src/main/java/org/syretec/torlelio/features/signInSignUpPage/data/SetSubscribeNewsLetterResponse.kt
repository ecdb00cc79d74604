/*
 * Reply to the newsletter subscription call, carrying a nullable status string.
 */
package org.syretec.torlelio.features.signInSignUpPage.data

import androidx.annotation.Keep

@Keep
data class SetSubscribeNewsLetterResponse(
    val status: String?
)
