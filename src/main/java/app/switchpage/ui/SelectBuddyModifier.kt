/*
 * Makes an element tappable with no visual indication. The click handler comes from
 * QuizClickHandler.forBuddySelect, built from the shared selected-buddy state, this card's model
 * and the page listener.
 */
package app.switchpage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.onboarding.quiz.QuizClickHandler
import app.tips.BuddyType
import org.syretec.torlelio.features.switchPage.main.data.OwnBuddySelectDataModel
import app.switchpage.state.SwitchPageListener
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

fun Modifier.SelectBuddyModifier(
    selectedState: MutableState<BuddyType>,
    model: OwnBuddySelectDataModel,
    onClick: SwitchPageListener
) = composed {
    // A remembered interaction source keeps the same instance across recompositions of this
    // element.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = QuizClickHandler.forBuddySelect(selectedState, model, onClick)
    )
}
