package app.blocker.model

import androidx.annotation.Keep

/**
 * A premium feature row of the benefits list; a feature without [icon] shows no image.
 */
@Keep
data class PremiumFetureModel(
    val title: String,
    val description: String,
    val icon: Int? = null
)
