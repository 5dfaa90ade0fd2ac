/*
 * Turns the signed-in user, an event id and the raw form strings into one request and passes it to
 * the repository. The form strings are first packed into JoinAsDistributorData. That object then
 * goes inside JoinAsDistributorRequest next to the user's id, token and event id. The use case
 * adds no checks of its own.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto.JoinAsDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto.JoinAsDistributorResponse
import my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.models.JoinAsDistributorData
import my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.repository.JoinAsDistributorRepository

class JoinAsDistributorUseCase @Inject constructor(
    private val repository: JoinAsDistributorRepository
) {
    /**
     * Called as useCase(user, eventId, ...). Every string passes through unchanged, so empty or
     * blank values reach the request as they are.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        referralUserName: String,
        fullName: String,
        mobileNo: String,
        email: String,
        occupation: String,
        remark: String
    ): Flow<DataResult<JoinAsDistributorResponse>> {

        val data = JoinAsDistributorData(
            referralUserName = referralUserName,
            fullName = fullName,
            mobileNo = mobileNo,
            email = email,
            occupation = occupation,
            remark = remark
        )

        // User id and session token come from the User argument, so the caller must supply the
        // current user.
        val request = JoinAsDistributorRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            formData = data
        )

        // Returns the repository's Flow as it is; the use case neither collects nor transforms it.
        return repository.joinAsDistributor(request)
    }
}
