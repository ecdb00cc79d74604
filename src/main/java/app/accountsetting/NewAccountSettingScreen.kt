/*
 * Lays out the account settings page from the fragment's Mavericks view model. Three state slices
 * are collected, four list rows are built from them and from the fragment, and a loading overlay
 * sits above the list. A change to any collected slice recomposes the screen.
 */
package app.accountsetting

import accountsetting.ui.DurationListItem
import accountsetting.ui.HelpMeDurationItem
import accountsetting.ui.PrimaryActionItem
import accountsetting.ui.SecondaryActionItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.compose.widgets.LoadingIndicator
import com.airbnb.mvrx.compose.collectAsState

/**
 * The account settings of [fragment]: header, account details, subscription details and the
 * account actions, with the loading overlay on top while the account is being deleted.
 */
@Composable
fun NewAccountSettingScreen(fragment: NewAccountSettingFragment) {
    val viewModel = fragment.viewModel
    // The two detail slices stay State objects and are handed to the rows unread, so the rows read
    // them; only loading is unwrapped with by.
    val accountDetails = viewModel.collectAsState(NewAccountSettingState::accountDetailList)
    val subscriptionDetails = viewModel.collectAsState(NewAccountSettingState::subscriptionDetailList)
    val loading by viewModel.collectAsState(NewAccountSettingState::isShowLoading)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // A Box stacks its children in order, so the indicator, drawn last, lies over the list.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { PrimaryActionItem(fragment) }
            item { DurationListItem(accountDetails) }
            item { HelpMeDurationItem(subscriptionDetails) }
            item { SecondaryActionItem(fragment) }
        }
        // showLottie follows isShowLoading.
        LoadingIndicator(context = LocalContext.current, showLottie = loading)
    }
}
