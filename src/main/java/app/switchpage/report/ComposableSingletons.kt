/*
 * Holds fixed spacer composables as LazyItemScope lambdas that a lazy list can add as items,
 * putting vertical gaps of set heights between rows. Each lambda is created once with the object,
 * so every use reuses the same instance across recompositions.
 */
package app.switchpage.report

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Internal, so only code in this module can reach these lambdas.
 */
internal object ComposableSingletons {
    val spacer16Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )
    }

    val spacer24Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
    }

    val spacer20Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
        )
    }

    /**
     * Same 20 dp height as spacer20Lambda, but a separate instance.
     */
    val spacer20AltLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
        )
    }

    val spacer60Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
        )
    }
}
