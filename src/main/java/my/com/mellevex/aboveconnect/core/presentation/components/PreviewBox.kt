package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.AppTheme

/**
 * Wrapper for @Preview functions: the app theme and a full-size box on the theme background, with
 * the content placed by alignment.
 */
@Composable
fun PreviewBox(
    alignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit
) {
    AppTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentAlignment = alignment
        ) {
            content()
        }
    }
}
