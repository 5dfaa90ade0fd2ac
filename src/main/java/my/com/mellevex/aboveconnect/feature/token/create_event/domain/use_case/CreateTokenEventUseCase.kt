/*
 * Builds a token event creation request from a user and an event and passes it to the injected
 * repository, returning the repository's Flow unchanged. The user's id and token fill the
 * request's first two positions, and two fixed string literals are always sent with the event.
 * Callers collect the Flow to receive DataResult values.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.token.create_event.data.dto.CreateTokenEventRequest
import my.com.mellevex.aboveconnect.feature.token.create_event.data.dto.CreateTokenEventResponse
import my.com.mellevex.aboveconnect.feature.token.create_event.domain.repository.CreateTokenEventRepository

class CreateTokenEventUseCase @Inject constructor(
    private val repository: CreateTokenEventRepository
) {
    operator fun invoke(
        user: User,
        event: Event
    ): Flow<DataResult<CreateTokenEventResponse>> {
        // Arguments are positional, so their order must match the CreateTokenEventRequest
        // constructor: user id, user token, the two literals, then the event.
        return repository.createEvent(
            CreateTokenEventRequest(
                user.id,
                user.token,
                "SAVE",
                "TOKEN",
                event
            )
        )
    }
}
