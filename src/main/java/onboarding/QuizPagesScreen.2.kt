package onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import app.onboarding.OnboardingPage
import quiz.QuizAnswerTracker
import resources.StringResources
import dimens.scaledDp

@Suppress("UNCHECKED_CAST")
fun QuizPagesScreen(selectedPage: MutableState<OnboardingPage>, composer: Composer, displayMode: Int) {
    val restartComposer = composer.startRestartGroup(1321981939)
    // When the caller gave no change bits for selectedPage, ask the composer: 4 means changed and
    // 2 means unchanged.
    val dirty = if ((displayMode and 14) == 0) (if (restartComposer.changed(selectedPage)) 4 else 2) or displayMode else displayMode
    // Skips the whole screen only when selectedPage is unchanged and skipping is allowed.
    if ((dirty and 11) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val context = restartComposer.consume(LocalContext)
        restartComposer.startReplaceableGroup(-727809189)
        // The question texts are looked up on first composition only and reused on every
        // recomposition at this position.
        var questionsValue = restartComposer.rememberedValue()
        if (questionsValue === Composer.Empty) {
            questionsValue = listOf(
                StringResources.getString(2131888600, "getString(...)"),
                StringResources.getString(2131888495, "getString(...)"),
                StringResources.getString(2131886953, "getString(...)"),
                StringResources.getString(2131887194, "getString(...)")
            )
            restartComposer.updateRememberedValue(questionsValue)
        }
        val questions = questionsValue as List<String>
        restartComposer.endReplaceableGroup()
        restartComposer.startReplaceableGroup(-727806732)
        var quizAnswersValue = restartComposer.rememberedValue()
        if (quizAnswersValue === Composer.Empty) {
            // Only element 3 of the tracker results is used, and it is captured once, so later
            // tracker changes do not show while this screen stays composed.
            quizAnswersValue = QuizAnswerTracker.quizResults()[3]
            restartComposer.updateRememberedValue(quizAnswersValue)
        }
        val quizAnswers = quizAnswersValue as Pair<*, *>
        restartComposer.endReplaceableGroup()
        restartComposer.startReplaceableGroup(-727804319)
        var selectedIndexValue = restartComposer.rememberedValue()
        if (selectedIndexValue === Composer.Empty) {
            // The value -1 lies outside every question index, which start at 0.
            selectedIndexValue = mutableStateOf(-1, structuralEqualityPolicy())
            restartComposer.updateRememberedValue(selectedIndexValue)
        }
        val selectedQuestionIndex = selectedIndexValue as MutableState<Int>
        restartComposer.endReplaceableGroup()

        // Box filling the screen that hosts the question list
        val boxModifier = Modifier.fillMaxSize()
        // Every start call from here on must be matched by the end calls at the bottom, in reverse
        // order.
        restartComposer.startReplaceableGroup(733328855)
        val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(boxModifier)
        // The Box node can only be attached under a UI node tree, so any other applier fails here.
        if (restartComposer.applier !is Applier<*>) {
            invalidApplier()
        }
        restartComposer.startReusableNode()
        // A new node is created on first insertion; on recomposition the existing node is reused.
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        Updater<ComposeUiNode>(restartComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(restartComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // The key hash is pushed to the node only on insertion or when it differs from the
        // remembered one.
        if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
            restartComposer.updateRememberedValue(compositeKeyHash)
            restartComposer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        materializer.invoke(SkippableUpdater(restartComposer), restartComposer, 0)
        restartComposer.startReplaceableGroup(2058660585)
        // Items appear in a fixed order: header, description, info section, then one item per
        // question carrying its index.
        val content: (LazyListScope) -> Unit = { listScope ->
            listScope.item(null, null, QuizPagesSingletons.headerItem)
            listScope.item(null, null, QuizPagesSingletons.descriptionItem)
            listScope.item(null, null, composableLambdaInstance(513339105, true, InfoSectionItem(quizAnswers)))
            questions.forEachIndexed { index, question ->
                listScope.item(
                    null,
                    null,
                    composableLambdaInstance(
                        -1872704205,
                        true,
                        QuizFlowOptionItem(selectedQuestionIndex, index, question, selectedPage)
                    )
                )
            }
        }
        // The list is padded 16 scaled units on each side with no vertical padding, and its items
        // are centred.
        LazyColumn(
            Modifier.fillMaxWidth(1f).padding(horizontal = scaledDp(16), vertical = scaledDp(0)),
            null,
            null,
            false,
            null,
            Alignment.CenterHorizontally,
            null,
            false,
            content,
            restartComposer,
            196614,
            222
        )
        // Closes, in reverse order, the content group, the Box node, and the two groups opened
        // before the node.
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
    }
    // Bit 0 set in the flags forces the restarted call to recompose instead of skipping.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        QuizPagesScreen(selectedPage, nextComposer, updateChangedFlags(displayMode or 1))
    }
}
