/*
 * Declares the contract for adding a merchant to an event: one call takes a complete request and
 * reports its outcome as DataResult values in a flow.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto.OrganiserAddMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto.OrganiserAddMerchantResponse

interface OrganiserAddMerchantRepository {
    fun addMerchant(request: OrganiserAddMerchantRequest): Flow<DataResult<OrganiserAddMerchantResponse>>
}
