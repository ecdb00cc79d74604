package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/**
 * Lays its children out in rows of [columns] equal-width cells, left to right and top to bottom.
 * A row is as tall as its tallest child.
 */
@Composable
fun CardGrid(modifier: Modifier = Modifier, columns: Int, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val cellWidth = constraints.maxWidth / columns
        val placeables = measurables.map {
            it.measure(Constraints(minWidth = cellWidth, maxWidth = cellWidth))
        }
        val rows = placeables.chunked(columns)
        val height = rows.sumOf { row -> row.maxOf { it.height } }
        layout(constraints.maxWidth, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            rows.forEach { row ->
                row.forEachIndexed { index, placeable -> placeable.placeRelative(index * cellWidth, y) }
                y += row.maxOf { it.height }
            }
        }
    }
}
