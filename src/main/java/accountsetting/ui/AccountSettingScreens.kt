package accountsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.accountsetting.NewAccountSettingFragment
import app.accountsetting.NewAccountSettingScreen
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingViewModel

/**
 * Entry for callers that hold a Composer instead of being composable themselves: composes the
 * account settings screen of a fragment into the given composer.
 */
object AccountSettingScreens {
    fun showContent(
        fragment: NewAccountSettingFragment,
        viewModel: NewMyAccountSettingViewModel,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = { NewAccountSettingScreen(fragment) }
        composableLambdaInstance(viewModel.hashCode(), true, content).invoke(composer, changed)
    }
}
