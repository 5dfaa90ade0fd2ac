/*
 * Declares a Retrofit endpoint that posts the request as a JSON body and returns the parsed scan
 * history.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.data.remote

import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto.CheckerScanHistoryRequest
import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto.CheckerScanHistoryResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface CheckerScanHistoryApi {

    /**
     * The path is resolved against the Retrofit base URL, and the call must run inside a
     * coroutine.
     */
    @POST("checker_scanning_log.php")
    suspend fun retrieveScanList(@Body request: CheckerScanHistoryRequest): CheckerScanHistoryResponse

}
