/*
 * Draws a screen's top app bar: a centered bold title, a back button on the leading side and an
 * optional trailing action button, all over a gradient background. The caller supplies the title,
 * the back handler and, if wanted, an action icon with its click handler. A preview shows the
 * header with only a title.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * The back button is always shown and calls onBackPress. Passing null for action leaves the
 * trailing slot empty. The background is chained onto the caller's modifier, so the caller's
 * modifiers are applied before the gradient.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenHeader(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = MaterialTheme.colorScheme.onSurface,
    action: Pair<Painter, () -> Unit>? = null,
    onBackPress: () -> Unit
) {
    // Zero window insets stop the bar from adding status-bar padding, so the caller handles
    // insets. The transparent container is needed because an opaque container color would cover
    // the gradient set through the modifier.
    CenterAlignedTopAppBar(
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        ),
        title = {
            Text(
                text = title,
                color = titleColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        },
        modifier = modifier.background(
            brush = headerGradient
        ),
        navigationIcon = {
            IconButton(
                onClick = onBackPress,
                modifier = Modifier
                    .padding(start = spaceMedium)
                    .size(30.dp),
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(
                            R.string.back_icon_desc
                        )
                    )
                }
            )
        },
        actions = {
            action?.let {
                // The action button mirrors the back button: 30dp in size, with spaceMedium
                // padding on its outer (end) side. The Pair's first value supplies the icon and
                // its second value is the click handler.
                IconButton(
                    onClick = action.second,
                    modifier = Modifier
                        .padding(end = spaceMedium)
                        .size(30.dp),
                    content = {
                        Icon(
                            painter = action.first,
                            contentDescription = stringResource(
                                R.string.back_icon_desc
                            )
                        )
                    }
                )
            }
        }
    )
}

@Preview
@Composable
private fun Preview() {
    // With no action and a no-op back handler, the preview shows the title and back arrow only,
    // centered in the box.
    PreviewBox(
        alignment = Alignment.Center,
        content = {
            ScreenHeader(
                title = "Test",
                onBackPress = {}
            )
        }
    )
}
