/*
 * Shows the user's profile screen: it connects a ProfileViewModel, a navigation helper and Android
 * activity-result launchers, then draws the view model's state through Content. ProfileScreen
 * registers launchers for permission requests, app settings, camera capture and media picking, and
 * each one forwards its result to the view model as a ProfileEvent. A LaunchedEffect sends
 * LoadData and then collects the view model's channel with a ProfileScreenResultCollector, which
 * is handed the same launchers, navigation helper and state. Click handlers are bundled into one
 * InputEvent and supplied through LocalEvents, so Content takes only state as a parameter and
 * reads its callbacks from the composition local.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.UserType
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PermissionDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ProfilePhoto
import my.com.mellevex.aboveconnect.core.presentation.components.QRCard
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.quinaryGreyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePaddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur as blurRadius
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.API_URL
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.user.profile.presentation.components.ProfileCard

/**
 * There is no default value: reading LocalEvents.current outside a CompositionLocalProvider throws
 * with this message, so Content only works under ProfileScreen or Preview, which both provide an
 * InputEvent.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
fun ProfileScreen(
    model: ProfileViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current

    // The delegated read unwraps the view model's State, so this composable recomposes whenever
    // the view model replaces its state value.
    val state by model.state
    // The boolean grant result is passed on with the context, so the view model decides what a
    // grant or a denial leads to.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {
            model.onEvent(ProfileEvent.OnPermissionResult(it, context))
        }
    )
    // The result from the settings page is ignored: on return, the permission in state.permission
    // is always requested again, so a change made in settings comes back through
    // permissionLauncher and OnPermissionResult.
    val settingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            permissionLauncher.launch(state.permission)
        }
    )
    // TakePicture only reports success or failure, not the image, so on success the view model is
    // given the context to read the capture itself; a failed or cancelled capture becomes
    // OnCancel.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { isSuccess ->
            if (isSuccess) {
                model.onEvent(ProfileEvent.OnCameraCapture(context))
            } else {
                model.onEvent(ProfileEvent.OnCancel)
            }
        }
    )

    // PickVisualMedia hands back a nullable Uri, which is null when the picker is closed without a
    // choice; that value is passed to OnImageChosen unchanged.
    val albumLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia(),
            onResult = {
                model.onEvent(ProfileEvent.OnImageChosen(it, context))
            }
        )

    // The effect is keyed on context, so a new context cancels this coroutine and starts it again,
    // which sends LoadData a second time and subscribes to the channel afresh.
    LaunchedEffect(context) {
        model.onEvent(ProfileEvent.LoadData)

        // collect suspends for as long as the effect lives; the collector gets model.state, the
        // State holder rather than the unwrapped value, so it can read the state as it is when
        // each result arrives.
        model.channel.collect(
            ProfileScreenResultCollector<Unit>(
                viewModel = model,
                context = context,
                navUtils = utils,
                permissionResultLauncher = permissionLauncher,
                cameraLauncher = cameraLauncher,
                albumLauncher = albumLauncher,
                state = model.state,
            )
        )
    }

    // A new InputEvent is built on every recomposition, but each callback in it is remembered
    // against the values it captures, so a callback keeps the same instance until one of its keys
    // changes.
    val event = InputEvent(
        onBackClick = remember(utils) { utils::popBackStack },
        onProfilePictureClick = remember(model) {
            {
                // This only raises the dialog flag; the camera and library launchers are started
                // later, from the options inside the photo dialog.
                model.onEvent(ProfileEvent.OnShowPhotoDialog(true))
            }
        },
        onUserInfoClick = remember(utils) {
            { utils.navigateTo(Screen.UserSettingScreen) }
        },
        onAccountInfoClick = remember(utils) {
            { utils.navigateTo(Screen.AccountSettingScreen) }
        },
        onHistoryClick = remember(utils) {
            { utils.navigateTo(Screen.HistoryScreen) }
        },

        onOrganiserMenuClick = remember(utils) {
            { utils.navigateTo(Screen.SelectEventScreen(UserType.ORGANISER)) }
        },


        onDistributorMenuClick = remember(utils) {
            { utils.navigateTo(Screen.SelectEventScreen(UserType.DISTRIBUTOR)) }
        },

        onMerchantMenuClick = remember(utils) {
            { utils.navigateTo(Screen.SelectEventScreen(UserType.MERCHANT)) }
        },
        onAboutAppClick = remember (utils,context){
            {
                // The title is read from resources at click time, which is why context is a
                // remember key; the page address is API_URL followed by the page name.
                utils.navigateTo(Screen.WebView(
                    title = context.getString(R.string.about_app),
                    url = "${API_URL}html_about_app.php"
                ))
            }
        },
        onShareAppClick = remember(model, context) {
            { model.onEvent(ProfileEvent.OnShareApp(context)) }
        },
        onLogoutClick = remember(model) {
            { model.onEvent(ProfileEvent.OnShowLogoutDialog(true)) }
        },
        onLogoutDismiss = remember(model) {
            { model.onEvent(ProfileEvent.OnShowLogoutDialog(false)) }
        },
        onLogoutConfirm = remember(model) {
            {
                // The dialog is hidden before the logout event is sent, so it is already gone
                // whatever the logout leads to.
                model.onEvent(ProfileEvent.OnShowLogoutDialog(false))
                model.onEvent(ProfileEvent.OnLogoutClick)
            }
        },
        onPermissionDismiss = remember(model) {
            { model.onEvent(ProfileEvent.DismissPermissionDialog) }
        },
        onPermissionOkClick = remember(model, permissionLauncher, state) {
            {
                // state is one of the remember keys, so this lambda is rebuilt on every state
                // change and launches the permission held by the latest state.
                model.onEvent(ProfileEvent.DismissPermissionDialog)
                permissionLauncher.launch(state.permission)
            }
        },
        onPermissionGoToSettingsClick = remember(context, settingsLauncher) {
            {
                // The package Uri opens this app's own details page in system settings;
                // settingsLauncher's result then requests the permission again.
                settingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
        },
        onPhotoDismiss = remember(model) {
            { model.onEvent(ProfileEvent.OnShowPhotoDialog(false)) }
        },
        onCameraClick = remember(model) {
            { model.onEvent(ProfileEvent.OnCameraClick) }
        },
        onPhotoLibraryClick = remember(model) {
            { model.onEvent(ProfileEvent.OnGalleryClick) }
        },
        onUploadClick = remember(model) {
            { model.onEvent(ProfileEvent.OnUploadPhoto) }
        },
        onRemoveClick = remember(model) {
            { model.onEvent(ProfileEvent.OnRemovePhoto) }
        },
        onQRCodeClick = remember(model) {
            { model.onEvent(ProfileEvent.OnShowQRCodeDialog(true)) }
        },
        onQRCodeDismiss = remember(model) {
            { model.onEvent(ProfileEvent.OnShowQRCodeDialog(false)) }
        }
    )

    // Every composable inside this block, Content included, reads the same InputEvent from
    // LocalEvents.
    CompositionLocalProvider(
        LocalEvents provides event
    ) {
        Content(state = state)
    }
}

/**
 * Draws the dialogs chosen by the state flags ahead of the main screen body; every user action
 * goes through the InputEvent taken from LocalEvents.
 */
@Composable
internal fun Content(
    state: ProfileState
) {
    val context = LocalContext.current
    val event = LocalEvents.current

    // Dismissing and confirming both call onQRCodeDismiss, so the close button and an outside
    // dismiss both just hide the dialog.
    if (state.isQRCodeDialogVisible) {
        PopupDialog(
            confirmText = stringResource(R.string.close),
            onDismiss = event.onQRCodeDismiss,
            onConfirm = event.onQRCodeDismiss,
            backgroundColor = MaterialTheme.colorScheme.background
        ) {
            QRCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spaceMedium),
                url = state.qrCode
            )
        }
    }

    // Cancel only hides the dialog, while confirm goes through onLogoutConfirm, which hides it and
    // then sends OnLogoutClick.
    if (state.isLogoutDialogVisible) {
        PopupDialog(
            dismissText = stringResource(R.string.cancel),
            onDismiss = event.onLogoutDismiss,
            onConfirm = event.onLogoutConfirm,
            confirmText = stringResource(R.string.logout),
            content = {
                Text(
                    text = stringResource(R.string.logout_confirmation),
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
        )
    }

    if (state.isPermissionDialogVisible) {
        // LocalContext must be an Activity here for the cast to succeed; the dialog treats the
        // permission as permanently declined whenever the system would not show a rationale for
        // state.permission.
        PermissionDialog(
            permission = state.permission,
            isPermanentlyDeclined = !(context as Activity)
                .shouldShowRequestPermissionRationale(
                    state.permission
                ),
            onDismiss = event.onPermissionDismiss,
            onOkClick = event.onPermissionOkClick,
            onGoToSettingsClick = event.onPermissionGoToSettingsClick
        )
    }

    if (state.showPhotoDialog) {
        // The photo dialog switches between the pick-source options (camera or photo library) and
        // the update or remove options for the current photo.
        AnimatedContent(
            targetState = state.showUploadPhoto
        ) {
            // ProfilePhotoOptionsDialog(event) gives back a function that is called with this
            // AnimatedContent scope and the target flag, so the content animates each time
            // showUploadPhoto changes.
            ProfilePhotoOptionsDialog(event)(this, it)
        }
    }

    // The whole screen body is blurred while isUploading is true and drawn sharp otherwise; the
    // same flag drives the Loading overlay below.
    ScreenBox(
        modifier = Modifier.blur(if (state.isUploading) blurRadius else unBlur),
        title = stringResource(R.string.profile),
        onBackPress = event.onBackClick,
    ) {
        // The header row lays out the photo, then the name and mobile number, then the QR button
        // when a QR code exists.
        Spacer(modifier = Modifier.height(spaceMedium))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePaddingSmall),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The photo dialog opens whether or not a photo has been set
            ProfilePhoto(
                modifier = Modifier.size(80.dp),
                photo = state.photoUrl,
                onClick = remember(state, event) { {
                    // Because state is a remember key, this click lambda is rebuilt on each state
                    // change, although it only calls the InputEvent handler.
                    event.onProfilePictureClick()
                } }
            )

            // weight(1f) gives the name and number column whatever width is left after the 80 dp
            // photo and the QR button.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DataText(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.name,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                DataText(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.mobileNo,
                    color = quinaryGreyColor,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // Hidden while there is no QR code; the button opens the QR code dialog.
            AnimatedVisibility(visible = !state.qrCode.isNullOrEmpty()) {
                // QrCodeButton(event) gives back a function that is called with this
                // AnimatedVisibility scope, so the button fades in and out with the visibility
                // flag.
                QrCodeButton(event)(this)
            }
        }
        // Spacers of spaceExtraLarge separate the cards into groups: personal settings and
        // history, role menus, app information, and logout.
        Spacer(modifier = Modifier.height(spaceExtraLarge))
        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.icon_info),
            iconDescription = stringResource(R.string.info_icon_desc),
            text = stringResource(R.string.user_info),
            onClick = event.onUserInfoClick
        )
        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.icon_account),
            iconDescription = stringResource(R.string.user_icon_desc),
            text = stringResource(R.string.account_info),
            onClick = event.onAccountInfoClick
        )
        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.icon_history),
            iconDescription = stringResource(R.string.history_icon_desc),
            text = stringResource(R.string.history),
            onClick = event.onHistoryClick
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))
        // The organiser, distributor and merchant cards all lead to SelectEventScreen; they differ
        // only in the UserType their click handlers pass.
        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.icon_calendar),
            iconDescription = stringResource(R.string.calendar_icon_desc),
            text = stringResource(R.string.organiser_menu),
            onClick = event.onOrganiserMenuClick
        )

        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.icon_card),
            iconDescription = stringResource(R.string.badge_icon_desc),
            text = stringResource(R.string.distributor_menu),
            onClick = event.onDistributorMenuClick
        )

        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.icon_store),
            iconDescription = stringResource(R.string.store_icon_desc),
            text = stringResource(R.string.merchant_menu),
            onClick = event.onMerchantMenuClick
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))
        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.icon_info),
            iconDescription = stringResource(R.string.info_icon_desc),
            text = stringResource(R.string.about_app),
            onClick = event.onAboutAppClick
        )
        // Sharing is handled by the view model through OnShareApp, which gets the context it needs
        // for that.
        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.icon_share_social),
            iconDescription = stringResource(R.string.share_social_icon_desc),
            text = stringResource(R.string.share_app),
            onClick = event.onShareAppClick
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))
        // This card only opens the logout confirmation dialog; logging out happens when that
        // dialog is confirmed.
        ProfileCard(
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.icon_logout),
            iconDescription = stringResource(R.string.logout_icon_desc),
            text = stringResource(R.string.logout),
            onClick = event.onLogoutClick
        )
        // Leaves a small gap below the last card at the end of the body.
        Spacer(modifier = Modifier.height(sidePaddingSmall))
    }

    // Drawn after the screen body and tied to isUploading, the same flag that blurs the body.
    Loading(visible = state.isUploading)
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Nothing writes to this state, so the preview always shows a default ProfileState.
    val state = remember { mutableStateOf(ProfileState()) }
    // InputEvent() builds with its default callbacks, which lets the preview supply LocalEvents
    // without a view model or navigation helper.
    val event = InputEvent()

    PreviewBox {
        CompositionLocalProvider(
            LocalEvents provides event
        ) {
            Content(state = state.value)
        }
    }
}
