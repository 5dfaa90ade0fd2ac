/*
 * Keeps one value of type T as a JSON string under a single key in encrypted shared preferences,
 * so each instance owns one entry of the shared file. save serializes through CommonUtils, get
 * parses that string back with Gson, and delete removes the entry. Both edits use apply, so they
 * are written asynchronously.
 */
package my.com.mellevex.aboveconnect.core.data.local

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import my.com.mellevex.aboveconnect.core.util.CommonUtils

class PreferenceStorage<T>(context: Context, val key: String) {
    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    val sharedPreference: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "shared_pref",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun save(item: T) {
        val editor = sharedPreference.edit()
        editor.putString(key, CommonUtils.toJsonString(item))
        editor.apply()
    }

    /**
     * A public inline function may only touch public members, which is why sharedPreference and
     * key are public.
     */
    inline fun <reified T> get(): T? {
        val storedData = sharedPreference.getString(key, null)

        return if (storedData != null) {
            val gson = Gson()
            gson.fromJson(storedData, object : TypeToken<T>() {}.type)
        } else
            null
    }

    fun delete() {
        val editor = sharedPreference.edit()
        editor.remove(key)
        editor.apply()
    }
}
