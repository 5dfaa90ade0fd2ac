/*
 * Lays out a full-screen page: a gradient strip the height of the status bar, then a header with
 * the title and back handling, then a body column that takes the remaining height and scrolls when
 * asked. The caller's alignment and arrangement apply only to that body column, not to the outer
 * one. The bottom system-bar inset pads the outer column so the body ends above the navigation
 * bar.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.PreviewLightDark
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient

/**
 * backIcon is handed to ScreenHeader unchanged as its action, so a null here means the header gets
 * no extra action.
 */
@Composable
fun ScreenBox(
    modifier: Modifier = Modifier,
    title: String,
    onBackPress: () -> Unit,
    scrollable: Boolean = true,
    backIcon: Pair<Painter, () -> Unit>? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit
){
    // The top inset sizes the gradient strip and the bottom inset pads the outer column, so both
    // bars are accounted for.
    val paddingSystem = WindowInsets.systemBars.asPaddingValues()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                bottom = paddingSystem.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // Paints the status bar area with the header gradient
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerGradient)
                .height(paddingSystem.calculateTopPadding())
        )
        ScreenHeader(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            action = backIcon,
            onBackPress = onBackPress
        )
        val scrollModifier = if (scrollable) {
            Modifier.verticalScroll(rememberScrollState())
        } else { Modifier }
        // weight(1f) limits the body to the height left after the strip and header, which gives
        // verticalScroll a bounded viewport to scroll within.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .then(scrollModifier),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ){
            content()
        }
    }
}

@Composable
@PreviewLightDark
private fun Preview() {
    PreviewBox(Alignment.Center) {
        // Only required arguments are set, so the preview shows the defaults: scrolling on and no
        // back icon.
        ScreenBox(
            title = "Above Connect",
            onBackPress = {},
            content = {}
        )
    }
}
