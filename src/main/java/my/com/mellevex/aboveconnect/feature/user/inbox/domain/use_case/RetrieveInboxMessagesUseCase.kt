/*
 * Turns a user into an inbox request and hands it to the injected repository, returning the
 * repository's flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.inbox.data.dto.InboxRequest
import my.com.mellevex.aboveconnect.feature.user.inbox.data.dto.InboxResponse
import my.com.mellevex.aboveconnect.feature.user.inbox.domain.repository.InboxRepository

class RetrieveInboxMessagesUseCase @Inject constructor(private val repository: InboxRepository) {

    operator fun invoke(user: User) : Flow<DataResult<InboxResponse>> {

        // Only the user's id and token go into the request; other User fields are not used.
        val inboxRequest = InboxRequest(
            userId = user.id,
            sessionToken = user.token

        )

        return repository.retrieveInboxMessages(
            inboxRequest
        )
    }
}
