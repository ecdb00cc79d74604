/*
 * Draws a Material 3 button with 8 dp padding and shared content; its click handler wraps onClick
 * in an adapter that is rebuilt only when onClick changes.
 */
package app.blocking.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ActionButtonContent(
    onClick: () -> Unit
) {
    Button(
        onClick = remember(onClick) { UnitActionAdapter(onClick) },
        modifier = Modifier.padding(8.dp),
        content = buttonContent
    )
}
