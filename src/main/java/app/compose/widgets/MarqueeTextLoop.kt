package app.compose.widgets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Функция, реализующая бесконечное движение текста (маркиз).
 *
 * @param textLayoutSizes Размеры текста и контейнера, передаваемые через `State`.
 * @param animatedOffset `State` для хранения текущего смещения текста.
 */
internal suspend fun CoroutineScope.MarqueeTextLoop(
    textLayoutSizes: MutableState<TextLayoutInfo?>,
    animatedOffset: MutableState<Int>,
) {
    // Если размеры не определены, функция завершает выполнение
    val sizes = textLayoutSizes.value ?: return
    // In MarqueeSubcomposeMeasure this width already includes the gap after the text, so one pass
    // to -textWidth ends where the copy began.
    val textWidth = sizes.textWidth.toInt()
    // Duration is 7500 ms per container width, e.g. stored width 1100 in a 300 px container gives
    // 1100 * 7500 / 300 = 27500 ms.
    val containerWidth = sizes.containerWidth.toInt()

    // Анимация не нужна, если текст помещается в контейнере
    if (textWidth <= containerWidth) return


    // Рассчитываем длительность анимации
    val durationMillis = textWidth * 7500 / containerWidth // Общая длительность в мс

    // Бесконечный цикл для зацикленной анимации
    while (true) {
        // Each pass holds at offset 0 for 1000 ms, then moves linearly to -textWidth and restarts
        // from 0.
        val animationSpec = infiniteRepeatable<Int>(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = 1000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )

        // Создаем цель, основанную на ширине текста
        val target = TargetBasedAnimation(
            animationSpec = animationSpec,
            typeConverter = kotlin.Int.Companion.VectorConverter,
            initialValue = 0,
            targetValue = -textWidth
        )

        // Текущий момент времени
        val startTime = withFrameNanos { it }

        // Play time is counted from the first awaited frame, so the animation starts at zero
        // whatever the frame clock reads.
        var playTime: Long
        do {
            // Получаем текущий кадр времени в наносекундах
            val frameTime = withFrameNanos { it }
            // One offset is written per frame; MarqueeSubcomposeMeasure reads animatedOffset to
            // place the copy.
            playTime = frameTime - startTime

            // Обновляем позицию текста
            animatedOffset.value = target.getValueFromNanos(playTime)
        } while (!target.isFinishedFromNanos(playTime))

        delay(1000)
    }
}
