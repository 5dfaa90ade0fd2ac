/*
 * Defines the domain contract for the two distributor operations. Each returns a Flow of
 * DataResult, so callers collect the flow to observe the outcome rather than awaiting a single
 * value.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventAskDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventAskDistributorResponse
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventDistributorListRequest
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventDistributorListResponse

/**
 * Takes the same request DTOs as the remote API, so an implementation can forward them unchanged.
 */
interface EventBuyTokenRepository {
    fun askDistributor(request: EventAskDistributorRequest) : Flow<DataResult<EventAskDistributorResponse>>

    /**
     * Lists contactable distributors for the event named in the request.
     */
    fun listDistributor(request: EventDistributorListRequest) : Flow<DataResult<EventDistributorListResponse>>
}
