/*
 * Pairs a required list of CourseData with a data string, a message and an integer status.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetTorleLioCoursesList(
    val courseData: List<CourseData>,
    @SerializedName("data")
    val data: String,
    val message: String,
    val status: Int
)
