/*
 * Domain contract for the order status check and the repeat-order call. Each wraps its response in
 * a DataResult emitted through a Flow, so callers collect results instead of awaiting the suspend
 * API calls directly.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYCheckOrderRequest
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYCheckOrderResponse
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYRepeatOrderRequest
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYRepeatOrderResponse

interface SPAYPaymentRepository {
    fun checkOrder(request: SPAYCheckOrderRequest): Flow<DataResult<SPAYCheckOrderResponse>>
    fun repeatOrder(request: SPAYRepeatOrderRequest): Flow<DataResult<SPAYRepeatOrderResponse>>
}
