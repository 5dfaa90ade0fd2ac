/*
 * Turns a scanned QR code into a scan request for an event. It adds the user's id and session
 * token and returns the repository's Flow of the result.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.use_case

import javax.inject.Inject

import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerScanRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.repository.CheckerTicketCheckerRepository

class CheckerScanUseCase @Inject constructor(private val repository: CheckerTicketCheckerRepository) {

    /**
     * qrCode is passed unchanged as scanCode. Inside with(user), id and token come from the user.
     */
    operator fun invoke(user: User, eventId: String, qrCode: String) = with(user) {
        repository.scan(
            request = CheckerScanRequest(
                eventId = eventId,
                scanCode = qrCode,
                userId = id,
                sessionToken = token
            )
        )
    }
}
