package app.ui.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A dark rounded card with the given elevation in dp around the content.
 */
@Composable
fun BaseCardView(
    modifier: Modifier = Modifier,
    elevation: Int = 0,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        backgroundColor = Color(0xFF1E1E1E),
        elevation = elevation.dp,
        content = content
    )
}
