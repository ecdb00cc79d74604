/*
 * Parcelable holder, generated by @Parcelize, with a required Data and an optional post count,
 * start and end time, and status, which defaults to 0.
 */
package org.syretec.torlelio.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GetFeedSingleItemData(
    var postsCount: Long? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    val data: Data,
    var status: Int? = 0
) : Parcelable
