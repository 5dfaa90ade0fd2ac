/*
 * Wraps the two organiser token calls of OrganiserTransferTokenApi in cold flows that turn each
 * reply or exception into a DataResult. Both methods take the same path: emit Loading, call the
 * API, turn the parsed reply back into a Gson JSON tree, then check its connection, session_status
 * and login_status blocks in that order before emitting Success. A failed connection block gives
 * Failed, a failed session or login block gives AuthFailed, and exceptions map to Failed with a
 * server, HTTP or unknown error text. Only the API is held, so every collection of a returned flow
 * makes a fresh request.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTokenBalanceRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTokenBalanceResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTransferTokenRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTransferTokenResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.remote.OrganiserTransferTokenApi
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.repository.OrganiserTransferTokenRepository

import retrofit2.HttpException

class OrganiserTransferTokenRepositoryImpl(private val api : OrganiserTransferTokenApi) : OrganiserTransferTokenRepository{
    /**
     * Fetches the event's token balance for the request; the flow emits Loading first, then one of
     * Success, Failed or AuthFailed.
     */
    override fun retrieveEvent(request: OrganiserTokenBalanceRequest): Flow<DataResult<OrganiserTokenBalanceResponse>> {

        return flow {
            emit(DataResult.Loading())
            try {
                // Suspends until the reply arrives; network faults surface here as IOException and
                // HTTP errors as Retrofit's HttpException, both handled by the catches below.
                val response = api.viewEvent(request)

                // Each status block in the body is checked in turn; any one not "YES" ends the request
                val jsonObject = Gson().toJsonTree(response).asJsonObject
                // Gson leaves out null fields by default, so a block that is absent or null is
                // skipped; a reply with none of the three blocks counts as Success.
                if (jsonObject.has("connection")) {
                    // Reading the block as a ResponseStatus gives its status and message without
                    // using the response type's own fields.
                    val status = Gson().fromJson(
                        jsonObject["connection"],
                        ResponseStatus::class.java
                    )

                    // Only the exact text "YES" passes, so "yes" or "NO" both fail; a blank
                    // message falls back to the generic unknown-error text.
                    if (status.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                                else UiText.UnknownError
                            )
                        )
                        // Returning stops the flow before the later blocks are read, so if
                        // connection and session both fail only this Failed is emitted.
                        return@flow
                    }
                }

                if (jsonObject.has("session_status")) {
                    val status = Gson().fromJson(
                        jsonObject["session_status"],
                        ResponseStatus::class.java
                    )

                    // Session and login failures come out as AuthFailed rather than Failed,
                    // letting collectors tell authentication problems apart from connection ones.
                    if (status.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                if (jsonObject.has("login_status")) {
                    val status = Gson().fromJson(
                        jsonObject["login_status"],
                        ResponseStatus::class.java
                    )

                    if (status.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                // Reached only when every present block reads "YES"; the typed response is
                // emitted, not the JSON tree.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                // IOException is caught first so network faults get the server-error text after
                // the stack trace is logged.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // HttpException is not an IOException, so it reaches this catch unlogged; the text
                // is built from the status code and message, e.g. 404 and "Not Found".
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                // Anything else, such as a reply whose JSON tree is not an object so that
                // asJsonObject throws, ends as the unknown-error text.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }

    }

    /**
     * Sends the token transfer with the same Loading, status-block and exception handling as
     * retrieveEvent; the two methods repeat these checks line for line, so they stay consistent
     * only if both are edited together.
     */
    override fun transferToken(request: OrganiserTransferTokenRequest): Flow<DataResult<OrganiserTransferTokenResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.transferToken(request)

                // Each status block in the body is checked in turn; any one not "YES" ends the request
                val jsonObject = Gson().toJsonTree(response).asJsonObject
                if (jsonObject.has("connection")) {
                    val status = Gson().fromJson(
                        jsonObject["connection"],
                        ResponseStatus::class.java
                    )

                    if (status.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                if (jsonObject.has("session_status")) {
                    val status = Gson().fromJson(
                        jsonObject["session_status"],
                        ResponseStatus::class.java
                    )

                    if (status.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                if (jsonObject.has("login_status")) {
                    val status = Gson().fromJson(
                        jsonObject["login_status"],
                        ResponseStatus::class.java
                    )

                    if (status.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
