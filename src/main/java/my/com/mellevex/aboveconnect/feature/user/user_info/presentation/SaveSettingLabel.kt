/*
 * Renders the save-setting string resource in upper case with the theme's bodyLarge text style.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R

/**
 * Declared as a RowScope extension, so it can only be called inside a Row-like layout's content
 * lambda.
 */
@Composable
fun RowScope.SaveSettingLabel() {
    Text(
        text = stringResource(R.string.save_setting).uppercase(),
        style = MaterialTheme.typography.bodyLarge
    )
}
