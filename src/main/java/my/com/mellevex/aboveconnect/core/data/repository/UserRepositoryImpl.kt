/*
 * Provides the signed-in user from a PreferenceStorage entry. Saving and deleting go to the
 * storage, and reading parses its JSON directly. It returns null when no user is stored.
 */
package my.com.mellevex.aboveconnect.core.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import my.com.mellevex.aboveconnect.core.data.local.PreferenceStorage
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.core.domain.repository.UserRepository

class UserRepositoryImpl(
    private val userPreference: PreferenceStorage<User>
) : UserRepository {

    override fun getUser(): User? {
        val storedData = userPreference.sharedPreference.getString(userPreference.key, null)

        return if (storedData != null) {
            val gson = Gson()
            // Parses the JSON with Gson into a User, using the same key the save call wrote under.
            gson.fromJson(storedData, object : TypeToken<User>() {}.type)
        } else
            null
    }

    override fun saveUser(user: User) {
        userPreference.save(user)
    }

    override fun deleteUser() {
        userPreference.delete()
    }
}
