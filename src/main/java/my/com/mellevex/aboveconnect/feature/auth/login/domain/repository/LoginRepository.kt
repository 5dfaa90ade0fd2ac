/*
 * Defines the contract the login use cases delegate to; each method returns a Flow of DataResult
 * that callers collect for the outcome. Provider sign-in and server login are separate calls:
 * googleSignIn and facebookSignIn yield ThirdPartyLoginResponse, while thirdPartyLogin yields
 * LoginResponse.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.repository

import androidx.activity.result.ActivityResultRegistryOwner
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.FCMRequest
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.FCMResponse
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.LoginRequest
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.LoginResponse
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.ThirdPartyLoginRequest
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.ThirdPartyLoginResponse

interface LoginRepository {

    fun login(request: LoginRequest): Flow<DataResult<LoginResponse>>

    fun googleSignIn(): Flow<DataResult<ThirdPartyLoginResponse>>

    /**
     * Unlike Google sign-in, this needs an ActivityResultRegistryOwner, such as an activity, that
     * can register for an activity result.
     */
    fun facebookSignIn(activityResultRegistryOwner: ActivityResultRegistryOwner): Flow<DataResult<ThirdPartyLoginResponse>>

    fun thirdPartyLogin(request: ThirdPartyLoginRequest): Flow<DataResult<LoginResponse>>

    fun updateFCMToken(request: FCMRequest): Flow<DataResult<FCMResponse>>

}
