/*
 * Edits one ticket type of an event: its name, numbering prefix, first and last serial number,
 * price and cover photo. The screen sends OrganiserTicketSettingEvent values to onEvent, which
 * filters keystrokes and updates a single Compose state object. For LoadData, Submit and
 * DeleteTicketType it also fills the form or runs a use case flow. One-off outcomes go out through
 * an unbuffered Channel read as a Flow: snackbars, camera or gallery launches, permission
 * requests, success and session expiry. A LoadData with an event must come before Submit or
 * DeleteTicketType, because both read the event id from state, and whether a ticket type was
 * loaded decides between update and create.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.core.text.isDigitsOnly
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.TicketType
import my.com.mellevex.aboveconnect.core.domain.use_case.InputValidationResult
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case.OrganiserDeleteTicketTypeUseCase
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case.OrganiserNewTicketTypeUseCase
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case.OrganiserUpdateTicketTypeUseCase
// The enum, under a second name: inside ResultEvent, DialogTrigger names the nested class
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation.DialogTrigger as DialogTriggerType

/**
 * Hilt builds this view model with the user lookup, the standard input validator and the create,
 * update and delete use cases for ticket types.
 */
@HiltViewModel
class OrganiserTicketSettingViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val newTicketTypeUseCase: OrganiserNewTicketTypeUseCase,
    private val updateTicketTypeUseCase: OrganiserUpdateTicketTypeUseCase,
    private val deleteTicketTypeUseCase: OrganiserDeleteTicketTypeUseCase
) : BaseViewModel() {

    /**
     * The whole form lives in one immutable state object. Every change replaces it through copy,
     * so Compose sees a new value and recomposes whatever reads state.
     */
    private val _state = mutableStateOf(OrganiserTicketSettingState())
    /**
     * Exposes the same object as _state, typed as MutableState rather than a read-only State.
     */
    val state: MutableState<OrganiserTicketSettingState> = _state

    /**
     * A rendezvous channel: send suspends until the screen receives. That is why every send here
     * runs inside a launched coroutine or a flow callback.
     */
    private val _channel = Channel<ResultEvent>()
    /**
     * receiveAsFlow hands each event to one collector only and does not replay it. An event sent
     * while nobody collects waits in the suspended sender instead.
     */
    val channel = _channel.receiveAsFlow()

    /**
     * Text events overwrite their field and clear its error. The prefix, serial and price branches
     * drop a keystroke entirely when it fails their filter, so the field keeps its last accepted
     * text.
     */
    fun onEvent(event: OrganiserTicketSettingEvent) {
        when (event) {
            is OrganiserTicketSettingEvent.EnteredTicketTypeName -> {
                _state.value = _state.value.copy(
                    ticketTypeName = event.value,
                    ticketTypeNameError = UiText.Empty
                )
            }

            is OrganiserTicketSettingEvent.EnteredNumberingPrefix -> {
                // Checks every character of the new text. An empty string passes, so clearing the
                // field is allowed.
                var allLetters = true
                for (element in event.value) {
                    if (!element.isLetter()) {
                        allLetters = false
                        break
                    }
                }
                // Example: "ABC" is stored, while "AB1" and "ABCD" are ignored. isLetter accepts
                // any Unicode letter in either case, so nothing here forces upper case.
                if (allLetters && event.value.length <= 3) {
                    _state.value = _state.value.copy(
                        numberingPrefix = event.value,
                        numberingPrefixError = UiText.Empty
                    )
                }
            }

            is OrganiserTicketSettingEvent.EnteredFirstSerialNo -> {
                // isDigitsOnly is true for an empty string, so the field can be cleared. "0123" is
                // kept as text with its leading zero, while "12345" is refused as too long.
                if (event.value.isDigitsOnly() && event.value.length <= 4) {
                    _state.value = _state.value.copy(
                        firstSerialNo = event.value,
                        firstSerialNoError = UiText.Empty
                    )
                }
            }

            is OrganiserTicketSettingEvent.EnteredLastSerialNo -> {
                // Same filter as the first serial number. The order between the two is checked
                // only at submit, in validateFields.
                if (event.value.isDigitsOnly() && event.value.length <= 4) {
                    _state.value = _state.value.copy(
                        lastSerialNo = event.value,
                        lastSerialNoError = UiText.Empty
                    )
                }
            }

            is OrganiserTicketSettingEvent.EnteredTicketPrice -> {
                // No length limit and no decimal point: typing "20.5" is refused at the dot, so
                // only whole amounts can be typed, although a loaded price may hold a fraction
                // from retrieveData.
                if (event.value.isDigitsOnly()) {
                    _state.value = _state.value.copy(
                        ticketPrice = event.value,
                        ticketPriceError = UiText.Empty
                    )
                }
            }

            is OrganiserTicketSettingEvent.LoadData -> {
                // Both arguments arrive as JSON strings, and a null string leaves the object null.
                // The TypeToken gives Gson the target type, and malformed JSON makes Gson throw
                // here, before any coroutine starts.
                val selectedEvent: Event? = event.eventJson?.let {
                    Gson().fromJson<Event>(it, object : TypeToken<Event>() {}.type)
                }
                val selectedTicketType: TicketType? = event.ticketTypeJson?.let {
                    Gson().fromJson<TicketType>(it, object : TypeToken<TicketType>() {}.type)
                }
                // loadData is suspend because it may send on the channel, so it runs in
                // viewModelScope.
                viewModelScope.launch {
                    loadData(selectedEvent, selectedTicketType)
                }
            }

            is OrganiserTicketSettingEvent.Submit -> {
                // validateFields writes the field errors and queues an InputError itself. submit
                // runs only when it returns true.
                if (validateFields()) {
                    submit(event.context)
                }
            }

            is OrganiserTicketSettingEvent.OnShowDeleteDialog -> {
                // Only shows or hides the confirmation; nothing is deleted until DeleteTicketType
                // arrives.
                _state.value = _state.value.copy(
                    isDeleteDialogVisible = event.isVisible
                )
            }

            is OrganiserTicketSettingEvent.DeleteTicketType -> {
                // The dialog closes before the request starts, so it is not left open while the
                // flow reports Loading.
                _state.value = _state.value.copy(
                    isDeleteDialogVisible = false
                )
                deleteTicket()
            }

            is OrganiserTicketSettingEvent.OnCameraClick -> {
                // Closes the chooser first. The camera is launched only from OnPermissionResult,
                // and only on a grant.
                _state.value = _state.value.copy(
                    isShowPhotoDialog = false
                )
                viewModelScope.launch {
                    _channel.send(ResultEvent.FetchPermission)
                }
            }

            is OrganiserTicketSettingEvent.OnGalleryClick -> {
                // The gallery path has no permission step here, so LaunchPhotoGallery is sent
                // directly.
                _state.value = _state.value.copy(
                    isShowPhotoDialog = false
                )
                viewModelScope.launch {
                    _channel.send(ResultEvent.LaunchPhotoGallery)
                }
            }

            is OrganiserTicketSettingEvent.OnShowPhotoDialog -> {
                _state.value = _state.value.copy(
                    isShowPhotoDialog = event.isVisible
                )
            }

            is OrganiserTicketSettingEvent.OnImageChosen -> {
                // A chosen image replaces any earlier photoUri and clears photoError. photoUrl
                // from the loaded ticket type is left untouched, and submit encodes only photoUri.
                _state.value = _state.value.copy(
                    photoUri = event.uri,
                    photoError = UiText.Empty
                )
            }

            is OrganiserTicketSettingEvent.OnPermissionResult -> {
                // A denial sets isPermissionDialogVisible so the screen can explain it. The camera
                // is not launched.
                _state.value = _state.value.copy(
                    isPermissionDialogVisible = !event.isGranted
                )
                if (event.isGranted) {
                    // This empty temporary file in the app cache is the target for the capture.
                    // Each grant creates a new file.
                    val imageFile = File.createTempFile(
                        "temp_image_",
                        ".jpg",
                        event.context.cacheDir
                    )
                    // The authority is the package name plus ".provider". It must match a
                    // FileProvider declared in the manifest, or getUriForFile throws
                    // IllegalArgumentException.
                    val imageUri: Uri = FileProvider.getUriForFile(
                        event.context,
                        "${event.context.packageName}.provider",
                        imageFile
                    )
                    // The URI is held in cameraPhotoUri, not photoUri, until OnCameraCapture
                    // confirms a shot. A cancelled capture therefore does not replace the current
                    // photo.
                    _state.value = _state.value.copy(
                        cameraPhotoUri = imageUri
                    )
                    // LaunchCamera is sent only after the URI is in state, so the screen can read
                    // it when launching.
                    viewModelScope.launch {
                        _channel.send(ResultEvent.LaunchCamera)
                    }
                }
            }

            is OrganiserTicketSettingEvent.OnCameraCapture -> {
                // Promotes the pending camera URI to photoUri. If no URI was pending, photoUri
                // becomes null.
                _state.value = _state.value.copy(
                    photoUri = _state.value.cameraPhotoUri,
                    cameraPhotoUri = null,
                    photoError = UiText.Empty
                )
            }

            is OrganiserTicketSettingEvent.DismissPermissionDialog -> {
                // Hides the explanation and sends FetchPermission again, which asks for the
                // permission once more.
                _state.value = _state.value.copy(
                    isPermissionDialogVisible = false
                )
                viewModelScope.launch {
                    _channel.send(ResultEvent.FetchPermission)
                }
            }

            is OrganiserTicketSettingEvent.OnCancel -> {
                // Drops the pending camera URI; the temporary file stays in the cache.
                _state.value = _state.value.copy(
                    cameraPhotoUri = null
                )
            }

            is OrganiserTicketSettingEvent.ShowPermissionDialog -> {
                // Stores which permission to explain, together with showing the dialog.
                _state.value = _state.value.copy(
                    permission = event.permission,
                    isPermissionDialogVisible = true
                )
            }

            is OrganiserTicketSettingEvent.StopLoading -> {
                // Clears the spinner without touching any running flow.
                _state.value = _state.value.copy(
                    isLoading = false
                )
            }

        }
    }

    /**
     * Without an event there is nothing to edit, so only the failure snackbar is sent. A null
     * ticket type is accepted and means a new one is being created.
     */
    private suspend fun loadData(event: Event?, ticketType: TicketType?) {
        if (event != null) {
            retrieveData(event, ticketType)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Runs every check before deciding, so all fields get their errors at once rather than
     * stopping at the first failure. Returns true only when all six results are valid.
     */
    private fun validateFields(): Boolean {
        // Each check gets the field text and the message to use when that text fails. The fields
        // are read with !!, and retrieveData sets each of them to at least an empty string.
        val ticketTypeNameResult: InputValidationResult =
            validateStandardInput.invoke(
                _state.value.ticketTypeName!!,
                UiText.StringResource(R.string.ticket_type_name_empty)
            )

        val prefixResult: InputValidationResult =
            validateStandardInput.invoke(
                _state.value.numberingPrefix!!,
                UiText.StringResource(R.string.numbering_prefix_empty)
            )

        val firstSerialResult: InputValidationResult =
            validateStandardInput.invoke(
                _state.value.firstSerialNo!!,
                UiText.StringResource(R.string.first_serial_no_empty)
            )

        val lastSerialResult: InputValidationResult =
            validateStandardInput.invoke(
                _state.value.lastSerialNo!!,
                UiText.StringResource(R.string.last_serial_no_empty)
            )

        val ticketPriceResult: InputValidationResult =
            validateStandardInput.invoke(
                _state.value.ticketPrice!!,
                UiText.StringResource(R.string.ticket_price_empty)
            )

        // The first serial number must not be greater than the last one; empty fields count as 0
        val firstSerialNoNumber =
            _state.value.firstSerialNo!!
        val lastSerialNoNumber =
            _state.value.lastSerialNo!!
        // Compared as big integers, so "0100" against "99" gives 100 > 99 and fails, whereas a
        // string comparison would pass it. Both fields hold at most four digits.
        val serialNoResult: InputValidationResult = if ((firstSerialNoNumber.ifEmpty { "0" }).toBigInteger() > (lastSerialNoNumber.ifEmpty { "0" }).toBigInteger())
            InputValidationResult(
                valid = false,
                errorMessage = UiText.StringResource(R.string.serial_no_error)
            )
        else InputValidationResult(valid = true, errorMessage = UiText.Empty)

        val results = listOf(
            ticketTypeNameResult,
            prefixResult,
            firstSerialResult,
            lastSerialResult,
            ticketPriceResult,
            serialNoResult
        )

        val hasError = results.any {
            !it.valid
        }

        if (hasError) {
            // The serial-order message takes priority in both serial fields. With first "20" and
            // last "10", both show serial_no_error even though each is filled; otherwise each
            // field shows its own empty-field result.
            _state.value = _state.value.copy(
                ticketTypeNameError = ticketTypeNameResult.errorMessage,
                numberingPrefixError = prefixResult.errorMessage,
                firstSerialNoError = serialNoResult.errorMessage.takeIf { it != UiText.Empty } ?: firstSerialResult.errorMessage,
                lastSerialNoError = serialNoResult.errorMessage.takeIf { it != UiText.Empty } ?: lastSerialResult.errorMessage,
                ticketPriceError = ticketPriceResult.errorMessage
            )

            // The snackbar list takes every non-empty message once, in field order, with the order
            // error last.
            val errorMessages = listOf(
                ticketTypeNameResult.errorMessage,
                prefixResult.errorMessage,
                firstSerialResult.errorMessage,
                lastSerialResult.errorMessage,
                ticketPriceResult.errorMessage,
                serialNoResult.errorMessage
            ).filter {
                it != UiText.Empty
            }

            if (errorMessages.isNotEmpty()) {
                // Sent from a coroutine because send suspends; the Boolean result returns at once
                // without waiting for the screen to receive.
                viewModelScope.launch {
                    _channel.send(
                        ResultEvent.InputError(errorMessages)
                    )
                }
            }
        }

        return !hasError
    }

    private fun retrieveData(event: Event, ticketType: TicketType?) {
        // A null ticket type or null price gives empty text, which skips BigDecimal. Non-numeric
        // price text would make the BigDecimal constructor throw NumberFormatException.
        val priceText = ticketType?.ticketPrice ?: ""
        // Trailing zeros are dropped, so "12.00" becomes "12" and a price with cents keeps its
        // value: "20.50" becomes "20.5".
        val priceValue =
            if (priceText.isNotEmpty()) BigDecimal(priceText).stripTrailingZeros().toPlainString() else ""
        // Fills the form from the loaded ticket type, or with empty strings when creating. The
        // event is stored either way for the id used by submit and deleteTicket, while photoUri
        // keeps whatever it held.
        _state.value = _state.value.copy(
            ticketType = ticketType,
            ticketTypeName = ticketType?.typeName ?: "",
            numberingPrefix = ticketType?.numberingPrefix ?: "",
            firstSerialNo = ticketType?.firstSerial ?: "",
            lastSerialNo = ticketType?.lastSerial ?: "",
            ticketPrice = priceValue,
            photoUrl = ticketType?.coverPhotoUrl ?: "",
            event = event
        )
    }

    /**
     * Chooses update when a ticket type was loaded and create otherwise. Both branches build a
     * TicketType from the form text and collect the use case flow in viewModelScope, mapping each
     * result to isLoading and a channel event. A missing user ends in SessionExpired without any
     * request.
     */
    private fun submit(context: Context) {
        val currentUser = userUseCase.getUser.invoke()
        if (currentUser != null) {
            // Holds the result of CommonUtils.uriToBase64, which becomes fileData. It stays empty
            // when no photo is encoded.
            var amount = ""
            if (_state.value.ticketType != null) {
                // The photo is encoded only if a new one was chosen in this session. Otherwise
                // fileData is sent empty.
                if (_state.value.photoUri != null) {
                    amount = CommonUtils.uriToBase64(
                        context,
                        _state.value.photoUri!!
                    ).orEmpty()
                }
                // copy keeps the loaded id and every field not listed here, such as coverPhotoUrl,
                // and overwrites only the form values.
                val ticketType = _state.value.ticketType!!.copy(
                    typeName = state.value.ticketTypeName!!,
                    numberingPrefix = state.value.numberingPrefix!!,
                    firstSerial = state.value.firstSerialNo!!,
                    lastSerial = state.value.lastSerialNo!!,
                    ticketPrice = state.value.ticketPrice!!,
                    fileData = amount
                )

                // The flow runs only once launchIn collects it. state.value and _state.value read
                // the same object, so either sees the latest form.
                updateTicketTypeUseCase.invoke(
                    currentUser,
                    state.value.event!!.id,
                    ticketType
                ).onEach { result ->
                    when (result) {
                        is DataResult.Success -> {
                            // isLoading is cleared before the status check, so the spinner stops
                            // on every success, accepted or not.
                            _state.value = _state.value.copy(isLoading = false)
                            if (result.data?.ticketUpdateStatus != null) {
                                // Only the exact status text "YES" counts as accepted. Any other
                                // status shows the server message as a snackbar.
                                if (result.data.ticketUpdateStatus.status == "YES") {
                                    _channel.send(ResultEvent.SubmitSuccess(UiText.DynamicText(result.data.ticketUpdateStatus.message)))
                                } else {
                                    _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(result.data.ticketUpdateStatus.message)))
                                }
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }

                        is DataResult.AuthFailed -> {
                            _state.value = _state.value.copy(isLoading = false)
                            // Keeps the failure message when present. The screen gets
                            // SessionExpired rather than a snackbar.
                            _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.Loading -> {
                            // Loading is the only result that sets the spinner; every other branch
                            // clears it first.
                            _state.value = _state.value.copy(
                                isLoading = true
                            )
                        }

                        is DataResult.Failed, is DataResult.Error -> {
                            // Failed and Error are handled alike, falling back to UnknownError
                            // when no message came back.
                            _state.value = _state.value.copy(isLoading = false)
                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }
                    }
                }.launchIn(viewModelScope)
            } else {
                // When creating, the encoder is called with whatever photoUri holds, and orEmpty
                // turns a null result into empty fileData.
                amount = CommonUtils.uriToBase64(
                    context,
                    _state.value.photoUri
                ).orEmpty()
                // A fresh TicketType takes its constructor defaults, including id, for every field
                // not listed here.
                val ticketType = TicketType(
                    typeName = state.value.ticketTypeName!!,
                    numberingPrefix = state.value.numberingPrefix!!,
                    firstSerial = state.value.firstSerialNo!!,
                    lastSerial = state.value.lastSerialNo!!,
                    ticketPrice = state.value.ticketPrice!!,
                    fileData = amount
                )

                // Same result handling as the update branch, but the status is read from
                // ticketInsertStatus.
                newTicketTypeUseCase.invoke(
                    currentUser,
                    state.value.event!!.id,
                    ticketType
                ).onEach { result ->
                    when (result) {
                        is DataResult.Success -> {
                            _state.value = _state.value.copy(isLoading = false)
                            if (result.data?.ticketInsertStatus != null) {
                                if (result.data.ticketInsertStatus.status == "YES") {
                                    _channel.send(ResultEvent.SubmitSuccess(UiText.DynamicText(result.data.ticketInsertStatus.message)))
                                } else {
                                    _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(result.data.ticketInsertStatus.message)))
                                }
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                            }
                        }

                        is DataResult.AuthFailed -> {
                            _state.value = _state.value.copy(isLoading = false)
                            _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                        }

                        is DataResult.Loading -> {
                            _state.value = _state.value.copy(
                                isLoading = true
                            )
                        }

                        is DataResult.Failed, is DataResult.Error -> {
                            _state.value = _state.value.copy(isLoading = false)
                            _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                        }
                    }
                }.launchIn(viewModelScope)
            }
        } else {
            // No logged-in user, so nothing is sent to the server.
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * Deletes the ticket type loaded by LoadData, so both event and ticketType must be in state.
     * Results are mapped exactly as in submit, reading ticketDeleteStatus, and an accepted delete
     * is reported with SubmitSuccess, the same event used for saves.
     */
    private fun deleteTicket() {
        val currentUser = userUseCase.getUser.invoke()
        if (currentUser != null) {
            deleteTicketTypeUseCase.invoke(
                currentUser, state.value.event!!.id, state.value.ticketType!!.id
            ).onEach { result ->
                when (result) {
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)
                        if (result.data?.ticketDeleteStatus != null) {
                            if (result.data.ticketDeleteStatus.status == "YES") {
                                _channel.send(ResultEvent.SubmitSuccess(UiText.DynamicText(result.data.ticketDeleteStatus.message)))
                            } else {
                                _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(result.data.ticketDeleteStatus.message)))
                            }
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }

                    is DataResult.AuthFailed -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.SessionExpired(result.message ?: UiText.UnknownError))
                    }

                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(
                            isLoading = true
                        )
                    }

                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message ?: UiText.UnknownError))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
        }
    }

    /**
     * One-off messages to the screen, delivered through channel. Those carrying text hold it as
     * UiText.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText): ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
        data class SubmitSuccess(val message: UiText): ResultEvent()
        /**
         * Carries every failing message from one validation pass, not just the first.
         */
        data class InputError(val messages: List<UiText>): ResultEvent()
        data object LaunchCamera : ResultEvent()
        data object LaunchPhotoGallery : ResultEvent()
        data object FetchPermission : ResultEvent()
        data object CreateTicketTypeSuccess : ResultEvent()
        data object EditTicketInfoSuccess : ResultEvent()
        data object DeleteTicketTypeSuccess : ResultEvent()
        data object GetRemainingIdSuccess : ResultEvent()
        data class DialogTrigger(
            val dialogTrigger: DialogTriggerType,
            val permission: String? = null
        ): ResultEvent()
        data class PhotoResult(
            val photoTaskTrigger: PhotoTaskTrigger,
            val permission: String? = null,
            val uri: Uri? = null
        ): ResultEvent()
    }
}
