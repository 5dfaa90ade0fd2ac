/*
 * Wraps Compose content in MaterialTheme with a fixed light color scheme built from the theme
 * colors, and defines a title text style.
 */
package my.com.mellevex.aboveconnect.core.presentation.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Only primary, secondary and background are set; other roles keep the lightColorScheme defaults.
 */
private val LightColorScheme = lightColorScheme(
    primary = PrimaryColor,
    secondary = SecondaryColor,
    background = BackgroundColor
)

// Title text of option rows in dialogs
val AacBaseTextStyleTitle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp
)

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    // Typography and shapes are not passed, so MaterialTheme defaults apply.
    MaterialTheme(
        colorScheme = LightColorScheme,
        content = content
    )
}
