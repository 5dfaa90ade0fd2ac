/*
 * Shows a string, or a skeleton placeholder while the string is null, animating between the two
 * with AnimatedContent. The preview drives that switch by supplying the text after a delay.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding

@Composable
fun DataText(
    modifier: Modifier = Modifier,
    text: String? = null,
    color: Color = MaterialTheme.colorScheme.onSurface,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = LocalTextStyle.current,
) {
    val density = LocalDensity.current
    // A sample text sets the skeleton's size while the text is loading
    val textMeasurer: TextMeasurer = rememberTextMeasurer()
    // Measured again on every recomposition with the caller's style, so the skeleton is one line
    // high in that style and as wide as the sample, whatever the real text's length.
    val textLayoutResult = textMeasurer.measure("Hello World!", style)
    // Keeps the last loaded text so outgoing content can still show it while it animates out.
    val lastText = remember { mutableStateOf(text) }
    // Only non-null values are written, so when text later turns null the previous string stays in
    // lastText instead of being cleared.
    if (text != null) lastText.value = text

    // The target is a Boolean, so swapping one loaded string for another does not animate; only
    // changes between null and non-null do.
    AnimatedContent(
        targetState = text == null,
        modifier = modifier
    ) { isLoading ->
        if (isLoading) {
            // Measured sizes are in pixels, so they are converted to dp through the current
            // density.
            Skeleton(
                modifier = Modifier
                    .width(with(density) { textLayoutResult.size.width.toDp() })
                    .height(with(density) { textLayoutResult.size.height.toDp() })
            )
        } else {
            // The empty fallback only satisfies the nullable type.
            Text(
                text = lastText.value ?: "",
                color = color,
                fontWeight = fontWeight,
                textAlign = textAlign,
                style = style
            )
        }
    }
}

@Composable
private fun Preview() {
    var textValue by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        // Keeps the skeleton on screen for 10000 ms before the text arrives.
        delay(10000)

        textValue = "Loaded Text"
    }

    PreviewBox(Alignment.Center) {
        DataText(
            modifier = Modifier.padding(
                horizontal = sidePadding
            ),
            text = textValue,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
