/*
 * Builds the scanning-info request from a User and an event id, then hands it to the repository
 * and returns its Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.use_case

import javax.inject.Inject

import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.repository.CheckerTicketCheckerRepository

class CheckerRetrieveScanningInfoUseCase @Inject constructor(
    private val repository: CheckerTicketCheckerRepository
) {

    /**
     * Inside with(user), id and token resolve to the user's properties, so the request pairs that
     * user's id with its session token. Collecting and cancelling the Flow are left to the caller.
     */
    operator fun invoke(user: User, eventId: String) = with(user) {
        repository.retrieveScanningInfo(
            request = CheckerTicketCheckerRequest(
                userId = id,
                eventId = eventId,
                sessionToken = token
            )
        )
    }
}
