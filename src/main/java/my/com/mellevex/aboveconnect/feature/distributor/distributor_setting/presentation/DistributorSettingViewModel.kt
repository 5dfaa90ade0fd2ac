/*
 * Drives a distributor settings form. Text-entry events replace an immutable state snapshot held
 * in Compose state. A load event parses an Event from JSON and fetches the saved distributor info
 * for it. A submit event validates the fields and then sends them to the update use case. Both
 * network paths collect a Flow of DataResult, toggle isLoading, and push one-shot outcomes through
 * a Channel that the screen reads as a Flow. Submitting depends on an earlier successful load,
 * because only the load stores the event whose id goes with the update.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateEmailInput
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.use_case.RetrieveDistributorInfoFormUseCase
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.use_case.UpdateDistributorInfoUseCase

class DistributorSettingViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val validateEmailInput: ValidateEmailInput,
    private val retrieveDistributorInfoFormUseCase: RetrieveDistributorInfoFormUseCase,
    private val updateDistributorInfoUseCase: UpdateDistributorInfoUseCase
) : BaseViewModel() {

    private val _state = mutableStateOf(DistributorSettingState())
    /**
     * This is the same instance as _state. Every change replaces the whole DistributorSettingState
     * through copy, so Compose observes each update as a new value.
     */
    val state: MutableState<DistributorSettingState> = _state

    private val _channel = Channel<ResultEvent>()
    /**
     * The Channel has the default rendezvous capacity, so each send suspends until the screen
     * collects it. That is why every send runs inside a coroutine. receiveAsFlow hands each event
     * to a single collector.
     */
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: DistributorSettingEvent) {
        when (event) {
            is DistributorSettingEvent.EnteredFullName -> {
                // Each edit clears only its own field's error, so the message disappears while the
                // user types; validation runs again only on Submit.
                _state.value = state.value.copy(fullName = event.value, fullNameError = UiText.Empty)
            }

            is DistributorSettingEvent.EnteredMobileNo -> {
                // Input with any non-digit character is dropped and the previous value stays, so
                // typing "012a" after "012" keeps "012". An empty string passes the check, which
                // lets the user clear the field.
                if (TextUtils.isDigitsOnly(event.value)) {
                    _state.value = state.value.copy(mobileNo = event.value, mobileNoError = UiText.Empty)
                }
            }

            is DistributorSettingEvent.EnteredEmail -> {
                _state.value = state.value.copy(email = event.value, emailError = UiText.Empty)
            }

            is DistributorSettingEvent.EnteredOccupation -> {
                _state.value = state.value.copy(occupation = event.value, occupationError = UiText.Empty)
            }

            is DistributorSettingEvent.EnteredRemark -> {
                _state.value = state.value.copy(remark = event.value, remarkError = UiText.Empty)
            }

            is DistributorSettingEvent.LoadEvent -> {
                val json = event.json
                // A null json yields a null model, which loadEvent reports as a load_data_fail
                // snackbar. The anonymous TypeToken subclass gives Gson the Event type.
                val model = if (json == null) null else Gson().fromJson<Event>(json, object: TypeToken<Event>(){}.type)
                // loadEvent suspends when it sends to the channel, so it needs a coroutine.
                viewModelScope.launch {
                    loadEvent(model)
                }
            }

            is DistributorSettingEvent.Submit -> {
                if (validateFields()) {
                    submit()
                }
            }
        }
    }

    private suspend fun loadEvent(event: Event?) {
        if (event != null) {
            retrieveData(event)
        } else {
            _channel.send(ResultEvent.ShowSnackbar(UiText.StringResource(R.string.load_data_fail)))
        }
    }

    /**
     * Without a stored user, no request is made and the screen gets a session-expired event.
     */
    private fun retrieveData(event: Event) {
        val user = userUseCase.getUser()
        if (user != null) {
            // Each call starts a new collection in viewModelScope, which is cancelled when the
            // ViewModel is cleared. Two LoadEvents therefore run two collections that both write
            // to the state.
            retrieveDistributorInfoFormUseCase(user, event.id).onEach { result ->
                when(result) {
                    is DataResult.Success -> {
                        // isLoading is cleared before the null check, so the spinner stops even
                        // when the response carries no data.
                        _state.value = state.value.copy(isLoading = false)
                        if (result.data != null) {
                            val info = result.data.distributorInfo

                            // Missing info fields become "", so the later !! reads in
                            // submit see strings. Storing event here is what
                            // lets submit find the event id.
                            _state.value = state.value.copy(
                                fullName = info?.userFullName ?: "",
                                mobileNo = info?.mobileNo ?: "",
                                email = info?.email ?: "",
                                occupation = info?.occupation ?: "",
                                remark = info?.remark ?: "",
                                event = event
                            )
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                        }
                    }
                    is DataResult.AuthFailed -> {
                        _state.value = state.value.copy(isLoading = false)
                        // A null server message falls back to UnknownError, so the event always
                        // carries some text.
                        _channel.send(ResultEvent.SessionExpired(result.message?: UiText.UnknownError))
                    }
                    is DataResult.Failed, is DataResult.Error -> {
                        _state.value = state.value.copy(isLoading = false)
                        _channel.send(ResultEvent.ShowSnackbar(result.message?: UiText.UnknownError))
                    }
                    is DataResult.Loading -> {
                        _state.value = state.value.copy(isLoading = true)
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
     * All four results are computed up front rather than short-circuited, so every failing field
     * gets its error in one pass. Remark is not checked.
     */
    private fun validateFields(): Boolean {
        val resultFullName = validateStandardInput(state.value.fullName ?: "", UiText.StringResource(R.string.full_name_empty))
        val resultMobileNo = validateStandardInput(state.value.mobileNo ?: "", UiText.StringResource(R.string.mobile_no_empty))
        val resultEmail = validateEmailInput(state.value.email ?: "")
        val resultOccupation = validateStandardInput(state.value.occupation ?: "", UiText.StringResource(R.string.occupation_empty))

        val hasError = listOf(
            resultFullName, resultMobileNo, resultEmail, resultOccupation
        ).any { !it.valid }

        if (hasError) {
            // This runs only when something failed. Each field, valid or not, takes whatever
            // errorMessage its result carries.
            _state.value = state.value.copy(
                fullNameError = resultFullName.errorMessage,
                mobileNoError = resultMobileNo.errorMessage,
                emailError = resultEmail.errorMessage,
                occupationError = resultOccupation.errorMessage
            )

            // Empty messages are filtered out, so if only the email fails, InputError carries a
            // list of one.
            val errorList = listOf(
                resultFullName.errorMessage, resultMobileNo.errorMessage, resultEmail.errorMessage, resultOccupation.errorMessage
            ).filter { it != UiText.Empty }

            // An invalid result whose message is Empty could leave this list empty; in that case
            // no InputError is sent, although the form still fails.
            if (errorList.isNotEmpty()) {
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(errorList))
                }
            }
        }

        return !hasError
    }

    private fun submit() {
        val user = userUseCase.getUser()
        // A null event means no load has stored one yet. Both cases are reported to the screen as
        // a session expiry.
        if (user == null || state.value.event == null) {
            viewModelScope.launch {
                _channel.send(ResultEvent.SessionExpired(UiText.SessionExpired))
            }
            return
        }

        // Values go out exactly as held in state, with no trimming.
        val distributor = Distributor(
            userFullName = state.value.fullName!!,
            mobileNo = state.value.mobileNo!!,
            email = state.value.email!!,
            occupation = state.value.occupation!!,
            remark = state.value.remark!!
        )
        updateDistributorInfoUseCase(user, state.value.event!!.id, distributor).onEach { result ->
            when(result) {
                is DataResult.Success -> {
                    _state.value = state.value.copy(isLoading = false)
                    if (result.data?.saveStatus != null) {
                        // The status must equal "YES" exactly, case included, to count as success.
                        // Any other status, such as "NO", shows the same server message as a
                        // snackbar instead.
                        if (result.data.saveStatus.status == "YES") {
                            _channel.send(ResultEvent.SubmitSuccess(UiText.DynamicText(result.data.saveStatus.message)))
                        } else {
                            _channel.send(ResultEvent.ShowSnackbar(UiText.DynamicText(result.data.saveStatus.message)))
                        }
                    } else {
                        // This covers both null data and data whose saveStatus is null.
                        _channel.send(ResultEvent.ShowSnackbar(UiText.UnknownError))
                    }
                }
                is DataResult.AuthFailed -> {
                    // An auth failure ends loading and sends SessionExpired, which keeps it apart
                    // from ordinary request failures.
                    _state.value = state.value.copy(isLoading = false)
                    _channel.send(ResultEvent.SessionExpired(result.message?: UiText.UnknownError))
                }
                is DataResult.Failed, is DataResult.Error -> {
                    _state.value = state.value.copy(isLoading = false)
                    _channel.send(ResultEvent.ShowSnackbar(result.message?: UiText.UnknownError))
                }
                is DataResult.Loading -> {
                    _state.value = state.value.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Holds the one-shot outcomes the screen handles once each. SessionExpired is used for a
     * missing user, a missing event and an AuthFailed result alike.
     */
    sealed class ResultEvent {
        data class ShowSnackbar(val message: UiText) : ResultEvent()
        data class SubmitSuccess(val message: UiText) : ResultEvent()
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data class SessionExpired(val message: UiText): ResultEvent()
    }
}
