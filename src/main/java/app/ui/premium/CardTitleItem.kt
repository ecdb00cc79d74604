/*
 * Renders a lazy-list item showing a TopBar titled with the page's card title. The back click is
 * handled by a VpnPageBackAction built on the view model.
 */
package app.ui.premium

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.switchpage.ui.TopBar
import org.syretec.torlelio.features.switchPage.main.SwitchPageViewModel
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel

internal class CardTitleItem(
    private val dataModel: SwitchPageDataModel,
    private val viewModel: SwitchPageViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TopBar(
            title = dataModel.cardTitle ?: "",
            onBackClick = VpnPageBackAction(viewModel)
        )
    }
}
