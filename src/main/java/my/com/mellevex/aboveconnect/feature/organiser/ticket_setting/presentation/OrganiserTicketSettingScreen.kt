/*
 * Drives the organiser's ticket-type form, where a ticket type is created or edited and a ticket
 * photo is taken, picked, viewed or deleted. OrganiserTicketSettingScreen wires the view model,
 * the activity-result launchers and navigation together, then passes a bundle of callbacks to
 * Content through the LocalEvents composition local. Content draws only from
 * OrganiserTicketSettingState and sends every user action back through those callbacks as
 * OrganiserTicketSettingEvent values. Results flow the other way over model.channel, where they
 * are turned into toasts, back navigation, dialog toggles or launcher calls. Preview feeds Content
 * a local state with its own callbacks.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PermissionDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.components.NewTicketPhotoCard
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.components.UpdateTicketPhotoCard
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.dialogs.AddTicketPhotoOptionDialogContent

/**
 * Entry composable; eventJson and ticketTypeJson are passed untouched to LoadData, and a non-null
 * state.ticketType afterwards puts the form in edit mode, which locks the numbering fields and
 * shows Delete.
 */
@Composable
fun OrganiserTicketSettingScreen(
    model: OrganiserTicketSettingViewModel = hiltViewModel(),
    eventJson: String? = null,
    ticketTypeJson: String? = null
) {

    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    // Delegated read of the model's Compose state, so every state change recomposes this function
    // and Content; lambdas below read state when they run, not when they are created.
    val state by model.state

    val onBack = {
        utils.popBackStack()
    }

    // Each of these local functions only wraps one view-model event, so they can be passed to
    // InputEvent as function references.
    fun enteredTicketTypeName(name: String) = model.onEvent(
        OrganiserTicketSettingEvent.EnteredTicketTypeName(
            name
        )
    )

    fun enteredNumberingPrefix(prefix: String) = model.onEvent(
        OrganiserTicketSettingEvent.EnteredNumberingPrefix(
            prefix
        )
    )

    fun enteredFirstSerialNo(no: String) = model.onEvent(
        OrganiserTicketSettingEvent.EnteredFirstSerialNo(
            no
        )
    )

    fun enteredLastSerialNo(no: String) = model.onEvent(
        OrganiserTicketSettingEvent.EnteredLastSerialNo(
            no
        )
    )

    fun enteredTicketPrice(price: String) = model.onEvent(
        OrganiserTicketSettingEvent.EnteredTicketPrice(price)
    )

    fun onShowPhotoDialogTrue() = model.onEvent(OrganiserTicketSettingEvent.OnShowPhotoDialog(true))

    fun onShowDeleteDialogTrue() =
        model.onEvent(OrganiserTicketSettingEvent.OnShowDeleteDialog(true))

    fun onShowDeleteDialogFalse() =
        model.onEvent(OrganiserTicketSettingEvent.OnShowDeleteDialog(false))

    fun onDeleteTicketType() = model.onEvent(OrganiserTicketSettingEvent.DeleteTicketType)

    fun onDismissPermissionDialog() = model.onEvent(OrganiserTicketSettingEvent.DismissPermissionDialog)

    // A single permission launcher serves both camera and media requests; its granted flag goes
    // back to the model with the context, and the model decides what to do next.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { model.onEvent(OrganiserTicketSettingEvent.OnPermissionResult(it, context)) }
    )

    // Asks for the permission again once the user comes back from the app settings screen
    val settingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { permissionLauncher.launch(state.permission) }
    )

    // TakePicture writes into the Uri given at launch (the one carried by a LAUNCH_CAMERA result);
    // a success sends OnCameraCapture, while a cancel or failure sends OnCancel.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { isSuccess ->
            if (isSuccess) model.onEvent(OrganiserTicketSettingEvent.OnCameraCapture) else model.onEvent(
                OrganiserTicketSettingEvent.OnCancel
            )
        }
    )

    // PickVisualMedia hands back the chosen Uri, or null when the user backs out, and both cases
    // are passed to the model unchanged.
    val albumLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { model.onEvent(OrganiserTicketSettingEvent.OnImageChosen(it, context)) }
    )

    // Opens this app's details page in system settings; because it goes through settingsLauncher,
    // returning from that page asks for the permission again.
    fun onOpenSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        settingsLauncher.launch(intent)
    }

    fun onDismissPhotoDialog() = model.onEvent(OrganiserTicketSettingEvent.OnShowPhotoDialog(false))

    // Closes the option dialog before navigating, so it is not left open on return. A Uri picked
    // on the device wins over a saved URL: with both set the Uri is shown, and the URL is used
    // only when no Uri has been picked.
    fun onPhotoDialogOk() {

        model.onEvent(OrganiserTicketSettingEvent.OnShowPhotoDialog(false))

        // No saved URL, so the photo can only be the locally picked Uri.
        if (state.photoUrl.isNullOrBlank()) {
            utils.navigateTo(Screen.PhotoScreen(state.photoUri.toString()))
        } else if (state.photoUri != null){
            utils.navigateTo(Screen.PhotoScreen(state.photoUri.toString()))
        } else {
            // Only the saved URL is left; the elvis fallback only satisfies the nullable type,
            // since this branch runs when the URL is not blank.
            utils.navigateTo(Screen.PhotoScreen(state.photoUrl?:""))
        }
    }

    fun onCameraClick() = model.onEvent(OrganiserTicketSettingEvent.OnCameraClick)

    fun onGalleryClick() = model.onEvent(OrganiserTicketSettingEvent.OnGalleryClick)

    fun onSubmit() = model.onEvent(OrganiserTicketSettingEvent.Submit(context = context))

    // Keyed on context, so it runs once per context, and it starts again (sending LoadData again)
    // if the context changes. LoadData is sent before collecting starts, and collect suspends for
    // as long as the effect lives, so nothing placed after it would run.
    LaunchedEffect(context) {

        model.onEvent(
            OrganiserTicketSettingEvent.LoadData(
                eventJson = eventJson, ticketTypeJson = ticketTypeJson
            )
        )

        // Each result is handled in the order the model emits it; the three success cases share
        // one pattern: toast, stop loading, leave the screen.
        model.channel.collect { result ->
            when (result) {

                is OrganiserTicketSettingViewModel.ResultEvent.CreateTicketTypeSuccess -> {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.create_ticket_type_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Loading is turned off before popping so the model is not left in a loading
                    // state.
                    model.onEvent(OrganiserTicketSettingEvent.StopLoading)
                    utils.popBackStack()
                }

                is OrganiserTicketSettingViewModel.ResultEvent.DeleteTicketTypeSuccess -> {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.delete_ticket_type_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    model.onEvent(OrganiserTicketSettingEvent.StopLoading)
                    utils.popBackStack()
                }

                is OrganiserTicketSettingViewModel.ResultEvent.EditTicketInfoSuccess -> {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.edit_ticket_type_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    model.onEvent(OrganiserTicketSettingEvent.StopLoading)
                    utils.popBackStack()
                }

                is OrganiserTicketSettingViewModel.ResultEvent.GetRemainingIdSuccess -> {
                    // Only clears the loading flag; nothing is shown and the screen stays open.
                    model.onEvent(OrganiserTicketSettingEvent.StopLoading)
                }

                is OrganiserTicketSettingViewModel.ResultEvent.DialogTrigger -> {
                    // Maps model-side dialog requests onto the same events the UI callbacks send,
                    // so both paths change state the same way.
                    when (result.dialogTrigger) {
                        DialogTrigger.SHOW_PHOTO_DIALOG -> {
                            onShowPhotoDialogTrue()
                        }

                        DialogTrigger.DISMISS_PHOTO_DIALOG -> {
                            onDismissPhotoDialog()
                        }

                        DialogTrigger.SHOW_PERMISSION_DIALOG -> {
                            // A trigger with no permission attached is ignored, since the dialog
                            // needs a permission to describe.
                            if (result.permission != null ) model.onEvent(
                                OrganiserTicketSettingEvent.ShowPermissionDialog(result.permission))
                        }

                        DialogTrigger.DISMISS_PERMISSION_DIALOG -> {
                            onDismissPermissionDialog()
                        }
                    }
                }

                is OrganiserTicketSettingViewModel.ResultEvent.PhotoResult -> {
                    when (result.photoTaskTrigger) {
                        PhotoTaskTrigger.REQUEST_CAMERA_PERMISSION -> {
                            // Whatever the grant result is, it comes back through
                            // permissionLauncher's OnPermissionResult, so the model must know
                            // which photo path asked.
                            permissionLauncher.launch(result.permission?:"")
                        }

                        PhotoTaskTrigger.LAUNCH_CAMERA -> {
                            // With no target Uri the camera is not started and no result event
                            // follows.
                            if (result.uri != null) cameraLauncher.launch(result.uri)
                        }

                        PhotoTaskTrigger.REQUEST_MEDIA_PERMISSION -> {
                            permissionLauncher.launch(result.permission ?: "")
                        }

                        PhotoTaskTrigger.LAUNCH_GALLERY -> {
                            // ImageOnly limits the picker to images, so videos cannot reach
                            // OnImageChosen.
                            albumLauncher.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        }
                    }
                }

                // Submit, snackbar, session, input-error, permission and photo-launcher results
                else -> ResultEventCollector(
                    model,
                    context,
                    utils,
                    permissionLauncher,
                    albumLauncher,
                    model.state,
                    cameraLauncher
                ).emit(result)
            }
        }
    }

    // Provides every callback to Content through LocalEvents, so Content needs only the state and
    // Preview can swap in its own callbacks.
    CompositionLocalProvider(
        LocalEvents provides InputEvent(
            onBackClick = onBack,
            onEnteredTicketTypeName = ::enteredTicketTypeName,
            onEnteredNumberingPrefix = ::enteredNumberingPrefix,
            onEnteredFirstSerialNo = ::enteredFirstSerialNo,
            onEnteredLastSerialNo = ::enteredLastSerialNo,
            onEnteredTicketPrice = ::enteredTicketPrice,
            onPhotoCardClick = ::onShowPhotoDialogTrue,
            onShowDeleteDialog = ::onShowDeleteDialogTrue,
            onDeleteDialogDismiss = ::onShowDeleteDialogFalse,
            onDeleteTicketType = ::onDeleteTicketType,
            onPermissionDismiss = ::onDismissPermissionDialog,
            onPermissionOkClick = {
                model.onEvent(OrganiserTicketSettingEvent.DismissPermissionDialog)
                permissionLauncher.launch(state.permission)
            },
            onPermissionGoToSettingsClick = ::onOpenSettings,
            onPhotoDismiss = ::onDismissPhotoDialog,
            onViewPhotoClick = ::onPhotoDialogOk,
            onCameraClick = ::onCameraClick,
            onPhotoLibraryClick = ::onGalleryClick,
            onSubmit = ::onSubmit
        )
    ) { Content(state = state) }
}

/**
 * Stateless renderer: dialogs are drawn first when their flags are set, then the form, then the
 * loading overlay; every action goes through the InputEvent from LocalEvents, which must have been
 * provided.
 */
@Composable
internal fun Content(state: OrganiserTicketSettingState) {

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val event = LocalEvents.current

    // Casts the context to Activity to ask whether a rationale should be shown, so Content must be
    // hosted directly in an Activity context when the permission dialog is visible, or the cast
    // throws. isPermanentlyDeclined is the inverse of that answer.
    if (state.isPermissionDialogVisible) PermissionDialog(
        permission = state.permission,
        isPermanentlyDeclined = !(context as Activity).shouldShowRequestPermissionRationale(state.permission),
        onDismiss = event.onPermissionDismiss,
        onOkClick = event.onPermissionOkClick,
        onGoToSettingsClick = event.onPermissionGoToSettingsClick
    )
    
    // The "view photo" option is shown only when there is something to view, either a picked Uri
    // or a non-blank saved URL, which keeps onPhotoDialogOk from being reached with neither.
    if (state.isShowPhotoDialog) PopupDialog(
        onDismiss = event.onPhotoDismiss,
        dismissText = stringResource(R.string.cancel),
        content = {
            val isPhotoAvailable = state.photoUri != null || !state.photoUrl.isNullOrBlank()
            AddTicketPhotoOptionDialogContent(
                showViewPhoto = isPhotoAvailable,
                onViewPhotoClick = event.onViewPhotoClick,
                onCameraClick = event.onCameraClick,
                onPhotoLibraryClick = event.onPhotoLibraryClick
            )
        }
    )
    
    // Confirming sends DeleteTicketType; cancelling only hides the dialog, and the screen is left
    // after DeleteTicketTypeSuccess arrives on the channel.
    if (state.isDeleteDialogVisible) PopupDialog(
        onDismiss = event.onDeleteDialogDismiss,
        dismissText = stringResource(R.string.cancel),
        confirmText = stringResource(R.string.confirm),
        onConfirm = event.onDeleteTicketType,
        content = {
            Text(
                text = stringResource(R.string.delete_ticket_type_confirmation),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )

    // The form is blurred while loading, and the Loading overlay is drawn over it after this
    // block.
    ScreenBox(
        modifier = Modifier.blur(radius = if (state.isLoading) blur else unBlur),
        title = stringResource(R.string.ticket_setting),
        onBackPress = event.onBackClick
    ) {

        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            text = stringResource(R.string.ticket_info),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Each field shows its text and error from state and sends edits straight to the model;
        // Next on the keyboard moves focus down to the following field.
        StandardTextField(
            text = state.ticketTypeName,
            hint = stringResource(R.string.ticket_type_name),
            error = state.ticketTypeNameError.asString(),
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            onValueChange = event.onEnteredTicketTypeName,
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Prefix, first serial and last serial can be changed only while creating; once
        // state.ticketType is set, only the name, price and photo stay editable.
        StandardTextField(
            text = state.numberingPrefix,
            hint = stringResource(R.string.numbering_prefix),
            error = state.numberingPrefixError.asString(),
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            onValueChange = event.onEnteredNumberingPrefix,
            imeAction = ImeAction.Next,
            enabled = state.ticketType == null,
            onDone = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Serial numbers are kept as strings in state; the Number keyboard only shapes input, so
        // any checking of digits or range is left to the model's error fields.
        StandardTextField(
            text = state.firstSerialNo,
            hint = stringResource(R.string.first_serial_no),
            error = state.firstSerialNoError.asString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            onValueChange = event.onEnteredFirstSerialNo,
            imeAction = ImeAction.Next,
            enabled = state.ticketType == null,
            keyboardType = KeyboardType.Number,
            onDone = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        StandardTextField(
            text = state.lastSerialNo,
            hint = stringResource(R.string.last_serial_no),
            error = state.lastSerialNoError.asString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            onValueChange = event.onEnteredLastSerialNo,
            imeAction = ImeAction.Next,
            enabled = state.ticketType == null,
            keyboardType = KeyboardType.Number,
            onDone = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Price uses the NumberPassword keyboard type, unlike the serial fields, and is editable
        // in both create and edit mode.
        StandardTextField(
            text = state.ticketPrice,
            hint = stringResource(R.string.ticket_price),
            error = state.ticketPriceError.asString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            onValueChange = event.onEnteredTicketPrice,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.NumberPassword,
            onDone = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Uses the same priority as onPhotoDialogOk: with no saved URL, or with a newly picked
        // Uri, the local Uri is shown in NewTicketPhotoCard.
        if (state.photoUrl.isNullOrBlank()) {
            NewTicketPhotoCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                title = stringResource(R.string.ticket_photo),
                uri = state.photoUri,
                errorText = state.photoError.asString(),
                onClick = event.onPhotoCardClick
            )
        } else {
            if (state.photoUri != null) {
                NewTicketPhotoCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding),
                    title = stringResource(R.string.ticket_photo),
                    uri = state.photoUri,
                    errorText = state.photoError.asString(),
                    onClick = event.onPhotoCardClick
                )
            } else {
                // Reached only when a saved URL exists and no new local photo has been picked.
                UpdateTicketPhotoCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding),
                    title = stringResource(R.string.ticket_photo),
                    imageUrl = state.photoUrl,
                    error = state.photoError.asString(),
                    onClick = event.onPhotoCardClick
                )
            }
        }

        Spacer(modifier = Modifier.height(spaceMedium))

        // The weighted spacer takes the leftover space in the ScreenBox layout, pushing Submit and
        // Delete toward the bottom when the form is short.
        Spacer(modifier = Modifier.weight(1f))

        // Clearing focus first closes the keyboard and ends any active edit before Submit is sent.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            onClick = {
                focusManager.clearFocus()
                event.onSubmit()
            },
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(text = stringResource(R.string.submit), fontWeight = FontWeight.Bold,)
        }

        // Delete appears only in edit mode and animates in once LoadData has set ticketType.
        AnimatedVisibility(visible = state.ticketType != null) {
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = event.onShowDeleteDialog
            ) {
                Text(
                    text = stringResource(R.string.delete),
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        Spacer(modifier = Modifier.height(spaceMedium))
    }

    // Placed after ScreenBox so the overlay is drawn over the blurred form.
    Loading(visible = state.isLoading)
}

/**
 * Design-time preview. Only the five text callbacks are supplied, and each copies the changed
 * field into a local state so typing works in interactive mode; every other callback keeps
 * InputEvent's default.
 */
@Preview
@Composable
private fun Preview() {

    val state = remember { mutableStateOf(
        OrganiserTicketSettingState(
            ticketTypeName = "",
            numberingPrefix = "",
            firstSerialNo = "",
            lastSerialNo = "",
            ticketPrice = ""
        )
    )}

    PreviewBox {
        CompositionLocalProvider(
            LocalEvents provides InputEvent(
                onEnteredTicketTypeName = { state.value = state.value.copy(ticketTypeName = it) },
                onEnteredNumberingPrefix = { state.value = state.value.copy(numberingPrefix = it) },
                onEnteredFirstSerialNo = { state.value = state.value.copy(firstSerialNo = it) },
                onEnteredLastSerialNo = { state.value = state.value.copy(lastSerialNo = it) },
                onEnteredTicketPrice = { state.value = state.value.copy(ticketPrice = it) },
            )
        ){
            Content(state = state.value)
        }
    }
}

/**
 * Has no usable default: reading LocalEvents outside a provider throws at once, which makes a
 * missing callback bundle fail loudly.
 */
private val LocalEvents = compositionLocalOf<InputEvent> {
    error("No InputEvents Provided")
}
