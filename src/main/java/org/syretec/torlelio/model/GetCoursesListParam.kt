/*
 * Wraps one required uid string, and @Keep shields the class from code shrinking.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetCoursesListParam(
    val uid: String
)
