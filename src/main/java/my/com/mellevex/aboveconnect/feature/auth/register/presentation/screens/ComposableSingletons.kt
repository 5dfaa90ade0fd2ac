package my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

/**
 * Each label lambda is created once here and shared by every use, instead of a new lambda per
 * call. Not named ComposableSingletons: the Compose compiler writes ComposableSingletons$<File>Kt
 * classes of its own in this package.
 */
internal object ComposableSingletonsRegister {
    // region ===== UserInfoScreen =====================================================================
    internal object UserInfoScreenKt {
        /**
         * Needs a RowScope receiver, so it only fits Row-based content slots such as a button's.
         * uppercase() applies root-locale rules, so the translated string resource may stay mixed
         * case.
         */
        internal val nextButtonLabel: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.next).uppercase(),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
    // endregion ===== UserInfoScreen =====================================================================

    // region ===== AccountInfoScreen ==================================================================
    internal object AccountInfoScreenKt {
        /**
         * Same pattern as the user-info label, with the sign-up confirmation text.
         */
        internal val confirmSignUpLabel: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.confirm_sign_up).uppercase(),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
    // endregion ===== AccountInfoScreen ==================================================================

    // region ===== RegisterSuccessScreen ==============================================================
    internal object RegisterSuccessScreenKt {
        /**
         * Same pattern again, with the proceed text.
         */
        internal val proceedButtonLabel: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.proceed).uppercase(),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
    // endregion ===== RegisterSuccessScreen ==============================================================
}
