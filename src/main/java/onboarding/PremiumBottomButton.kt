package onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import dimens.scaledDp
import dimens.scaledSp

/**
 * Top-padded, full-width box holding a clickable icon when showButton is true, a clickable label
 * when the button is hidden and isEnabled is false, and nothing otherwise.
 */
class PremiumBottomButton(val showButton: Boolean, val onClick: Function0<kotlin.Unit>, val isEnabled: Boolean) : Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Two-parameter variant: the 0xb mask with value 2 means nothing changed, so the previous
        // output is reused.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val boxModifier = Modifier.padding(top = scaledDp(13)).fillMaxWidth(1.0f)
            // Every group opened from here on must be closed in reverse order at the end, or the
            // slot table is left unbalanced.
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(boxModifier)
            // Layout nodes can only be emitted through an Applier; any other applier is rejected
            // before a node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first composition; later passes reuse the existing one.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied to the node before the box content is emitted.
            materializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val boxScope = BoxScopeInstance
            if (showButton) {
                // Each branch has its own group key, so switching between branches discards the
                // old branch's slots instead of mixing them.
                composer.startReplaceableGroup(826361096)
                val closePainter = painterResource(2131165562, composer)
                val tint = colorResource(2131035103, composer)
                val iconModifier = Modifier.size(scaledDp(24))
                composer.startReplaceableGroup(580858428)
                // The handler is rebuilt only when onClick changes, so clickable keeps the same
                // lambda across recompositions.
                val clickChanged = composer.changed(onClick)
                var clickHandler = composer.rememberedValue()
                if (clickChanged || clickHandler == Composer.Empty) {
                    clickHandler = { onClick.invoke() }
                    composer.updateRememberedValue(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val iconClick = clickHandler as Function0<kotlin.Unit>
                composer.endReplaceableGroup()
                // The null content description leaves the icon without a spoken label.
                Icon(closePainter, null, iconModifier.clickable(onClick = iconClick), tint, composer, 56, 0)
                composer.endReplaceableGroup()
            } else if (!isEnabled) {
                composer.startReplaceableGroup(826939401)
                val label = stringResource(2131888320, composer)
                val baseStyle = (composer.consume(LocalTypography) as Typography).headlineMedium
                val fontSize = scaledSp(17).sp
                val style = baseStyle.copy(color = colorResource(2131035103, composer), fontSize = fontSize, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
                // align is only available inside the box scope, so the label is pinned to the
                // centre-end of this box.
                val labelModifier = with(boxScope) { Modifier.align(Alignment.CenterEnd) }
                composer.startReplaceableGroup(580883996)
                val clickChanged = composer.changed(onClick)
                var clickHandler = composer.rememberedValue()
                if (clickChanged || clickHandler == Composer.Empty) {
                    clickHandler = { onClick.invoke() }
                    composer.updateRememberedValue(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val labelClick = clickHandler as Function0<kotlin.Unit>
                composer.endReplaceableGroup()
                Text(label, labelModifier.clickable(onClick = labelClick), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532)
                composer.endReplaceableGroup()
            } else {
                // The empty group keeps the group structure stable when neither the icon nor the
                // label is shown.
                composer.startReplaceableGroup(827673605)
                composer.endReplaceableGroup()
            }
            // Closes the content, the node, and the two outer groups, in the reverse of the order
            // they were opened.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
