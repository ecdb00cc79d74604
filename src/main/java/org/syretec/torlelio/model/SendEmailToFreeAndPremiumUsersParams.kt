/*
 * Immutable bundle of seven non-null strings: user ID, user type, role, plan, payment method,
 * email and email language.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SendEmailToFreeAndPremiumUsersParams(
    val uid: String,
    val userType: String,
    val paymentMethod: String,
    val userEmail: String,
    val emailLanguage: String,
    val role: String,
    val planType: String)
