/*
 * Holds composable lambdas for RowScope content slots, such as a Button's content. Each reads its
 * string resource when composed and styles it with the theme's bodyLarge. As object properties,
 * each lambda is created once and the same instance is reused.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

internal object ComposableSingletons {
    /**
     * uppercase() is locale-invariant, so the label is capitalised the same in every locale;
     * forgotPasswordLabel keeps the resource's own casing.
     */
    val loginWithEmailLabel: @Composable RowScope.() -> Unit = {
        Text(
            (stringResource(R.string.login_with_email).uppercase()),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    val forgotPasswordLabel: @Composable RowScope.() -> Unit = {
        Text(
            (stringResource(R.string.forgot_password)),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    val signUpWithEmailLabel: @Composable RowScope.() -> Unit = {
        Text(
            (stringResource(R.string.sign_up_with_email).uppercase()),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
