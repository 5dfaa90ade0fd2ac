/*
 * Thin wrapper around Material 3 Text that exposes only the modifier, text, colour, font size and
 * weight.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Plain text with the colour, size and weight its callers set.
 */
@Composable
fun CustomText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal
) {
    // With TextUnit.Unspecified the size comes from the inherited text style. The Normal weight
    // default overrides any bolder weight in that style.
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight
    )
}
