/*
 * Holds one shared LazyColumn item body: a full-width spacer 20 dp tall that separates rows.
 */
package app.blocking.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Top-level, so every use shares this single lambda.
 */
val composableLambda: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
    )
}
