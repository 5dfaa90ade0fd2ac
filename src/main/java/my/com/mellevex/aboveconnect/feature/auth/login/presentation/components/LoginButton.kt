/*
 * Draws a tappable icon with a text caption centered beneath it. Only the 60 dp icon area reacts
 * to taps and calls onClick; the caption is not clickable.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.AppTheme

@Composable
fun LoginButton(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    label: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(60.dp),
        ) {
            Icon(
                painter = painterResource(resId),
                contentDescription = stringResource(R.string.login_icon_desc),
                modifier = Modifier.fillMaxSize(),
                tint = Color.Unspecified
            )
        }

        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Design-time preview with a sample drawable, a label and a click handler that does nothing.
 */
@DefaultPreviews
@Composable
private fun Preview() {
    AppTheme {
        LoginButton(
            resId = R.drawable.google_ic,
            label = "Google",
            onClick = {}
        )
    }
}
