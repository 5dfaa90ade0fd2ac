/*
 * Turns the separate merchant form values, the signed-in user and an event id into a
 * JoinAsMerchantRequest and hands it to the injected repository. The form values are first packed
 * into JoinAsMerchantData, then combined with the user's id and token, and the repository's Flow
 * is returned to the caller unchanged.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto.JoinAsMerchantRequest
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto.JoinAsMerchantResponse
import my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.models.JoinAsMerchantData
import my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.repository.JoinAsMerchantRepository

class JoinAsMerchantUseCase @Inject constructor(private val repository: JoinAsMerchantRepository) {
    /**
     * No validation happens here; empty or blank strings pass straight through to the request.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        organisationName: String,
        organisationAddress: String,
        contactPerson: String,
        mobileNo: String,
        email: String,
        position: String,
        bankName: String,
        bankAccountNo: String,
        bankAccountHolderName: String,
        productDescription: String
    ): Flow<DataResult<JoinAsMerchantResponse>> {
        // Arguments are positional, so their order must match the JoinAsMerchantData constructor;
        // swapping two String parameters would still compile but file values under the wrong JSON
        // keys.
        val data = JoinAsMerchantData(
            organisationName,
            organisationAddress,
            contactPerson,
            mobileNo,
            email,
            position,
            bankName,
            bankAccountNo,
            bankAccountHolderName,
            productDescription
        )
        val request = JoinAsMerchantRequest(user.id, user.token, eventId, data)
        return repository.joinAsMerchant(request)
    }
}
