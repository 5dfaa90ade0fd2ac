/*
 * Declares the single call that the reset use case goes through to submit an account-info request.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.account_info.data.dto.AccountInfoFormRequest
import my.com.mellevex.aboveconnect.feature.user.account_info.data.dto.AccountInfoFormResponse

interface AccountInfoFormRepository {
    /**
     * Results arrive as a Flow of DataResult, so callers collect it rather than awaiting one
     * value.
     */
    fun accountInfo(request: AccountInfoFormRequest): Flow<DataResult<AccountInfoFormResponse>>
}
