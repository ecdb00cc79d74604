/*
 * Names a user id and a type string, with a nullable timestamp that has no default.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetFollowersAndFollowingOfUserParam(
    val uid: String,
    val type: String,
    val timestamp: Long?,
)
