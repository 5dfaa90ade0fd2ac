/*
 * Mirrors the two API calls one for one, with the same request types. Each result comes back as a
 * Flow of DataResult rather than a suspended value. The use cases in this feature depend on this
 * interface, not on the API.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserApproveMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserApproveMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserViewMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserViewMerchantResponse

interface OrganiserApproveMerchantRepository {
    /**
     * Callers must collect the returned flow to get any result, since no value is returned
     * directly.
     */
    fun retrieveMerchant(
        request: OrganiserViewMerchantRequest
    ): Flow<DataResult<OrganiserViewMerchantResponse>>

    /**
     * Takes the request the approve use case has already built, with the user's id and token
     * filled in.
     */
    fun approveMerchant(
        request: OrganiserApproveMerchantRequest
    ): Flow<DataResult<OrganiserApproveMerchantResponse>>

}
