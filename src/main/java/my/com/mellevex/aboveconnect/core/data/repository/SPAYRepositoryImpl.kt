package my.com.mellevex.aboveconnect.core.data.repository

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import my.com.mellevex.aboveconnect.core.data.remote.SarawakAPI
import my.com.mellevex.aboveconnect.core.domain.repository.SPAYRepository

import sharepay.paylibrary.SarawakPayCallback

class SPAYRepositoryImpl(
    private val appContext: Context
) : SPAYRepository {
    override fun sendDataToSPayGlobal(
        context: Context,
        encryptedData: String,
        callback: SarawakPayCallback
    ) {
        SarawakAPI(context).sendReq(encryptedData, callback)
    }

    /**
     * True when the package manager knows the payment app's package; an unknown package throws
     * NameNotFoundException and gives false.
     */
    override fun checkSPayExists(): Boolean {
        val packageName = "my.gov.sarawak.paybills"

        if (TextUtils.isEmpty(packageName))
            return false

        try {
            // No flags, so an app removed with its data kept is not found and this
            // is false for an uninstalled app.
            appContext.packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

        return true
    }
}
