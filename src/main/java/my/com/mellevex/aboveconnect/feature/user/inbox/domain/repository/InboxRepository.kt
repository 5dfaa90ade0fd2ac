/*
 * Declares the domain contract for fetching inbox messages; implementations return a flow of
 * DataResult values wrapping the response.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.inbox.data.dto.InboxRequest
import my.com.mellevex.aboveconnect.feature.user.inbox.data.dto.InboxResponse

interface InboxRepository {

    fun retrieveInboxMessages(inboxRequest: InboxRequest) : Flow<DataResult<InboxResponse>>

}
