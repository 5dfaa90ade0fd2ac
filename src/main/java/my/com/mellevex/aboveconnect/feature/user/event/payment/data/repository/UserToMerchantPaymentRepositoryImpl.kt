/*
 * Turns the preview and transfer calls of a user-to-merchant wallet payment into cold flows that
 * first emit Loading and then one result. Each response is turned back into a Gson JSON tree and
 * checked for three optional status objects in order: connection, session_status, then
 * login_status. The first whose status is not "YES" ends the flow, with Failed for connection or
 * AuthFailed for session or login; if none fails, the typed response is emitted as Success.
 * Network, HTTP and other exceptions become Failed with a string resource or unknown-error text.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentPreviewRequest
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentPreviewResponse
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentRequest
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentResponse
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.remote.UserToMerchantPaymentApi
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.repository.UserToMerchantPaymentRepository

import retrofit2.HttpException

/**
 * Holds only the API; every parse makes a new Gson instance instead of sharing one.
 */
class UserToMerchantPaymentRepositoryImpl(
    val api: UserToMerchantPaymentApi,
) : UserToMerchantPaymentRepository {

    override fun previewPayment(request: UserToMerchantPaymentPreviewRequest): Flow<DataResult<UserToMerchantPaymentPreviewResponse?>> =
        flow {
            emit(DataResult.Loading())
            // Lets the generic catch tell an error before Success from one thrown out of
            // emit(Success) by the collector; the latter is rethrown, not reported as Failed after
            // a Success.
            var successEmitted = false
            try {
                val response = api.walletPreviewUserToMerchant(request)
                // The typed response is serialized back so status keys can be read by name; a null
                // response gives JsonNull, whose asJsonObject throws IllegalStateException, which
                // the generic catch reports as UnknownError.
                val jsonResponse = Gson().toJsonTree(response).asJsonObject

                // check connection status
                if (jsonResponse.has("connection")) {
                    val connectionResponse =
                        Gson().fromJson(jsonResponse.get("connection"), ResponseStatus::class.java)

                    // Only the exact, case-sensitive string "YES" passes: "NO", "yes" or a null
                    // status all fail here.
                    if (connectionResponse.status != "YES") {
                        emit(
                            DataResult.Failed(
                                message = if (connectionResponse.message.isBlank())
                                    UiText.UnknownError else UiText.DynamicText(connectionResponse.message)
                            )
                        )
                        // Ends the flow so no Success is emitted after the failure.
                        return@flow
                    }
                }

                if (jsonResponse.has("session_status")) {
                    val userInvalidResponse = Gson().fromJson(
                        jsonResponse.get("session_status"),
                        ResponseStatus::class.java
                    )

                    // A failed session maps to AuthFailed, not Failed, so collectors can handle it
                    // as an authentication problem.
                    if (userInvalidResponse.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                message = if (userInvalidResponse.message.isBlank())
                                    UiText.UnknownError else UiText.DynamicText(userInvalidResponse.message)
                            )
                        )
                        // Returning here means a failing login_status is never read; with session
                        // and login both failing, only the session message is shown.
                        return@flow
                    }
                }

                // Reached only after connection and session have passed or were absent.
                if (jsonResponse.has("login_status")) {
                    val loginInvalidResponse = Gson().fromJson(
                        jsonResponse.get("login_status"),
                        ResponseStatus::class.java
                    )

                    if (loginInvalidResponse.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                message = if (loginInvalidResponse.message.isBlank())
                                    UiText.UnknownError else UiText.DynamicText(loginInvalidResponse.message)
                            )
                        )
                        return@flow
                    }
                }

                // Set right before emit, so only exceptions thrown during or after the Success
                // emission are rethrown below.
                successEmitted = true
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                // IOException covers network failures such as timeouts or no connection; the full
                // stack trace is logged.
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Retrofit throws HttpException for non-2xx replies; its status code and message
                // fill the http_error string, e.g. code 500 and its reason text.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // CancellationException must propagate so coroutine cancellation still stops the
                // flow instead of emitting a Failed.
                if (e is CancellationException || successEmitted) throw e
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }

    /**
     * Same Loading, status-check and exception mapping as previewPayment, applied to the
     * walletTransferUserToMerchant call.
     */
    override fun transferPayment(request: UserToMerchantPaymentRequest): Flow<DataResult<UserToMerchantPaymentResponse?>> =
        flow {
            emit(DataResult.Loading())
            try {
                val response = api.walletTransferUserToMerchant(request)
                val jsonResponse = Gson().toJsonTree(response).asJsonObject

                // check connection status
                if (jsonResponse.has("connection")) {
                    val connectionResponse =
                        Gson().fromJson(jsonResponse.get("connection"), ResponseStatus::class.java)

                    // Same rule as the preview: anything other than the exact "YES" fails with the
                    // server message, or UnknownError if it is blank.
                    if (connectionResponse.status != "YES") {
                        emit(
                            DataResult.Failed(
                                message = if (connectionResponse.message.isBlank())
                                    UiText.UnknownError else UiText.DynamicText(connectionResponse.message)
                            )
                        )
                        return@flow
                    }
                }

                if (jsonResponse.has("session_status")) {
                    val userInvalidResponse = Gson().fromJson(
                        jsonResponse.get("session_status"),
                        ResponseStatus::class.java
                    )

                    if (userInvalidResponse.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                message = if (userInvalidResponse.message.isBlank())
                                    UiText.UnknownError else UiText.DynamicText(userInvalidResponse.message)
                            )
                        )
                        return@flow
                    }
                }

                if (jsonResponse.has("login_status")) {
                    val loginInvalidResponse = Gson().fromJson(
                        jsonResponse.get("login_status"),
                        ResponseStatus::class.java
                    )

                    // Login failure also maps to AuthFailed, with the same blank-message fallback
                    // as the session check.
                    if (loginInvalidResponse.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                message = if (loginInvalidResponse.message.isBlank())
                                    UiText.UnknownError else UiText.DynamicText(loginInvalidResponse.message)
                            )
                        )
                        return@flow
                    }
                }

                // Emitted only when every status object that exists reports "YES"; a response with
                // none of the three keys goes straight to Success.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Status code and message come from Retrofit's HttpException for non-2xx replies.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
}
