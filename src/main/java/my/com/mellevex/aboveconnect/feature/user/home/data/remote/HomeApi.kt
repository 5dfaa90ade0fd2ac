/*
 * Retrofit interface for the home data: one suspend POST to main.php with a JSON body.
 */
package my.com.mellevex.aboveconnect.feature.user.home.data.remote

import my.com.mellevex.aboveconnect.feature.user.home.data.dto.HomeRequest
import my.com.mellevex.aboveconnect.feature.user.home.data.dto.HomeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApi {

    @POST("main.php")
    suspend fun main(@Body request: HomeRequest): HomeResponse

}
