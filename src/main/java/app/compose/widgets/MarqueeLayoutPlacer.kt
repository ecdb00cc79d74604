package app.compose.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable

/**
 * Размещает контент внутри макета на основе состояния смещения.
 *
 * @param mainPlaceable основной мерный текст
 * @param secondaryPlaceable дополнительный мерный текст и его смещение
 * @param edgesPlaceable градиент на краях макета
 * @param animatedOffset смешение в пикселях от начала макета
 */
fun Placeable.PlacementScope.MarqueeLayoutPlacer(
    mainPlaceable: Placeable?,
    secondaryPlaceable: Pair<Placeable, Int>?,
    edgesPlaceable: Placeable?,
    animatedOffset: MutableState<Int>
) {

    // The main copy moves left with the offset, from 0 toward negative values.
    mainPlaceable?.place(animatedOffset.value, 0)

    secondaryPlaceable?.let { secondary ->
        secondary.first.place(secondary.second, 0)
    }

    // The edges are placed last so they draw over both text copies.
    edgesPlaceable?.place(0, 0)
}
