package app.torlelio.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.compose.widgets.LoadingIndicator
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.torlelio.R
import ui.blockerxsetting.SettingsItemsContent
import ui.blockerxsetting.SettingsItemsSection

/**
 * The settings screen of [fragment]: the title and the settings rows, then the social media grid,
 * with the loading overlay on top while a request runs. Taps go to the fragment.
 */
@Composable
fun SettingsContent(fragment: NewTorleLioSettingFragment) {
    val viewModel = fragment.viewModel
    val itemList = viewModel.collectAsState(NewTorleLioSettingState::newTorleLioSettingItemList)
    val socialMediaList = viewModel.collectAsState(NewTorleLioSettingState::newTorleLioSettingSocialMediaList)
    val loading by viewModel.collectAsState(NewTorleLioSettingState::isLoading)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        LazyColumn {
            item { SettingsItemsContent(itemList, fragment) }
            item { Spacer(modifier = Modifier.size(24.dp)) }
            item { SettingsItemsSection(socialMediaList, fragment) }
        }
        LoadingIndicator(
            context = LocalContext.current,
            showLottie = loading,
            color = colorResource(R.color.colorPrimary)
        )
    }
}
