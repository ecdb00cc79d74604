/*
 * Measures the marquee content and builds its layout. The content is first measured with unbounded
 * width. If that width fits the container, the content is remeasured to fill the width,
 * textLayoutSizes is cleared, and no copy or edge layer is made. Otherwise the scroll distance
 * goes into textLayoutSizes, a second copy is added once a gap shows after the first, and an edge
 * layer as tall as the text is laid over both. MarqueeLayoutPlacer then positions them all.
 */
package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.Modifier

/**
 * Измеряет основной текст, его копию для бесшовной прокрутки и градиент на краях.
 */
fun SubcomposeMeasureScope.MarqueeSubcomposeMeasure(
    textLayoutSizes: MutableState<TextLayoutInfo?>,
    content: @Composable (Modifier) -> Unit,
    animatedOffset: MutableState<Int>,
    edgeSize: Color,
    constraints: Constraints,
): MeasureResult {
    // Unbounded width lets the content report its full natural width.
    val internalConstraints = constraints.copy(maxWidth = Constraints.Infinity)

    // Основной текст
    var mainPlaceable: Placeable? =
        subcompose(MarqueeSlot.MainText) { DefaultContent(content) }.first()
            .measure(internalConstraints)

    val maxWidth = constraints.maxWidth
    val textWidth = mainPlaceable?.width ?: 0
    var secondaryPlaceable: Pair<Placeable, Int>? = null

    // Край текста
    var edgesPlaceable: Placeable? = null
    // Если длинна текста меньше маркизы
    if (textWidth <= maxWidth) {
        // Текст перемеряется на всю ширину, второй текст не нужно создавать
        mainPlaceable = subcompose(MarqueeSlot.SecondaryText) { FillWidthContent(content) }.first()
            .measure(constraints)
        secondaryPlaceable = null
        textLayoutSizes.value = null
    } else {
        // The gap between copies is two thirds of the container: a 500 px text in a 300 px
        // container gives a 200 px gap and a 700 px scroll distance.
        val space = 2 * maxWidth / 3
        textLayoutSizes.value = TextLayoutInfo(
            textWidth = (textWidth + space),
            containerWidth = maxWidth
        )

        // Если длина текста больше маркизы
        val position = textWidth + animatedOffset.value + space
        // Обновляем позицию второго текста
        val emptySpace = maxWidth - position
        // The copy starts after the shifted first copy plus the gap. An offset of -450 gives a
        // position of 500 - 450 + 200 = 250, so 50 px is empty and the copy is placed at x 250.
        if (emptySpace > 0) {
            val secondaryText = subcompose(MarqueeSlot.SecondaryText) {
                PlainContent(content)
            }.first()

            val temp = secondaryText.measure(internalConstraints)
            secondaryPlaceable = Pair(temp, position)
        }

        // Создаем и размещаем градиент
        edgesPlaceable = subcompose(MarqueeSlot.EdgesGradient) {
            EdgeGradientContent(edgeSize)
        }.first().measure(
            constraints.copy(
                maxHeight = mainPlaceable?.height ?: 0
            )
        )

    }

    return layout(constraints.maxWidth, mainPlaceable?.height ?: 0) {
        MarqueeLayoutPlacer(
            mainPlaceable = mainPlaceable,
            secondaryPlaceable = secondaryPlaceable,
            edgesPlaceable = edgesPlaceable,
            animatedOffset
        )
    }
}
