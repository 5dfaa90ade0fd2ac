/*
 * Shows an event's photo gallery to an organiser and lets them add photos with the camera or an
 * image picker, or pick options for an existing photo by long-pressing it. User actions go to the
 * view model as OrganiserPhotoGalleryEvent values through onEvent. The view model replies on its
 * channel with ResultEvent values, which the LaunchedEffect turns into snackbars, navigation, a
 * camera permission request or the launch of the camera or the picker. Flags in the view model
 * state decide which dialogs show, whether the screen is blurred under the loading overlay, and
 * whether photos can be added or changed. The camera branch reads state.photoUri when LaunchCamera
 * arrives, so that Uri must already be in state by then.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PermissionDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenHeader
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.headerGradient
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.components.PhotoCard
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.dialogs.AddPhotoOptionDialogContent
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.presentation.dialogs.ModifyPhotoOptionDialogContent

/**
 * The view model comes from Hilt by default. eventJson is passed unchanged to every LoadEvent, and
 * navTo takes a destination and a Boolean that this screen sets to true only for the login
 * redirect.
 */
@Composable
fun OrganiserPhotoGalleryScreen(
    viewModel: OrganiserPhotoGalleryViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {

    // The same context goes into the permission, camera and picker events, turns UiText messages
    // into strings, keys the LaunchedEffect, and is cast to Activity for the rationale check.
    val context = LocalContext.current

    // Reading through the delegate gives the current value each time, so both the composition and
    // the collector below see fresh state.
    val state by viewModel.state
    // Top padding sizes the gradient strip behind the status bar, and bottom padding keeps the
    // column clear of the navigation bar.
    val systemBarInsets = WindowInsets.systemBars.asPaddingValues()

    // Only forwards the grant result with the context; the view model decides whether to show the
    // permission dialog or go on to the camera.
    val permissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onEvent(OrganiserPhotoGalleryEvent.OnPermissionResult(isGranted, context))
        }

    // The settings result is ignored. On return the permission is requested again, so a grant made
    // in settings reaches OnPermissionResult like any other answer.
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }

    // TakePicture writes into the Uri given at launch and only reports success. The view model
    // then reads the photo through OnCameraCapture, and a false result sends OnCancel.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success)
                viewModel.onEvent(OrganiserPhotoGalleryEvent.OnCameraCapture(context))
            else
                viewModel.onEvent(OrganiserPhotoGalleryEvent.OnCancel)
        }

    // The picker returns null when the user backs out, and that null goes to OnImageChosen
    // unchanged.
    val albumLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            viewModel.onEvent(OrganiserPhotoGalleryEvent.OnImageChosen(uri, context))
        }


    // LoadEvent is sent before collecting because collect suspends for as long as the effect runs.
    // Code placed after it would not run while the screen is shown.
    LaunchedEffect(context) {
        viewModel.onEvent(OrganiserPhotoGalleryEvent.LoadEvent(eventJson))

        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserPhotoGalleryViewModel.ResultEvent.ShowSnackbar -> {
                    // Messages arrive as UiText and are resolved here because resolving needs a
                    // context.
                    viewModel.showSnackbar(event.message.asString(context))
                }

                is OrganiserPhotoGalleryViewModel.ResultEvent.SessionExpired -> {
                    // Shows the message first, then replaces the screen with login, passing true
                    // as the Boolean.
                    viewModel.showSnackbar(event.message.asString(context))
                    navTo(Screen.LoginScreen, true)
                }


                is OrganiserPhotoGalleryViewModel.ResultEvent.FetchPermission -> {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }

                is OrganiserPhotoGalleryViewModel.ResultEvent.SubmitSuccess -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // Reloading with the same eventJson refreshes the list, so a photo added or
                    // removed shows up without leaving the screen.
                    viewModel.onEvent(OrganiserPhotoGalleryEvent.LoadEvent(eventJson))

                }

                is OrganiserPhotoGalleryViewModel.ResultEvent.LaunchCamera -> state.photoUri?.let { cameraLauncher.launch(it) }

                is OrganiserPhotoGalleryViewModel.ResultEvent.LaunchPhotoGallery -> {
                    // The LaunchCamera branch above does nothing when state.photoUri is null.
                    // ImageOnly limits the picker to images, with no video.
                    albumLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }

        }
    }


    // The flag comes from the view model, which sets it in response to OnPermissionResult.
    if (state.isPermissionDialogVisible) {
        val activity = (context as Activity)
        // A false rationale flag is read as permanently declined, so the dialog offers the
        // settings route instead of asking again.
        val isPermanentlyDeclined =
            !activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

        // OK hides the dialog before asking again, so it does not stay on top of the system
        // prompt. Settings opens this app's details page, and settingsLauncher asks again on
        // return.
        PermissionDialog(
            permission = Manifest.permission.CAMERA,
            isPermanentlyDeclined = isPermanentlyDeclined,
            onDismiss = { viewModel.onEvent(OrganiserPhotoGalleryEvent.DismissPermissionDialog) },
            onOkClick = {
                viewModel.onEvent(OrganiserPhotoGalleryEvent.DismissPermissionDialog)
                permissionLauncher.launch(Manifest.permission.CAMERA)
            },
            onGoToSettingsClick = {
                settingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }
        )
    }

    if (state.isDialogVisible) {

        PopupDialog(
            dismissText = stringResource(id = R.string.cancel),
            onDismiss = { viewModel.onEvent(OrganiserPhotoGalleryEvent.OnShowDialog(false)) }
        ) {


            // The same popup serves two flows. isSelectionMode chooses the options for an existing
            // photo over the add-photo options.
            if (state.isSelectionMode)
                ModifyPhotoOptionDialogContent(
                    onMarkClick = { viewModel.onEvent(OrganiserPhotoGalleryEvent.OnMarkPhoto) },
                    onRemoveClick = { viewModel.onEvent(OrganiserPhotoGalleryEvent.OnRemovePhoto) }
                )
            else
                AddPhotoOptionDialogContent(
                    onCameraClick = { viewModel.onEvent(OrganiserPhotoGalleryEvent.OnCameraClick) },
                    onPhotoLibraryClick = { viewModel.onEvent(OrganiserPhotoGalleryEvent.OnGalleryClick) },
                )
        }
    }



    // While isSubmitting is true the whole column is blurred and the Loading overlay emitted after
    // it is visible.
    Column(
        modifier = Modifier
            .blur(
                if (state.isSubmitting) blur
                else unBlur
            )
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = systemBarInsets.calculateBottomPadding())
    ) {

        // Empty strip as tall as the status bar, so the header gradient runs up under it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerGradient)
                .height(systemBarInsets.calculateTopPadding())
        )

        ScreenHeader(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.photo_gallery),
            onBackPress = popBackStack
        )

        // The empty message shows only when the list is empty and loading is over. For example,
        // isLoading true with an empty list gives false, so the grid shows placeholders instead of
        // "no photo".
        AnimatedContent(
            targetState = state.photoUrlList.isEmpty() && !state.isLoading,
            modifier = Modifier
                .weight(1f)
        ) { isEmpty ->

            if (!isEmpty) {

                // With three fixed columns, the 21 placeholders make seven rows of skeleton cards.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(sidePaddingSmall),
                    verticalArrangement = Arrangement.spacedBy(spaceSmall),
                    horizontalArrangement = Arrangement.spacedBy(spaceSmall),
                ) {
                    // Placeholder cards while the photos load
                    if (state.isLoading)
                        // Placeholders get a null url and no-op click handlers, so they cannot
                        // open or change anything.
                        items(21) {
                            PhotoCard(
                                Modifier.fillMaxSize(),
                                null,
                                {},
                                {}
                            )
                        }
                    else
                        items(state.photoUrlList) { url ->

                            PhotoCard(
                                modifier = Modifier.fillMaxSize(),
                                url = url,
                                onClick = { navTo(Screen.PhotoScreen(url), false) },
                                onLongClick = {
                                    if (!state.isExpired)
                                        viewModel.onEvent(
                                            OrganiserPhotoGalleryEvent.OnPhotoLongClick(url)
                                        )
                                }
                            )

                        }


                }

            } else {

                // Centred text shown once a finished load has returned no photos.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(sidePadding),
                    contentAlignment = Alignment.Center
                ) {

                    Text(
                        text = stringResource(R.string.no_photo),
                        color = quinaryGreyColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )

                }

            }

        }

        // When isExpired is true the hint and add button are hidden and long-press in the grid
        // does nothing, so only viewing remains. The Spacer keeps the same bottom gap.
        if (!state.isExpired) {


            Text(
                text = stringResource(R.string.long_press_photo),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding,
                        vertical = spaceMedium
                    ),
                color = quinaryGreyColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )



            // Opens the shared popup. Whether it shows add or modify options depends on
            // isSelectionMode in state.
            Button(
                onClick = { viewModel.onEvent(OrganiserPhotoGalleryEvent.OnShowDialog(true)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding)
                    .padding(bottom = spaceMedium),
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {

                Text(text = stringResource(R.string.add_photo))

            }


        } else
            Spacer(modifier = Modifier.height(spaceMedium))

    }

    // Emitted after the column so it is laid out over the blurred content while a submit is in
    // progress.
    Loading(visible = state.isSubmitting)

}

/**
 * Renders the screen inside PreviewBox with no-op callbacks and the default view model argument.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox {
        OrganiserPhotoGalleryScreen(
            eventJson = "none",
            popBackStack = {},
            navTo = { _, _ -> }
        )

    }
}
