/*
 * Groups the user get, delete and save actions into one value for callers.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case.user

data class UserUseCase(
    val getUser: GetUser,
    val deleteUser: DeleteUser,
    val saveUser: SaveUser
)
