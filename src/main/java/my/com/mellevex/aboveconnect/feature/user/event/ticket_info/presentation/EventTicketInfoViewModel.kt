/*
 * Holds the ticket info screen's data and turns its events into requests. LoadData parses the
 * event and ticket JSON. A coroutine then fetches the ticket's details for the stored user, fills
 * the state and adds the cover and QR bitmaps. Transfer checks the recipient username and sends
 * the loaded ticket's serial number for the loaded event. Share renders the recorded card to a PNG
 * and opens a chooser. Both request flows map their results the same way: Loading sets isLoading,
 * Failed and Error show a snackbar, and AuthFailed raises SessionExpired.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewModelScope

import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Ticket
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.use_case.EventRetrieveTicketInfoUseCase
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.use_case.EventTransferTicketUseCase

/**
 * Shows one of the user's tickets with its QR code, transfers it to another user by username and
 * shares it as an image; one-off outcomes go out through the channel, screen data through the
 * state.
 */
@HiltViewModel
class EventTicketInfoViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val transferTicketUseCase: EventTransferTicketUseCase,
    private val retrieveTicketInfoUseCase: EventRetrieveTicketInfoUseCase
) : BaseViewModel() {
    private val _state = mutableStateOf(EventTicketInfoState())
    val state: MutableState<EventTicketInfoState> = _state

    /**
     * A rendezvous channel: each send suspends until the screen's collector takes the event.
     * receiveAsFlow hands each event to one collector only.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: EventTicketInfoEvent) {
        when (event) {
            is EventTicketInfoEvent.LoadData -> {
                // Gson parses each JSON argument into its model, and a null argument gives null.
                // Malformed JSON makes fromJson throw here, before any coroutine starts.
                val eventData = if (event.eventJson != null) Gson().fromJson<Event>(
                    event.eventJson,
                    object : TypeToken<Event>() {}.type
                ) else null

                val ticketData = if (event.ticketJson != null) Gson().fromJson<Ticket>(
                    event.ticketJson,
                    object : TypeToken<Ticket>() {}.type
                ) else null

                // loadData may suspend on a channel send, so it runs in viewModelScope and is
                // cancelled with the view model.
                viewModelScope.launch {
                    loadData(event.context, eventData, ticketData)
                }
            }

            is EventTicketInfoEvent.ShowDialog -> {
                // Only the visibility changes; the typed username and its error survive closing
                // and reopening the dialog.
                _state.value = _state.value.copy(isDialogVisible = event.isVisible)
            }

            is EventTicketInfoEvent.EnteredRecipientUsername -> {
                // Typing clears the previous validation error.
                _state.value = _state.value.copy(
                    targetUserName = event.value,
                    targetUserNameError = UiText.Empty
                )
            }

            is EventTicketInfoEvent.Transfer -> {
                // The transfer request is only sent when the recipient username passes validation.
                if (validateFields())
                    transfer()
            }

            is EventTicketInfoEvent.Share -> {
                share(event.context, event.graphicsLayer, event.launcher)
            }
        }
    }

    /**
     * If either parsed value is null, nothing is requested and the state keeps its defaults, so a
     * later transfer ends in the load-failure branch.
     */
    private suspend fun loadData(context: Context, event: Event?, ticket: Ticket?) {
        if (event != null && ticket != null) {
            retrieveData(context, event, ticket)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * The resource passed in is the message used when the username is empty; the result carries
     * both the verdict and the message to show.
     */
    private fun validateFields(): Boolean {
        val recipientUserNameResult = validateStandardInput(
            _state.value.targetUserName,
            UiText.StringResource(R.string.recipient_username_empty)
        )

        val hasError = !recipientUserNameResult.valid

        if (hasError) {
            _state.value = _state.value.copy(targetUserNameError = recipientUserNameResult.errorMessage)
            // The error goes both to the field and to a snackbar. The send is launched because
            // this function is not suspend, so validation returns at once while the send waits for
            // the collector.
            viewModelScope.launch { _channel.send(ResultEvent.ShowSnackbar(message = recipientUserNameResult.errorMessage)) }
        }

        return !hasError
    }

    /**
     * The flow is collected through launchIn in viewModelScope, so this returns as soon as
     * collection starts; each onEach body may suspend on sends and bitmap loads.
     */
    private fun retrieveData(context: Context, event: Event, ticket: Ticket) {
        // The user is read anew on each load; without one, no request is made.
        val user = userUseCase.getUser()

        if (user != null) {
            retrieveTicketInfoUseCase(
                user = user,
                ticketId = ticket.id
            ).onEach { result ->
                when (result) {
                    is DataResult.Failed,
                    is DataResult.Error,
                    -> {
                        // Failed and Error share one branch; a result without a message falls back
                        // to UnknownError.
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)

                        if (result.data != null) {
                            // isExpired is taken from the event parsed in LoadData, not from the
                            // fetched ticket info; any value but the exact "YES" counts as not
                            // expired.
                            val ticketInfo = result.data.ticketInfo

                            // The event and ticket stored here are what transfer reads, so a
                            // transfer can only proceed after a successful load.
                            _state.value = _state.value.copy(
                                name = ticketInfo.eventName,
                                type = ticketInfo.typeName,
                                tag = ticketInfo.tableTag,
                                soldBy = ticketInfo.sellerUserName,
                                purchasedBy = ticketInfo.purchaserUserFullName,
                                purchasedDate = ticketInfo.soldDatetime,
                                ticketPhotoUrl = ticketInfo.coverPhotoUrl,
                                qrCodeUrl = ticketInfo.qrCodeUrl,
                                scannedCount = ticketInfo.scanningCount,
                                ticket = ticketInfo,
                                isExpired = event.isExpired == "YES",
                                event = event
                            )

                            // The shareable ticket card draws bitmaps, fetched once the urls are
                            // known; a failed fetch leaves its bitmap null. They are fetched before
                            // the state is read, so a change made meanwhile (the share dialog
                            // opened) is kept.
                            val ticketBitmap = loadBitmap(context, ticketInfo.coverPhotoUrl)
                            // The two loads run one after the other, so the QR bitmap waits for
                            // the cover photo.
                            val qrCodeBitmap = loadBitmap(context, ticketInfo.qrCodeUrl)
                            _state.value = _state.value.copy(
                                ticketBitmap = ticketBitmap,
                                qrCodeBitmap = qrCodeBitmap
                            )
                        } else {
                            // A Success with no data is reported as an unknown error; isLoading
                            // has already been reset above.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        // The screen's collector decides what follows SessionExpired; here only
                        // loading stops.
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // Launched because retrieveData is not suspend.
            viewModelScope.launch { _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired)) }
        }
    }

    private suspend fun loadBitmap(context: Context, url: String): Bitmap? {
        // Software bitmaps, so the card can be drawn into the share image.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()
        // execute suspends until the load ends and returns an ErrorResult instead of throwing,
        // which the safe cast turns into null.
        return (context.imageLoader.execute(request) as? SuccessResult)?.drawable?.toBitmap()
    }

    /**
     * The user is read fresh, while the event and ticket come from the state set by a successful
     * load.
     */
    private fun transfer() {
        val user = userUseCase.getUser()
        val event = _state.value.event
        val ticket = _state.value.ticket

        // A missing user ends in SessionExpired; a ticket that has not loaded yet shows the load
        // failure snackbar.
        if (user != null && event != null && ticket != null) {
            // The username is sent exactly as typed and stored in the state when the transfer
            // starts.
            transferTicketUseCase(
                user = user,
                eventId = event.id,
                toUserName = _state.value.targetUserName,
                serialNo = ticket.serialNo
            ).onEach { result ->
                when (result) {
                    is DataResult.Failed,
                    is DataResult.Error,
                    -> {
                        // Loading is cleared on every terminal result, so the screen's progress
                        // indicator stops whichever branch runs.
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }

                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)

                        if (result.data != null) {
                            val status = result.data.ticketTransferStatus.status
                            val message = result.data.ticketTransferStatus.message

                            // Only the exact status "YES" counts as transferred; the ticket is no
                            // longer the user's, so the screen closes. Otherwise the server's
                            // message is shown and the screen stays.
                            if (status == "YES") {
                                _channel.send(ResultEvent.SubmitSuccess(UiText.DynamicText(message)))
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(message)))
                            }
                        } else {
                            // A Success without data is treated like an unknown error.
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else if (user == null) {
            // Both fallbacks are launched because transfer is not suspend.
            viewModelScope.launch { _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired)) }
        } else {
            viewModelScope.launch { _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail))) }
        }
    }

    /**
     * Renders the ticket card recorded in the layer to a PNG in cacheDir and offers it through a
     * share chooser; the launcher's result closes the dialog.
     */
    private fun share(
        context: Context,
        graphicsLayer: GraphicsLayer,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
        // toImageBitmap is suspend, hence the coroutine. viewModelScope runs it on the main
        // dispatcher apart from the file write.
        viewModelScope.launch {
            val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
            // The file is named after the ticket's serial number, so serial "A123" gives
            // "ticket_A123.png" and sharing the same ticket again overwrites it. Without a loaded
            // ticket the name is "ticket_.png".
            val file = File(context.cacheDir, "ticket_${_state.value.ticket?.serialNo ?: ""}.png")
            // Compression runs on the IO dispatcher. PNG is lossless, so the quality of 100 is
            // ignored, and use closes the stream even if compress throws.
            withContext(Dispatchers.IO) {
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            // The authority must match the FileProvider declared for packageName + ".provider".
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/png"
                // Lets the app chosen in the chooser read the content URI without holding its own
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The chooser has no title; what happens when it returns is handled by the launcher's
            // callback on the screen.
            launcher.launch(Intent.createChooser(sendIntent, null))
        }
    }

    /**
     * One-off outcomes for the screen to act on once; lasting data lives in the state instead.
     */
    sealed class ResultEvent {
        // Asks the screen to open the scanner for the recipient username.
        data object ScanQRCode : ResultEvent()
        /**
         * Sent only when a transfer's status is exactly "YES", carrying the server's message.
         */
        data class SubmitSuccess(val message: UiText) : ResultEvent()
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        /**
         * Raised when no user is stored or when a request returns AuthFailed.
         */
        data class SessionExpired(val message: UiText) : ResultEvent()
    }
}
