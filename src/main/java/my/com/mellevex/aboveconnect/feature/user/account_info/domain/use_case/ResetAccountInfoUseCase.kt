/*
 * Turns a password change into a repository request. The three passwords are packed into
 * AccountInfoData and wrapped with the user's id, token and the RESET action, and the repository's
 * flow is returned unchanged.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.account_info.data.dto.AccountInfoFormRequest
import my.com.mellevex.aboveconnect.feature.user.account_info.data.dto.AccountInfoFormResponse
import my.com.mellevex.aboveconnect.feature.user.account_info.domain.models.AccountInfoData
import my.com.mellevex.aboveconnect.feature.user.account_info.domain.repository.AccountInfoFormRepository

class ResetAccountInfoUseCase @Inject constructor(
    private val repository: AccountInfoFormRepository
) {
    operator fun invoke(user: User, oldPassword: String,newPassword: String,repeatPassword: String): Flow<DataResult<AccountInfoFormResponse>> {
       // Arguments are passed by position, so their order must stay oldPassword, password,
       // passwordRepeat to match AccountInfoData.
       val data = AccountInfoData(
           oldPassword,
           newPassword,
           repeatPassword
       )
        // Nothing is checked here; whatever strings arrive, even empty ones, go into the request
        // as they are.
        return repository.accountInfo(
            AccountInfoFormRequest(
                user.id,
                user.token,
                "RESET",
                data
            )
        )
    }
}
