package org.syretec.torlelio.model

import androidx.annotation.Keep

import e8.FieldName

@Keep
data class Android(
    @field:FieldName("TimeDelayLinks")
    val timeDelayLinks: TimeDelayLinks
)
