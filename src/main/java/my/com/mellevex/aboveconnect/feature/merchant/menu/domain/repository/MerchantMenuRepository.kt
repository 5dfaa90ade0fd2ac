/*
 * Declares the data source contract for the merchant menu: one call turns a MerchantMenuRequest
 * into a Flow of DataResult-wrapped MerchantMenuResponse values.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto.MerchantMenuRequest
import my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto.MerchantMenuResponse

interface MerchantMenuRepository {

    fun retrieveEvent(request: MerchantMenuRequest): Flow<DataResult<MerchantMenuResponse>>
}
