/*
 * Shows a Compose panel with a title, a Google button, an e-mail button and a mode toggle, driven
 * by a Mavericks view model whose state supplies the texts and the current SignMode. The arguments
 * travel as an IncludeArguments parcel under the "mavericks:arg" key, which createArguments
 * builds. onCreate reads them to set the starting mode and, on a first creation only, to start the
 * requested sign-in at once. Every action goes through the nullable listener, so the host sets it
 * before onCreate, or that immediate sign-in is skipped.
 */
package fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.fragmentViewModel
import helpers.SignInSignUpListener
import kotlinx.parcelize.Parcelize
import org.syretec.torlelio.R
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeDefaultUIIdentifiers
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeFoundAtIdentifiers
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeSignInMethodIdentifiers
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignInSignUpIncludeUiViewModel
import org.syretec.torlelio.features.signInSignUpPage.signInSingUpInclude.SignMode
import uistate.SignInSignUpIncludeUiState

/**
 * The sign-in panel that a host screen includes: Google or e-mail sign-in, in sign-up or sign-in
 * mode. The host does the signing in through [signInSignUpIncludeListener].
 */
class SignInSignUpFragment : Fragment(), MavericksView {

    /** How the panel opens: its mode, a method to start at once, and who opened it. */
    @Parcelize
    data class IncludeArguments(
        val signInMethod: SignInSignUpIncludeSignInMethodIdentifiers,
        val defaultUIOfSignInSingUp: SignInSignUpIncludeDefaultUIIdentifiers,
        val openPurposeType: Int,
        val signInSignUpIncludeFoundAt: SignInSignUpIncludeFoundAtIdentifiers
    ) : Parcelable

    /**
     * Not saved with the fragment: after a recreation it is null until the host sets it again, and
     * until then taps do nothing.
     */
    var signInSignUpIncludeListener: SignInSignUpListener? = null

    /**
     * Scoped to this fragment, so the view model and the mode the toggle set survive configuration
     * changes.
     */
    val viewModel: SignInSignUpIncludeUiViewModel by fragmentViewModel()

    /**
     * Null when the fragment was created without createArguments, and onCreate then skips all
     * setup.
     */
    @Suppress("DEPRECATION")
    private val includeArguments: IncludeArguments?
        get() = arguments?.getParcelable("mavericks:arg")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model keeps the mode it started with, and no sign-in starts.
        val args = includeArguments ?: return
        // Runs on every creation, so after a recreation the mode is set back to the one in the
        // arguments.
        viewModel.setSignUpMode(args.defaultUIOfSignInSingUp == SignInSignUpIncludeDefaultUIIdentifiers.SIGN_UP)
        // The method asked for starts only on the first creation, not again after a recreation.
        if (savedInstanceState == null) {
            when (args.signInMethod) {
                SignInSignUpIncludeSignInMethodIdentifiers.GOOGLE_SIGN_IN -> signInSignUpIncludeListener?.onGoogleSignIn()
                // E-mail sign-in is told whether to open as sign-up: a SIGN_UP default gives true,
                // and any other default gives false.
                SignInSignUpIncludeSignInMethodIdentifiers.EMAIL_SIGN_IN -> signInSignUpIncludeListener?.onEmailSignIn(
                    args.defaultUIOfSignInSingUp == SignInSignUpIncludeDefaultUIIdentifiers.SIGN_UP
                )
                SignInSignUpIncludeSignInMethodIdentifiers.NO_ACTION -> {}
            }
        }
    }

    /**
     * Builds a fresh ComposeView on each call; all texts come from view-model state, so the view
     * keeps no saved state of its own.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Each collectAsState with a property reference follows one field of the state, so
                // the texts and the mode update when the view model changes them.
                val title by viewModel.collectAsState(SignInSignUpIncludeUiState::title)
                val buttonText by viewModel.collectAsState(SignInSignUpIncludeUiState::buttonText)
                val bottomText by viewModel.collectAsState(SignInSignUpIncludeUiState::bottomText)
                val mode by viewModel.collectAsState(SignInSignUpIncludeUiState::mode)
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(16.dp))
                    Button(
                        onClick = { signInSignUpIncludeListener?.onGoogleSignIn() },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The Google label follows the mode directly, while the e-mail label comes
                        // from the view model's buttonText.
                        Text(
                            stringResource(
                                if (mode == SignMode.SIGN_UP) R.string.strSignUpWithGoogle else R.string.str_sign_in_with_google
                            )
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    // Passes the mode at tap time, so e-mail sign-in opens in the form the toggle
                    // currently shows.
                    Button(
                        onClick = { signInSignUpIncludeListener?.onEmailSignIn(mode == SignMode.SIGN_UP) },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(buttonText)
                    }
                    Spacer(Modifier.height(12.dp))
                    // Switches between sign-up and sign-in.
                    Text(
                        text = bottomText,
                        modifier = Modifier.clickable { viewModel.setSignUpMode(mode != SignMode.SIGN_UP) },
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

    /**
     * Left empty because the Compose content observes the view model itself; Mavericks calls
     * invalidate on state changes, and nothing here needs it.
     */
    override fun invalidate() {}

    /**
     * Hosts put the result into the fragment's arguments before adding the fragment; the key has
     * to match the one includeArguments reads.
     */
    companion object {
        /** The fragment arguments that carry [args] to the panel and its view model. */
        fun createArguments(args: IncludeArguments): Bundle = bundleOf("mavericks:arg" to args)
    }
}
