/*
 * Tests CommonUtils.executeRequest by passing fake calls and reading the last result its flow
 * emits. A reply holds up to three status blocks, and the first one not "YES" decides the outcome:
 * connection gives Failed, while session or login gives AuthFailed. A blank message falls back to
 * unknown_error. Thrown IOException and HttpException become Failed, with server_error or
 * http_error text.
 */
package my.com.mellevex.aboveconnect.core.util

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.IOException
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.TestApp
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import retrofit2.Response

/**
 * executeRequest, which every endpoint's result goes through: the status blocks in their order,
 * and the errors of the call itself.
 */
@RunWith(AndroidJUnit4::class)
class ExecuteRequestTest {

    /**
     * Any block a case does not set stays null, so each case names only the blocks it needs.
     */
    private data class Reply(
        val connection: ResponseStatus? = null,
        val session_status: ResponseStatus? = null,
        val login_status: ResponseStatus? = null
    )

    private fun result(apiCall: suspend () -> Reply) = runBlocking { CommonUtils.executeRequest(apiCall).last() }

    private fun DataResult<*>.text() = message!!.asString(TestApp.app)

    private val yes = ResponseStatus(status = "YES")

    @Test
    fun theFirstStatusThatIsNotYesDecidesTheResult() {
        // Connection is checked first, so its "Closed" wins even though session is also NO.
        val down = result { Reply(connection = ResponseStatus("NO", "Closed"), session_status = ResponseStatus("NO")) }
        assertTrue(down is DataResult.Failed)
        assertEquals("Closed", down.text())

        // Lower-case "no" is still not "YES", so it fails here.
        val expired = result { Reply(connection = yes, session_status = ResponseStatus("no", "Expired")) }
        assertTrue(expired is DataResult.AuthFailed)
        assertEquals("Expired", expired.text())

        // An empty message gives the unknown_error string instead.
        val refused = result { Reply(connection = yes, session_status = yes, login_status = ResponseStatus("NO", "")) }
        assertTrue(refused is DataResult.AuthFailed)
        assertEquals(TestApp.string(R.string.unknown_error), refused.text())

        val reply = Reply(connection = yes, session_status = yes, login_status = yes)
        val ok = result { reply }
        assertTrue(ok is DataResult.Success)
        // Success carries the very reply object the call returned.
        assertEquals(reply, ok.data)
    }

    @Test
    fun aFailedCallIsAFailureWithItsOwnMessage() {
        val unreachable = result { throw IOException("refused") }
        assertTrue(unreachable is DataResult.Failed)
        assertEquals(TestApp.string(R.string.server_error), unreachable.text())

        val notFound = result { throw HttpException(Response.error<Reply>(404, "".toResponseBody())) }
        assertTrue(notFound is DataResult.Failed)
        // Response.error's message is "Response.error()", which fills http_error's second
        // placeholder after 404.
        assertEquals(TestApp.string(R.string.http_error, 404, "Response.error()"), notFound.text())
    }
}
