/*
 * Lays out a full-screen page with a gradient strip under the status bar, a titled header with a
 * back action, and a lazily built list that fills the remaining height. The system bar insets are
 * read once and used in two places: the top inset sizes the gradient strip, and the bottom inset
 * pads the whole column so the list ends above the navigation bar.
 */
package my.com.mellevex.aboveconnect.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient

@Composable
fun LazyScreenBox(
    modifier: Modifier = Modifier,
    title: String,
    onBackPress: () -> Unit,
    content: LazyListScope.() -> Unit
) {
    val systemBarPadding = WindowInsets.systemBars.asPaddingValues()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(bottom = systemBarPadding.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Painting headerGradient in a box exactly as tall as the top inset makes the header
        // colour continue behind the status bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerGradient)
                .height(systemBarPadding.calculateTopPadding())
        )
        ScreenHeader(
            title = title,
            onBackPress = onBackPress,
            modifier = Modifier.fillMaxWidth()
        )
        // weight(1f) gives the list all the height left after the strip and header, so those two
        // stay fixed while only the list scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            content = content
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Renders the screen with an empty list, showing the header and inset layout on their own.
    PreviewBox(
        Alignment.Center
    ) {
        LazyScreenBox(
            title = "title",
            onBackPress = {}
        ) {
        }
    }
}
