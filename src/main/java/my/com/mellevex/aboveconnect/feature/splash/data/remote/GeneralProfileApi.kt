/*
 * Declares the Retrofit endpoint that POSTs to general_profile.php with no body and suspends until
 * the parsed reply arrives.
 */
package my.com.mellevex.aboveconnect.feature.splash.data.remote

import my.com.mellevex.aboveconnect.feature.splash.data.dto.GeneralProfileResponse
import retrofit2.http.POST

interface GeneralProfileApi {

    @POST("general_profile.php")
    suspend fun generalProfile(): GeneralProfileResponse
}
