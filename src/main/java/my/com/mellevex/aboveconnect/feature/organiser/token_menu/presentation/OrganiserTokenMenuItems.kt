package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import my.com.mellevex.aboveconnect.core.util.Screen

// The rows and cells of the organiser token menu, each drawn by the piece beside it.

// Event name, tagline, setup progress and the publishing switch
@Composable
internal fun LazyGridItemScope.organiserMenuDetailsItem(
    state: MutableState<OrganiserTokenMenuState>,
    viewModel: OrganiserTokenMenuViewModel
) = with(OrganiserTokenMenuDetailsItem(stateDelegate = state, viewModel = viewModel)) { invoke() }

// Gap under the details row
@Composable
internal fun LazyGridItemScope.organiserMenuDetailsGap() =
    ComposableSingletonsOrganiserTokenMenuScreen.gridSpacer(this)

// Event setting
@Composable
internal fun LazyGridItemScope.organiserMenuEventSettingItem(
    navTo: (Screen, Boolean) -> Unit,
    state: MutableState<OrganiserTokenMenuState>
) = with(EventSettingMenuItem(navTo = navTo, state = state)) { Content() }

// Organisation setting
@Composable
internal fun LazyGridItemScope.organiserMenuOrganisationSettingItem(
    navTo: (Screen, Boolean) -> Unit,
    state: MutableState<OrganiserTokenMenuState>
) = with(OrganisationSettingMenuItem(navTo = navTo, state = state)) { Content() }

// Photo gallery
@Composable
internal fun LazyGridItemScope.organiserMenuPhotoGalleryItem(
    navTo: (Screen, Boolean) -> Unit,
    state: MutableState<OrganiserTokenMenuState>
) = with(PhotoGalleryMenuItem(navTo = navTo, state = state)) { Content() }

// Purchase plan (token quota)
@Composable
internal fun LazyGridItemScope.organiserMenuTokenQuotaItem(
    navTo: (Screen, Boolean) -> Unit,
    state: MutableState<OrganiserTokenMenuState>
) = with(TokenQuotaMenuItem(navTo = navTo, state = state)) { Content() }

// Manage distributors
@Composable
internal fun LazyGridItemScope.organiserMenuDistributorItem(
    navTo: (Screen, Boolean) -> Unit,
    state: MutableState<OrganiserTokenMenuState>
) = OrganiserTokenMenuDistributorItem(navTo = navTo, state = state)(this)

// Manage merchants
@Composable
internal fun LazyGridItemScope.organiserMenuMerchantItem(
    navTo: (Screen, Boolean) -> Unit,
    state: MutableState<OrganiserTokenMenuState>
) = OrganiserTokenMenuMerchantItem(navTo = navTo, state = state)(this)

// Transfer token
@Composable
internal fun LazyGridItemScope.organiserMenuTransferTokenItem(
    navTo: (Screen, Boolean) -> Unit,
    state: MutableState<OrganiserTokenMenuState>
) = with(TransferTokenMenuItem(navTo = navTo, state = state)) { Content() }

// Token history
@Composable
internal fun LazyGridItemScope.organiserMenuTokenHistoryItem(
    navTo: (Screen, Boolean) -> Unit,
    state: MutableState<OrganiserTokenMenuState>
) = OrganiserTokenMenuItemContent(navTo = navTo, stateDelegate = state)

// Reports
@Composable
internal fun LazyGridItemScope.organiserMenuReportItem(
    navTo: (Screen, Boolean) -> Unit,
    context: Context,
    state: MutableState<OrganiserTokenMenuState>
) = OrganiserTokenMenuReportItem(navTo = navTo, context = context, state = state)(this)

// Screen preview with an empty event
@Composable
internal fun organiserMenuPreview() =
    ComposableSingletonsOrganiserTokenMenuScreen.previewContent()

// One placeholder in the stage row while there are no stages; the placeholder ignores its index.
@Composable
internal fun LazyItemScope.PlaceholderItemContent() =
    ComposableSingletonsOrganiserTokenMenuScreen.stagePlaceholderItem(this, 0)

// One stage name in the stage row
@Composable
internal fun LazyItemScope.StepItemContent(
    steps: List<String>,
    index: Int
) = OrganiserTokenMenuItemContent(items = steps)(this, index)
