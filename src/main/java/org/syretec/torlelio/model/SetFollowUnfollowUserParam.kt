/*
 * Bundles both users' ids and usernames with a secret key; every field is required and non-null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class SetFollowUnfollowUserParam(
    val currentUser: String,
    val currentUserUserName: String,
    val followingId: String,
    val followingIdUserName: String,
    val secretKey: String
)
