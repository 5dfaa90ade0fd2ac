/*
 * Declares an SPay existence check and a send of encrypted data whose result arrives through a
 * SarawakPayCallback.
 */
package my.com.mellevex.aboveconnect.core.domain.repository

import android.content.Context
import sharepay.paylibrary.SarawakPayCallback

interface SPAYRepository {
    fun checkSPayExists(): Boolean
    fun sendDataToSPayGlobal(
        context: Context,
        encryptedData: String,
        callback: SarawakPayCallback
    )

}
