/*
 * One widget guide step; not a data class, so instances compare by identity.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
class WidgetGuideItem constructor(
    val widgetStepCount:String,
    val widgetStepTitle:String,
    val image:Int,
)
