package onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import components.ComposeHelper
import dimens.scaledDp

/**
 * Column with one ResultRow per result and 18-unit spacers between rows.
 */
class ResultColumnItem(
    val results: SnapshotStateList<Pair<Pair<String, String>, Pair<Int, Int>>>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        if (flags and 81 != 16 || !composer.skipping) {
            val horizontalAlignment = Alignment.CenterHorizontally
            val columnModifier = Modifier.fillMaxWidth(1f).padding(scaledDp(17))
            // Each start below is closed by a matching end in reverse order after the rows.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(columnModifier)
            // The column node can only be attached under a UI node tree.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on insertion and reused on recomposition.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written to the node only when inserting or when it changed.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            materializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1141620943)
            // For three results, spacers follow indexes 0 and 1 only, giving two spacers. The size
            // is read on each pass, so the last index tracks the current list.
            results.forEachIndexed { index, result ->
                val counts = result.second
                ResultRow(result.first, counts.first, counts.second, composer, 0)
                // This group wraps the optional spacer so the slot layout stays aligned when the
                // last row changes.
                composer.startReplaceableGroup(1141626120)
                // Spacing only between rows, not after the last one
                if (index != results.size - 1) {
                    ComposeHelper.verticalSpacer(18, Modifier, composer)
                }
                composer.endReplaceableGroup()
            }
            // Closes the row group, the content group, the node, and the two outer groups, in that
            // order.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
