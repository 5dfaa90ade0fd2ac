/*
 * Declares the data-layer contract for registration: one request goes in and a Flow of DataResult
 * wrapping the response comes back.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.auth.register.data.dto.RegisterRequest
import my.com.mellevex.aboveconnect.feature.auth.register.data.dto.RegisterResponse

interface RegisterRepository {
    fun register(
        request: RegisterRequest
    ): Flow<DataResult<RegisterResponse>>
}
