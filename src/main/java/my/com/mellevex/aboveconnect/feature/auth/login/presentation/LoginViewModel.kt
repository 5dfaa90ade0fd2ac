/*
 * Drives a login screen: it holds the email and password form as Compose state, checks both fields
 * on submit, and runs email/password, Google or Facebook sign-in. Results reach the UI as one-shot
 * events through a channel. Each provider sign-in feeds a backend third-party login. Every
 * successful backend login saves the user, then fetches the Firebase messaging token and uploads
 * it. The success event is sent only after that token step ends, whatever its outcome. The
 * isLoading flag is switched by the Loading and terminal results of each backend flow.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.presentation

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.core.domain.use_case.ValidateStandardInput
import my.com.mellevex.aboveconnect.core.domain.use_case.user.UserUseCase
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.auth.login.domain.models.Platform
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.FacebookSignInUseCase
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.GoogleSignInUseCase
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.LoginUseCase
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.ThirdPartyLoginUseCase
import my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case.UpdateFCMTokenUseCase

class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val userUseCase: UserUseCase,
    private val validateStandardInput: ValidateStandardInput,
    private val updateFCMTokenUseCase: UpdateFCMTokenUseCase,
    private val googleSignInUseCase: GoogleSignInUseCase,
    private val facebookSignInUseCase: FacebookSignInUseCase,
    private val thirdPartyLoginUseCase: ThirdPartyLoginUseCase,
) : BaseViewModel() {
    /**
     * Property initializers and init blocks run in declaration order, so this runs before _state
     * exists. The launched coroutine touches only userUseCase, so that order does no harm.
     * Deleting the stored user is not awaited before the first event is handled.
     */
    init {
        viewModelScope.launch {
            userUseCase.deleteUser.invoke()
        }
    }

    /**
     * Every update swaps in a whole new LoginState via copy, which is what lets Compose observe
     * the change; the public state is a read-only view.
     */
    private val _state = mutableStateOf(LoginState())
    val state: State<LoginState> = _state

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * each event goes to exactly one collector.
     */
    private val _channel = Channel<ResultEvent>()
    val channel = _channel.receiveAsFlow()

    /**
     * Typing into a field clears that field's error, so a stale message disappears as soon as the
     * user edits.
     */
    fun onEvent(event: LoginInputEvent) {
        when (event) {
            is LoginInputEvent.EnteredUsername -> {
                _state.value = _state.value.copy(
                    email = event.value,
                    emailError = UiText.Empty
                )
            }
            is LoginInputEvent.EnteredPassword -> {
                _state.value = _state.value.copy(
                    password = event.value,
                    passwordError = UiText.Empty
                )
            }
            is LoginInputEvent.OnGoogleClick -> {
                googleSignIn()
            }
            is LoginInputEvent.OnFacebookClick -> {
                facebookSignIn(event.context)
            }
            is LoginInputEvent.Submit -> {
                submit()
            }
        }
    }

    private fun submit() {
        val emailResult = validateStandardInput.invoke(
            input = state.value.email,
            errorMessage = UiText.StringResource(resId = R.string.email_empty)
        )
        val passwordResult = validateStandardInput.invoke(
            input = state.value.password,
            errorMessage = UiText.StringResource(resId = R.string.password_empty)
        )

        // Example: an empty email and a filled password give an invalid emailResult and a valid
        // passwordResult, so hasError is true.
        val hasError = listOf(
            emailResult,
            passwordResult
        ).any { validatedResult ->
            !validatedResult.valid
        }

        if (hasError) {
            // Both error fields are written, so a field that now passes also gets its previous
            // message replaced.
            _state.value = state.value.copy(
                emailError = emailResult.errorMessage,
                passwordError = passwordResult.errorMessage
            )

            // Only messages that are not UiText.Empty are kept, so in the example above the event
            // carries just the email message.
            val error = arrayListOf(
                emailResult.errorMessage,
                passwordResult.errorMessage
            ).filter {
                it != UiText.Empty
            }

            if (error.isNotEmpty()) {
                // send is a suspending call, so it needs a coroutine here; the return below stops
                // the login call from running with bad input.
                viewModelScope.launch {
                    _channel.send(ResultEvent.InputError(messages = error))
                }
            }
            return
        }

        // Each submit starts its own collection in viewModelScope, which is cancelled when the
        // view model is cleared.
        loginUseCase.invoke(email = state.value.email, password = state.value.password)
            .onEach { dataResult ->
                when (dataResult) {
                    is DataResult.Failed, is DataResult.Error, is DataResult.AuthFailed -> {
                        // Failed, Error and AuthFailed are handled alike: loading stops and the
                        // result's message is shown, or UnknownError if it has none.
                        _state.value = _state.value.copy(isLoading = false)
                        _channel.send(
                            ResultEvent.SubmitFailed(message = dataResult.message ?: UiText.UnknownError)
                        )
                    }
                    is DataResult.Success -> {
                        _state.value = _state.value.copy(isLoading = false)
                        dataResult.data?.let {
                            // The saved user and the token upload both use the userDetail from the
                            // backend response.
                            userUseCase.saveUser.invoke(user = it.userDetail)
                            submitFCMToken(user = it.userDetail)
                            // SubmitSuccess is sent once, when the token step finishes.
                        } ?: kotlin.run {
                            // A Success without data is reported as a failure, not a login.
                            _channel.send(ResultEvent.SubmitFailed(message = UiText.UnknownError))
                        }
                    }
                    is DataResult.Loading -> {
                        _state.value = _state.value.copy(isLoading = true)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The completion listener is not a coroutine, so the sends outside the onEach block are
     * wrapped in viewModelScope.launch. Inside onEach the lambda can already suspend. Every branch
     * ends in SubmitSuccess, so a token problem never turns a login into a failure.
     */
    private fun submitFCMToken(user: User) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { token ->
            if (token.isSuccessful) {
                // A successful task with a null token still counts as a successful login.
                token.result?.let {
                    updateFCMTokenUseCase.invoke(user = user, fcmToken = it)
                        .onEach { dataResult ->
                            when (dataResult) {
                                // A failed token update does not block the login
                                is DataResult.Failed, is DataResult.Error, is DataResult.AuthFailed -> {
                                    // The upload flow's own Loading result sets isLoading again,
                                    // so the flag is cleared here once the upload ends.
                                    _state.value = _state.value.copy(isLoading = false)
                                    _channel.send(ResultEvent.SubmitSuccess)
                                }
                                is DataResult.Success -> {
                                    _state.value = _state.value.copy(isLoading = false)
                                    _channel.send(ResultEvent.SubmitSuccess)
                                }
                                is DataResult.Loading -> {
                                    _state.value = _state.value.copy(isLoading = true)
                                }
                            }
                        }
                        .launchIn(viewModelScope)
                } ?: viewModelScope.launch {
                    _channel.send(ResultEvent.SubmitSuccess)
                }
            } else {
                // A failed token fetch sends the success event without touching isLoading, which
                // the login flow has already cleared.
                viewModelScope.launch {
                    _channel.send(ResultEvent.SubmitSuccess)
                }
            }
        }
    }

    /**
     * AuthFailed and Loading from the Google flow produce no event and leave isLoading unchanged.
     * Loading is shown only once the backend call in submitThirdParty starts.
     */
    private fun googleSignIn() {
        googleSignInUseCase.invoke()
            .onEach { authResult ->
                when (authResult) {
                    is DataResult.Failed, is DataResult.Error -> {
                        _channel.send(
                            ResultEvent.SubmitFailed(message = authResult.message ?: UiText.UnknownError)
                        )
                    }
                    is DataResult.AuthFailed, is DataResult.Loading -> {}
                    is DataResult.Success -> {
                        authResult.data?.let {
                            // The provider's profile fields are passed unchanged to the backend as
                            // a GOOGLE login.
                            val name = it.name
                            val email = it.email
                            val uid = it.uid
                            val photoUrl = it.photoUrl
                            submitThirdParty(
                                platform = Platform.GOOGLE,
                                name = name,
                                email = email,
                                uid = uid,
                                photoUrl = photoUrl
                            )
                        }
                            ?: kotlin.run {
                                // A Success without account data is reported as UnknownError.
                                _channel.send(ResultEvent.SubmitFailed(message = UiText.UnknownError))
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun facebookSignIn(context: Context?) {
        // The context must be an AppCompatActivity, because it serves as the activity result
        // registry owner. The non-null cast throws for null or for any other Context type.
        facebookSignInUseCase.invoke(activityResultRegistryOwner = context as AppCompatActivity)
            .onEach { authResult ->
                when (authResult) {
                    is DataResult.Failed, is DataResult.Error -> {
                        // Only Failed and Error show a message; AuthFailed and Loading produce no
                        // event and leave isLoading unchanged.
                        _channel.send(
                            ResultEvent.SubmitFailed(message = authResult.message ?: UiText.UnknownError)
                        )
                    }
                    is DataResult.AuthFailed, is DataResult.Loading -> {}
                    is DataResult.Success -> {
                        authResult.data?.let {
                            val name = it.name
                            val email = it.email
                            val uid = it.uid
                            val photoUrl = it.photoUrl
                            // Same hand-off as the Google path, tagged as FACEBOOK.
                            submitThirdParty(
                                platform = Platform.FACEBOOK,
                                name = name,
                                email = email,
                                uid = uid,
                                photoUrl = photoUrl
                            )
                        }
                            ?: kotlin.run {
                                _channel.send(ResultEvent.SubmitFailed(message = UiText.UnknownError))
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Shared backend step for both providers. The provider's uid is sent as the uniqueId.
     */
    private fun submitThirdParty(
        platform: Platform,
        name: String,
        email: String,
        uid: String,
        photoUrl: String
    ) {
        thirdPartyLoginUseCase.invoke(
            platform = platform,
            uniqueId = uid,
            name = name,
            email = email,
            photoUrl = photoUrl
        ).onEach { dataResult ->
            when (dataResult) {
                is DataResult.Failed, is DataResult.Error, is DataResult.AuthFailed -> {
                    // Loading stops and the result's message is shown, or UnknownError if it has
                    // none.
                    _state.value = _state.value.copy(isLoading = false)
                    _channel.send(
                        ResultEvent.SubmitFailed(message = dataResult.message ?: UiText.UnknownError)
                    )
                }
                is DataResult.Success -> {
                    _state.value = _state.value.copy(isLoading = false)
                    dataResult.data?.let {
                        // Provider values override the backend's userDetail: if the backend
                        // returns name "A" and the provider gave "B", the stored user has "B". The
                        // provider photo goes into coverPhotoUrl, and email is overwritten too.
                        val updatedUser = it.userDetail.copy(name = name,coverPhotoUrl = photoUrl, email = email)

                        userUseCase.saveUser.invoke(user = updatedUser)
                        // The overridden user, not the raw backend one, is what gets saved and
                        // sent with the token upload.
                        submitFCMToken(user = updatedUser)
                    } ?: kotlin.run {
                        _channel.send(ResultEvent.SubmitFailed(message = UiText.UnknownError))
                    }
                }
                is DataResult.Loading -> {
                    _state.value = _state.value.copy(isLoading = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * InputError lists one message per field that failed the check. SubmitSuccess follows the
     * token step. SubmitFailed carries one message from a backend or provider failure.
     */
    sealed class ResultEvent {
        data class InputError(val messages: List<UiText>) : ResultEvent()
        data object SubmitSuccess : ResultEvent()
        data class SubmitFailed(val message: UiText) : ResultEvent()
    }
}
