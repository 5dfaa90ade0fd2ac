/*
 * Wraps the app's login endpoints and the Google and Facebook sign-in SDKs as flows of DataResult.
 * Each flow emits Loading first, then its outcome. The three API methods run the call and turn the
 * typed response back into a Gson JSON tree. They check the connection, session_status and
 * login_status blocks in that order, and the first block whose status is not "YES" ends the flow.
 * Google sign-in asks CredentialManager for a Google ID token credential and maps it to
 * ThirdPartyLoginResponse. Facebook sign-in bridges LoginManager callbacks into a callbackFlow,
 * followed by a Graph /me request. Exceptions become UiText error results rather than being
 * rethrown.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.data.repository

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.FCMRequest
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.FCMResponse
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.LoginRequest
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.LoginResponse
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.ThirdPartyLoginRequest
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.ThirdPartyLoginResponse
import my.com.mellevex.aboveconnect.feature.auth.login.data.remote.LoginApi
import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository
import retrofit2.HttpException
import java.io.IOException

/**
 * Every dependency is injected. The same googleSignInRequest and facebookCallbackManager are
 * reused on every call. context serves both as the CredentialManager UI host and as the source of
 * localized strings placed into error messages.
 */
class LoginRepositoryImpl(
    private val api: LoginApi,
    private val credentialManager: CredentialManager,
    private val googleSignInRequest: GetCredentialRequest,
    private val facebookCallbackManager: CallbackManager,
    private val facebookLoginManager: LoginManager,
    private val context: Context
) : LoginRepository {

    /**
     * The flow is cold, so api.login runs again on each collection. A collector sees Loading and
     * then exactly one of Success, Failed or AuthFailed.
     */
    override fun login(request: LoginRequest): Flow<DataResult<LoginResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val result = api.login(request)

                // Parse JSON
                val jsonResult = Gson().toJsonTree(result).asJsonObject
                // The typed result is serialized back to a tree so that blocks the response lacks
                // are simply skipped. For example, connection status "YES" with session_status
                // "NO" and message "Expired" yields AuthFailed(DynamicText("Expired")), and
                // login_status is never examined.
                if (jsonResult.has("connection")) {
                    val connection = Gson().fromJson(
                        jsonResult.get("connection"),
                        ResponseStatus::class.java
                    )
                    // The comparison is exact and case-sensitive, so any other value, including
                    // "yes", counts as failure. A blank message falls back to UnknownError instead
                    // of showing empty text.
                    if (connection.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if (connection.message.isNotBlank()) {
                                    UiText.DynamicText(connection.message)
                                } else {
                                    UiText.UnknownError
                                }
                            ))
                        // Returning here stops the flow, so a Success is never emitted after a
                        // failure.
                        return@flow
                    }
                }

                // A session failure is reported as AuthFailed rather than Failed, which lets
                // collectors tell an authentication problem apart from a connection problem.
                if (jsonResult.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        jsonResult.get("session_status"),
                        ResponseStatus::class.java
                    )
                    if (sessionStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (sessionStatus.message.isNotBlank()) {
                                    UiText.DynamicText(sessionStatus.message)
                                } else {
                                    UiText.UnknownError
                                }
                            ))
                        return@flow
                    }
                }

                // This is checked last. It is reached only when connection and session_status are
                // either absent or "YES".
                if (jsonResult.has("login_status")) {
                    val loginStatus = Gson().fromJson(
                        jsonResult.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if (loginStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (loginStatus.message.isNotBlank()) {
                                    UiText.DynamicText(loginStatus.message)
                                } else {
                                    UiText.UnknownError
                                }
                            ))
                        return@flow
                    }
                }

                // Success carries the original typed response object, not the JSON tree built for
                // the checks.
                emit(DataResult.Success(result))
            } catch (e: IOException) {
                // IOException covers network-level failures. It is logged with its full stack
                // trace and shown as the generic server_error string.
                Log.e(
                    "API",
                    "Error: ${e.stackTraceToString()}"
                )
                emit(DataResult.Failed(
                    UiText.StringResource(R.string.server_error)
                ))
            } catch (e: HttpException) {
                // This branch does not log. The http_error string is formatted with the HTTP
                // status code and message.
                emit(DataResult.Failed(
                    UiText.StringResource(
                        R.string.http_error,
                        e.code(),
                        e.message()
                    )
                ))
            } catch (e: Exception) {
                // Any remaining exception, including Gson failures while parsing the status
                // blocks, ends as UnknownError after being logged.
                Log.e(
                    "API",
                    "Error: ${e.stackTraceToString()}"
                )
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Uses the same check order and exception mapping as login. A failing session_status or
     * login_status block in the token-update response is therefore also reported as AuthFailed.
     */
    override fun updateFCMToken(request: FCMRequest): Flow<DataResult<FCMResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val result = api.updateFCMToken(request)

                // Parse JSON
                val jsonResult = Gson().toJsonTree(result).asJsonObject
                if (jsonResult.has("connection")) {
                    val connection = Gson().fromJson(
                        jsonResult.get("connection"),
                        ResponseStatus::class.java
                    )
                    if (connection.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if (connection.message.isNotBlank()) {
                                    UiText.DynamicText(connection.message)
                                } else {
                                    UiText.UnknownError
                                }
                            ))
                        return@flow
                    }
                }

                if (jsonResult.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        jsonResult.get("session_status"),
                        ResponseStatus::class.java
                    )
                    if (sessionStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (sessionStatus.message.isNotBlank()) {
                                    UiText.DynamicText(sessionStatus.message)
                                } else {
                                    UiText.UnknownError
                                }
                            ))
                        return@flow
                    }
                }

                if (jsonResult.has("login_status")) {
                    val loginStatus = Gson().fromJson(
                        jsonResult.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if (loginStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (loginStatus.message.isNotBlank()) {
                                    UiText.DynamicText(loginStatus.message)
                                } else {
                                    UiText.UnknownError
                                }
                            ))
                        return@flow
                    }
                }

                emit(DataResult.Success(result))
            } catch (e: IOException) {
                Log.e(
                    "API",
                    "Error: ${e.stackTraceToString()}"
                )
                emit(DataResult.Failed(
                    UiText.StringResource(R.string.server_error)
                ))
            } catch (e: HttpException) {
                emit(DataResult.Failed(
                    UiText.StringResource(
                        R.string.http_error,
                        e.code(),
                        e.message()
                    )
                ))
            } catch (e: Exception) {
                Log.e(
                    "API",
                    "Error: ${e.stackTraceToString()}"
                )
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Same pipeline as login, but with the third-party request. Its result type is LoginResponse,
     * not the ThirdPartyLoginResponse produced by the sign-in flows below.
     */
    override fun thirdPartyLogin(request: ThirdPartyLoginRequest): Flow<DataResult<LoginResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val result = api.thirdPartyLogin(request)

                // Parse JSON
                val jsonResult = Gson().toJsonTree(result).asJsonObject
                if (jsonResult.has("connection")) {
                    val connection = Gson().fromJson(
                        jsonResult.get("connection"),
                        ResponseStatus::class.java
                    )
                    if (connection.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if (connection.message.isNotBlank()) {
                                    UiText.DynamicText(connection.message)
                                } else {
                                    UiText.UnknownError
                                }
                            ))
                        return@flow
                    }
                }

                if (jsonResult.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        jsonResult.get("session_status"),
                        ResponseStatus::class.java
                    )
                    if (sessionStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (sessionStatus.message.isNotBlank()) {
                                    UiText.DynamicText(sessionStatus.message)
                                } else {
                                    UiText.UnknownError
                                }
                            ))
                        return@flow
                    }
                }

                if (jsonResult.has("login_status")) {
                    val loginStatus = Gson().fromJson(
                        jsonResult.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if (loginStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (loginStatus.message.isNotBlank()) {
                                    UiText.DynamicText(loginStatus.message)
                                } else {
                                    UiText.UnknownError
                                }
                            ))
                        return@flow
                    }
                }

                emit(DataResult.Success(result))
            } catch (e: IOException) {
                Log.e(
                    "API",
                    "Error: ${e.stackTraceToString()}"
                )
                emit(DataResult.Failed(
                    UiText.StringResource(R.string.server_error)
                ))
            } catch (e: HttpException) {
                emit(DataResult.Failed(
                    UiText.StringResource(
                        R.string.http_error,
                        e.code(),
                        e.message()
                    )
                ))
            } catch (e: Exception) {
                Log.e(
                    "API",
                    "Error: ${e.stackTraceToString()}"
                )
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Emits Success with the user's Google profile, Failed for unexpected credentials or errors,
     * and AuthFailed only when the user cancels the picker.
     */
    override fun googleSignIn(): Flow<DataResult<ThirdPartyLoginResponse>> {
        return flow {
            emit(DataResult.Loading())
            // Clears credential state kept from an earlier sign-in before a new credential is
            // requested. This call runs outside the try below, so an exception thrown here reaches
            // the collector instead of becoming a DataResult.
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
            try {
                // Suspends while the Credential Manager UI is shown. If the user dismisses it,
                // GetCredentialCancellationException is thrown and handled by the outer catch.
                val credential =
                    credentialManager.getCredential(context, googleSignInRequest).credential

                // Test if type is correct or not
                if (credential !is CustomCredential) {
                    // Non-custom credentials cannot be a Google ID token, so they are reported
                    // with their type string and the flow ends.
                    Log.e("Google", "Error - Unexpected type of credential ${credential.type}")
                    emit(DataResult.Failed(
                        UiText.StringResource(
                            R.string.unexpected_type_credential,
                            credential.type
                        )
                    ))
                    return@flow
                }
                // A custom credential of any other type is rejected in the same way as the check
                // above.
                if (credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    Log.e("Google", "Error - Unexpected type of credential ${credential.type}")
                    emit(DataResult.Failed(
                        UiText.StringResource(
                            R.string.unexpected_type_credential,
                            credential.type
                        )
                    ))
                    return@flow
                }

                // Build the response from the Google ID token
                try {
                    // Parses the credential's data bundle. A parse failure is handled by the inner
                    // catch, so it is reported without reaching the cancellation check.
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    // Builds the display name. Given "Ana" and family "Lee" gives "Ana Lee"; given
                    // null and family "Lee" gives "Lee"; given "Ana" and family null gives "Ana "
                    // with a trailing space.
                    var username = googleIdTokenCredential.givenName ?: ""
                    if (username.isNotEmpty()) {
                        username += " "
                    }
                    username += googleIdTokenCredential.familyName ?: ""
                    // email takes the credential id, and uid receives the ID token string itself.
                    // photoUrl is empty when the account has no picture.
                    emit(DataResult.Success(
                        ThirdPartyLoginResponse(
                            name = username,
                            email = googleIdTokenCredential.id,
                            uid = googleIdTokenCredential.idToken,
                            photoUrl = googleIdTokenCredential.profilePictureUri?.toString() ?: ""
                        )
                    ))
                } catch (e: Exception) {
                    // Reuses the http_error format, with the localized "Google" label in the slot
                    // the API methods fill with a status code.
                    Log.e("Google", "Error - ${e.message}")
                    emit(DataResult.Failed(
                        UiText.StringResource(
                            R.string.http_error,
                            context.getString(R.string.google),
                            e.message ?: context.getString(R.string.unknown_error)
                        )
                    ))
                }
            } catch (e: Exception) {
                // Handle any errors that occur during the process
                if (e is GetCredentialCancellationException) {
                    // Cancellation maps to AuthFailed(cancel), which matches the Facebook onCancel
                    // path.
                    Log.e("Google", "Canceled - ${e.message}")
                    emit(DataResult.AuthFailed(
                        UiText.StringResource(R.string.cancel)
                    ))
                } else {
                    // Any other error, including a failure to obtain a credential at all, becomes
                    // Failed, with the exception message or unknown_error as the text.
                    Log.e("Google", "Error - ${e.message}")
                    emit(DataResult.Failed(
                        UiText.StringResource(
                            R.string.http_error,
                            context.getString(R.string.google),
                            e.message ?: context.getString(R.string.unknown_error)
                        )
                    ))
                }
            }
        }
    }

    /**
     * Uses callbackFlow because results arrive through Facebook callbacks rather than suspending
     * calls. Nothing here closes the channel, so the flow keeps collecting until the collector
     * cancels, and only then does awaitClose unregister the callback.
     */
    override fun facebookSignIn(activityResultRegistryOwner: ActivityResultRegistryOwner): Flow<DataResult<ThirdPartyLoginResponse>> {
        return callbackFlow {
            // trySend is used because the builder is not waiting on a suspending send. The same
            // applies inside the non-suspending callbacks below.
            trySend(DataResult.Loading())

            // Logout existing session
            if (AccessToken.getCurrentAccessToken() != null) {
                // Any current Facebook session is logged out first, so every call goes through a
                // fresh login instead of reusing the stored token.
                facebookLoginManager.logOut()
            }

            // Register a callback
            facebookLoginManager.registerCallback(
                facebookCallbackManager,
                object : FacebookCallback<LoginResult> {
                    // A successful login yields only an access token. Profile data comes from the
                    // Graph request that follows, so Success is sent only after that request
                    // returns.
                    override fun onSuccess(result: LoginResult) {
                        // Make a GraphRequest
                        val request = GraphRequest.newMeRequest(result.accessToken) { userJson, response ->
                            if (response?.error != null) {
                                // A Graph error is reported through facebook_login_error with the
                                // Graph message, or unknown_error when the message is null.
                                trySend(DataResult.Failed(
                                    UiText.StringResource(
                                        R.string.facebook_login_error,
                                        response.error?.errorMessage
                                            ?: context.getString(R.string.unknown_error)
                                    )
                                ))
                                return@newMeRequest
                            }

                            // If there is no error and userJson is null, nothing is sent, and the
                            // collector stays at Loading.
                            if (userJson != null) {
                                trySend(DataResult.Success(
                                    ThirdPartyLoginResponse(
                                        name = userJson.optString("name", ""),
                                        email = userJson.optString("email", ""),
                                        uid = userJson.optString("id", ""),
                                        photoUrl = "https://graph.facebook.com/${userJson.optString("id")}/picture?width=720&height=720"
                                    )
                                ))
                            }
                        }

                        // Retrieve the user's id, name and email
                        val parameters = Bundle()
                        // Limits the /me response to these three fields. email may be missing if
                        // the user did not grant it, which is covered by the optString default
                        // above.
                        parameters.putString("fields", "id,name,email")
                        request.parameters = parameters
                        // Runs asynchronously, and the lambda above fires after onSuccess has
                        // already returned.
                        request.executeAsync()
                    }

                    // User cancellation is reported as AuthFailed with the cancel string, not as
                    // Failed.
                    override fun onCancel() {
                        trySend(DataResult.AuthFailed(
                            UiText.StringResource(R.string.cancel)
                        ))
                    }

                    // SDK login errors carry the exception message, or unknown_error when the
                    // message is null.
                    override fun onError(error: FacebookException) {
                        trySend(DataResult.Failed(
                            UiText.StringResource(
                                R.string.facebook_login_error,
                                error.message ?: context.getString(R.string.unknown_error)
                            )
                        ))
                    }
                }
            )

            // Start the Facebook login flow
            facebookLoginManager.logInWithReadPermissions(
                activityResultRegistryOwner,
                facebookCallbackManager,
                listOf("public_profile", "email")
            )

            // Use awaitClose to ensure the callback is unregistered when the Flow is terminated
            awaitClose {
                // Unregistering when the flow ends means the shared CallbackManager does not keep
                // delivering to a channel that has been closed.
                facebookLoginManager.unregisterCallback(facebookCallbackManager)
            }
        }
    }
}
