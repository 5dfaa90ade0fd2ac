/*
 * Shows the photo-gallery tile in the organiser token menu and opens the organiser photo gallery
 * screen when it is tapped. The tile reads the shared MutableState during composition, so it
 * redraws when that state changes. Content extends LazyGridItemScope, so the tile is placed only
 * as an item of a lazy grid.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.presentation.components.OrganiserTokenMenuButton

internal class PhotoGalleryMenuItem(
    private val navTo: (Screen, Boolean) -> Unit,
    private val state: MutableState<OrganiserTokenMenuState>
) {
    @Composable
    fun LazyGridItemScope.Content() {
        var text = stringResource(id = R.string.photo_gallery)
        var painter = painterResource(id = R.drawable.icon_gallery)
        var contentDesc = stringResource(id = R.string.gallery_icon_desc)

        // The tile is disabled while state has no event. Its status is pendingMap's entry under
        // the photo_gallery string id.
        OrganiserTokenMenuButton(
            icon = painter, 
            iconDescription = contentDesc,
            text = text, 
            enabled = state.value.event != null,
            status = state.value.pendingMap[R.string.photo_gallery]
        ) {
            // The event is read from state and turned into a JSON string at tap time. That string
            // is the only data handed to the gallery screen.
            navTo(Screen.OrganiserPhotoGalleryScreen(
                CommonUtils.toJsonString(state.value.event)
                ), false)
        }
    }
}
