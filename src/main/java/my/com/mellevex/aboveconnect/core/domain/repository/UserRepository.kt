/*
 * Declares deleting, saving and reading one stored User; reading may return null.
 */
package my.com.mellevex.aboveconnect.core.domain.repository

import my.com.mellevex.aboveconnect.core.domain.models.User

interface UserRepository {

    fun deleteUser()

    fun saveUser(user: User)

    fun getUser(): User?
}
