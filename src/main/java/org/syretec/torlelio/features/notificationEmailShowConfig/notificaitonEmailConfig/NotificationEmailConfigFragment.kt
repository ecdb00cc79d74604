/*
 * Shows a Compose screen inside a fragment, built from two fields of the Mavericks view model's
 * state: the toolbar title and the list of per-feature switch settings. Each list entry becomes a
 * card whose switches hand a changed copy of that entry to viewModel.updateSwitchConfig, and the
 * new state then redraws the switch. The back arrow calls close, which leaves through the fragment
 * back stack or the activity. invalidate stays empty because the composables collect state
 * themselves.
 */
package org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.emailconfig.NotificationEmailConfigState
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.fragmentViewModel
import org.syretec.torlelio.R
import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.data.db.NotificationEmailSwitchConfig

/**
 * Lists the features that send notifications or e-mails, with a switch for each channel the
 * feature has. Each change is stored at once.
 */
class NotificationEmailConfigFragment : Fragment(), MavericksView {

    /**
     * Created and kept by Mavericks for this fragment, so the screen reads the same state across
     * recompositions.
     */
    val viewModel: NotificationEmailConfigViewModel by fragmentViewModel()

    /**
     * No XML layout is inflated; the whole view is a ComposeView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // close goes in as a function reference, so the screen only knows it as an onBack
        // callback.
        setContent { NotificationEmailConfigScreen(viewModel, ::close) }
    }

    /** Goes back to the screen that opened this one, or closes the activity if there is none. */
    fun close() {
        // With no back stack entries, popping would leave this screen in place, so the activity is
        // finished instead.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * Required by MavericksView; redraws come from collectAsState in the composables.
     */
    override fun invalidate() {}
}

@Composable
fun NotificationEmailConfigScreen(viewModel: NotificationEmailConfigViewModel, onBack: () -> Unit) {
    // collectAsState with a property reference recomposes only when that one field changes.
    val title by viewModel.collectAsState(NotificationEmailConfigState::toolBarTitle)
    val configs by viewModel.collectAsState(NotificationEmailConfigState::notificationEmailSwitchConfigList)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        Row(
            modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = "",
                modifier = Modifier.clickable { onBack() }
            )
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.h5.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(start = 20.dp)
            )
        }
        LazyColumn {
            // configs holds an Async; calling it gives its value, and a null value, such as before
            // anything has loaded, is drawn as an empty list.
            items(configs() ?: emptyList()) { config ->
                SwitchConfigRow(config) { viewModel.updateSwitchConfig(it) }
            }
        }
    }
}

/**
 * One feature: its name, then a notification switch and an e-mail switch where the feature has
 * that channel. [onChange] gets a copy of [config] with the switched value.
 */
@Composable
fun SwitchConfigRow(config: NotificationEmailSwitchConfig, onChange: (NotificationEmailSwitchConfig) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.new_setting_bg_color))
            .padding(16.dp)
    ) {
        // Only the first character is raised, so "panic button" shows as "Panic button"; an empty
        // name stays empty.
        Text(
            text = config.featureDisplayName.replaceFirstChar { it.uppercase() },
            color = Color.White,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
        // A feature with neither flag set shows only its name.
        if (config.isFeatureHasNotification) {
            SwitchLine(stringResource(R.string.notifications), config.isNotificationActive) {
                // copy keeps every other field, so turning notifications off leaves isEmailActive
                // as it was.
                onChange(config.copy(isNotificationActive = it))
            }
        }
        if (config.isFeatureHasEmail) {
            SwitchLine(stringResource(R.string.email), config.isEmailActive) {
                onChange(config.copy(isEmailActive = it))
            }
        }
    }
}

@Composable
private fun SwitchLine(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width the Switch leaves, which pushes the Switch to
        // the right edge.
        Box(modifier = Modifier.weight(1f)) {
            Text(text = label, color = Color.White)
        }
        // The Switch shows only the checked value passed in. A tap shows its new position only
        // after the state carries the changed copy.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
