/*
 * Wraps three remote purchase-plan calls (viewing a plan, previewing a payment and generating an
 * order) as cold flows of DataResult. Each call follows the same path: emit Loading, await the
 * API, turn the typed response into a Gson JSON tree, then test up to three status objects in a
 * fixed order before emitting Success. A status whose value is not exactly "YES" ends the flow
 * with Failed for the connection object, or with AuthFailed for the session and login objects.
 * Thrown exceptions become Failed results instead of propagating, so a collector normally sees
 * Loading followed by one outcome.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserCheckoutConfirmationRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserCheckoutConfirmationResponse
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserGenerateOrderRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserGenerateOrderResponse
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserPurchasePlanRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserPurchasePlanResponse
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.remote.OrganiserPurchasePlanApi
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.repository.OrganiserPurchasePlanRepository

import retrofit2.HttpException

/**
 * Keeps no state besides the injected API; each method builds fresh Gson instances while it runs.
 */
class OrganiserPurchasePlanRepositoryImpl(private val api: OrganiserPurchasePlanApi) :
    OrganiserPurchasePlanRepository {
    /**
     * Emits Loading, then one of three results: Success with the plan response, AuthFailed for a
     * rejected session or login, or Failed for a connection rejection or any thrown error. Because
     * flow is cold, nothing is requested until collection, and each new collector triggers a fresh
     * call.
     */
    override fun retrievePurchaseTokenPlan(request: OrganiserPurchasePlanRequest): Flow<DataResult<OrganiserPurchasePlanResponse>> {
        return flow {
            // Emitted before the suspend call so the UI can show progress even when the request
            // later fails.
            emit(DataResult.Loading())

            try {
                // Suspends here; transport and HTTP failures surface as exceptions caught below,
                // not as status fields.
                val data = api.viewPlan(
                    request = request
                )

                // Serialising the typed response back to a tree lets the key checks work on any
                // response DTO; the keys are the DTO's serialized field names. If the result is
                // not a JSON object, asJsonObject throws IllegalStateException, which the final
                // catch turns into UnknownError.
                val response = Gson().toJsonTree(data).asJsonObject

                // A missing connection key counts as a pass; only an object that is present gets
                // checked.
                if (response.has("connection")) {
                    val status = Gson().fromJson(response["connection"], ResponseStatus::class.java)

                    // The comparison is exact and case-sensitive: "YES" passes, while "NO", "yes"
                    // or an empty status all fail.
                    if (status.status != "YES") {
                        emit(
                            DataResult.Failed(

                                if (status.message.isNotBlank()) {
                                    // Server text is shown as-is when present; a blank or
                                    // whitespace-only message falls back to the generic unknown
                                    // error.
                                    UiText.DynamicText(status.message)
                                } else {
                                    UiText.UnknownError
                                }

                            )
                        )

                        // Ending the flow here stops the later session and login checks and the
                        // Success emission from running, so only one result follows Loading.
                        return@flow
                    }
                }

                // Checked after connection, so a response that fails both reports the connection
                // error. Session and login rejections use AuthFailed, which lets callers handle
                // them apart from ordinary failures.
                if (response.has("session_status")) {
                    val sessionStatus =
                        Gson().fromJson(response["session_status"], ResponseStatus::class.java)

                    if (sessionStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(

                                if (sessionStatus.message.isNotBlank()) {
                                    UiText.DynamicText(sessionStatus.message)
                                } else {
                                    UiText.UnknownError
                                }

                            )
                        )

                        return@flow
                    }
                }

                // Parsed into a nullable value: an absent key gives null, which the next condition
                // treats as passing.
                val loginStatus: ResponseStatus? = if (response.has("login_status")) {
                    Gson().fromJson(response["login_status"], ResponseStatus::class.java)
                } else {
                    null
                }

                if (loginStatus != null && loginStatus.status != "YES") {
                    emit(
                        DataResult.AuthFailed(

                            if (loginStatus.message.isNotBlank()) {
                                UiText.DynamicText(loginStatus.message)
                            } else {
                                UiText.UnknownError
                            }
                        )
                    )

                    return@flow
                }

                // Reached only when every status object that is present equals "YES". The original
                // typed DTO is emitted, not the JSON tree.
                emit(DataResult.Success(data))
            } catch (e: IOException) {
                // IOException covers transport problems such as timeouts or lost connectivity. The
                // stack trace is logged, and the user sees the server error string.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            R.string.server_error
                        )
                    )
                )
            } catch (e: HttpException) {
                // Retrofit throws HttpException for non-2xx replies; the code and reason phrase
                // fill the http_error string's arguments, for example 404 and "Not Found". It is
                // not an IOException, so it never reaches the branch above.
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            R.string.http_error,
                            e.code(),
                            e.message()
                        )
                    )
                )
            } catch (e: Exception) {
                // Must stay after the specific catches, because placed earlier it would take their
                // cases. It covers JSON conversion errors and anything else, logging them and
                // showing an unknown error.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Applies the same gate sequence as the plan lookup to the checkout confirmation call. A
     * change to the status rules has to be made in all three methods to keep them consistent.
     */
    override fun previewPayment(request: OrganiserCheckoutConfirmationRequest): Flow<DataResult<OrganiserCheckoutConfirmationResponse>> {
        return flow {
            emit(DataResult.Loading())

            try {
                val response = api.previewPayment(
                    request = request
                )

                val json = Gson().toJsonTree(response).asJsonObject

                if (json.has("connection")) {
                    val status = Gson().fromJson(json["connection"], ResponseStatus::class.java)

                    // Trace: connection {status "NO", message "Service down"} emits
                    // Failed("Service down"); with an empty message it emits UnknownError instead.
                    if (status.status != "YES") {
                        emit(
                            DataResult.Failed(

                                if (status.message.isNotBlank()) {
                                    UiText.DynamicText(status.message)
                                } else {
                                    UiText.UnknownError
                                }

                            )
                        )

                        return@flow
                    }
                }

                if (json.has("session_status")) {
                    val sessionStatus =
                        Gson().fromJson(json["session_status"], ResponseStatus::class.java)

                    if (sessionStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(

                                if (sessionStatus.message.isNotBlank()) {
                                    UiText.DynamicText(sessionStatus.message)
                                } else {
                                    UiText.UnknownError
                                }

                            )
                        )

                        return@flow
                    }
                }

                val loginStatus: ResponseStatus? = if (json.has("login_status")) {
                    Gson().fromJson(json["login_status"], ResponseStatus::class.java)
                } else {
                    null
                }

                // The null check short-circuits, so a response without login_status goes straight
                // to Success.
                if (loginStatus != null && loginStatus.status != "YES") {
                    emit(
                        DataResult.AuthFailed(

                            if (loginStatus.message.isNotBlank()) {
                                UiText.DynamicText(loginStatus.message)
                            } else {
                                UiText.UnknownError
                            }
                        )
                    )

                    return@flow
                }

                // Trace: connection "YES", no session_status key and login_status "YES" reach this
                // line and emit the confirmation response.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                // Same transport-error mapping as the plan lookup; the log tag "API" is shared by
                // all three methods.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            R.string.server_error
                        )
                    )
                )
            } catch (e: HttpException) {
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            R.string.http_error,
                            e.code(),
                            e.message()
                        )
                    )
                )
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Order generation follows the identical pipeline. Each collection sends the order request
     * again, since the flow does not cache its result.
     */
    override fun generateOrder(request: OrganiserGenerateOrderRequest): Flow<DataResult<OrganiserGenerateOrderResponse>> {
        return flow {
            emit(DataResult.Loading())

            try {
                val response = api.generateOrder(
                    request = request
                )

                val json = Gson().toJsonTree(response).asJsonObject

                if (json.has("connection")) {
                    val status = Gson().fromJson(json["connection"], ResponseStatus::class.java)

                    // When this check fails, session_status is never read: connection "NO"
                    // together with session_status "NO" yields Failed, not AuthFailed.
                    if (status.status != "YES") {
                        emit(
                            DataResult.Failed(

                                if (status.message.isNotBlank()) {
                                    UiText.DynamicText(status.message)
                                } else {
                                    UiText.UnknownError
                                }

                            )
                        )

                        return@flow
                    }
                }

                if (json.has("session_status")) {
                    val sessionStatus =
                        Gson().fromJson(json["session_status"], ResponseStatus::class.java)

                    // A failed session check here keeps login_status from being parsed at all.
                    if (sessionStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(

                                if (sessionStatus.message.isNotBlank()) {
                                    UiText.DynamicText(sessionStatus.message)
                                } else {
                                    UiText.UnknownError
                                }

                            )
                        )

                        return@flow
                    }
                }

                val loginStatus: ResponseStatus? = if (json.has("login_status")) {
                    Gson().fromJson(json["login_status"], ResponseStatus::class.java)
                } else {
                    null
                }

                // A login_status that is present with status "NO" and a blank message emits
                // AuthFailed(UnknownError).
                if (loginStatus != null && loginStatus.status != "YES") {
                    emit(
                        DataResult.AuthFailed(

                            if (loginStatus.message.isNotBlank()) {
                                UiText.DynamicText(loginStatus.message)
                            } else {
                                UiText.UnknownError
                            }
                        )
                    )

                    return@flow
                }

                // Success carries the order response unchanged for the caller to read.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            R.string.server_error
                        )
                    )
                )
            } catch (e: HttpException) {
                // HTTP errors are reported without logging, unlike the IO and generic branches.
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            R.string.http_error,
                            e.code(),
                            e.message()
                        )
                    )
                )
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Any other failure, including a non-object response, ends as UnknownError after
                // the stack trace is logged.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
