/*
 * Shows the organiser's menu for one event. It draws a gradient strip behind the status bar, a
 * title bar with a back action, and a three-column grid: a full-width details row, a full-width
 * gap, then nine menu tiles. On first composition it sends the event JSON to the view model as a
 * LoadEvent, then collects the view model's channel and passes each result to
 * collectResultOrganiserMenu together with navTo. Every tile reads the same state, and most tiles
 * navigate through navTo.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenHeader
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * eventJson may be null. It is passed on unchanged in LoadEvent, so the view model decides what a
 * missing event means.
 */
@Composable
fun OrganiserTokenMenuScreen (
    viewModel: OrganiserTokenMenuViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.state
    val statusBarPadding = WindowInsets.systemBars.asPaddingValues()
    // Keyed on context, so the effect restarts only if the context changes, which sends LoadEvent
    // again. The event is sent before collect because collect suspends until the channel closes,
    // so any code after it would not run.
    LaunchedEffect(context) {
        viewModel.onEvent(OrganiserTokenMenuEvent.LoadEvent(json = eventJson))
        viewModel.channel.collect { collectResultOrganiserMenu(context = context, onResult = it, navTo = navTo, model = viewModel) }
    }

    // Bottom padding equals the system-bar bottom inset, which keeps the grid above the navigation
    // bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = statusBarPadding.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Its height is the top system-bar inset, so the header gradient fills the area behind the
        // status bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = headerGradient)
                .height(statusBarPadding.calculateTopPadding())
        )
        ScreenHeader(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.organiser_menu),
            onBackPress = popBackStack
        )
        // weight(1f) gives the grid whatever height is left below the header, and the grid scrolls
        // inside that space.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // A span of 3 fills a whole row of the three-column grid. Only this row also receives
            // the view model.
            item(span = { GridItemSpan(3) }, content = { organiserMenuDetailsItem(state, viewModel) })
            item(span = { GridItemSpan(3) }, content = { organiserMenuDetailsGap() })
            // The nine single-cell tiles fill three rows of three, in the order listed.
            item { organiserMenuEventSettingItem(navTo, state) }
            item { organiserMenuOrganisationSettingItem(navTo, state) }
            item { organiserMenuPhotoGalleryItem(navTo, state) }
            item { organiserMenuTokenQuotaItem(navTo, state) }
            item { organiserMenuDistributorItem(navTo, state) }
            item { organiserMenuMerchantItem(navTo, state) }
            item { organiserMenuTransferTokenItem(navTo, state) }
            item { organiserMenuTokenHistoryItem(navTo, state) }
            // The report tile is the only tile that also receives the context.
            item { organiserMenuReportItem(navTo, context, state) }
        }
    }
}

@Preview
@Composable
private fun Preview(){
    PreviewBox(content = { organiserMenuPreview() })
}
