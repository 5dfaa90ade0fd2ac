/*
 * Retrofit interface with one suspending call that sends a DistributorInfoFormRequest and decodes
 * a DistributorInfoFormResponse.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormRequest
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorInfoFormApi {
    /**
     * The path is relative to the Retrofit base URL; callers must be in a coroutine, and a non-2xx
     * reply throws instead of returning.
     */
    @POST("distributor_info_form.php")
    suspend fun distributorInfo(@Body request: DistributorInfoFormRequest): DistributorInfoFormResponse
}
