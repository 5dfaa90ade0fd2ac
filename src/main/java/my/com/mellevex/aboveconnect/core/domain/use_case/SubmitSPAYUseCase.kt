/*
 * Forwards the context, encrypted data and callback to the repository's send, so callers depend on
 * this use case instead of the repository.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case

import android.content.Context
import javax.inject.Inject
import my.com.mellevex.aboveconnect.core.domain.repository.SPAYRepository
import sharepay.paylibrary.SarawakPayCallback

class SubmitSPAYUseCase @Inject constructor(
    private val repository: SPAYRepository
) {
    /**
     * The outcome reaches the caller only through the callback, not through a return value.
     */
    operator fun invoke(
        context: Context,
        encryptedData: String,
        callback: SarawakPayCallback
    ) = repository.sendDataToSPayGlobal(context, encryptedData, callback)
}
