/*
 * Contract for fetching the ticket menu data of one distributor event; use cases depend on this
 * interface, and the binding supplies the implementation.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto.DistributorTicketMenuRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto.DistributorTicketMenuResponse

interface DistributorTicketMenuRepository {

    /**
     * The result arrives as a Flow of DataResult, and the implementation decides how many values
     * it emits.
     */
    fun retrieveEvent(
        request: DistributorTicketMenuRequest
    ): Flow<DataResult<DistributorTicketMenuResponse>>
}
