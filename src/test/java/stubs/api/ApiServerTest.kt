package stubs.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import unnamed.BaseApiResponse

/**
 * The operator API stand-in does the work the jobs rest on: registration with an e-mailed code,
 * the session cookie, wrong passwords and the lock, the deposit limit's cooling-off, the deposit
 * cashier that only a test pays, and verification before withdrawals. Answers are read through the
 * app's own envelope class.
 */
class ApiServerTest {

    private class Player {
        val cookies = mutableListOf<Cookie>()
        val client = OkHttpClient.Builder().cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                this@Player.cookies.removeAll { old -> cookies.any { it.name == old.name } }
                this@Player.cookies += cookies.filter { it.expiresAt > System.currentTimeMillis() }
            }

            override fun loadForRequest(url: HttpUrl) = cookies.toList()
        }).build()

        /** HTTP status and the app's envelope. */
        fun call(method: String, path: String, body: String? = null): Pair<Int, BaseApiResponse> {
            val request = Request.Builder().url(base + path)
                .method(method, body?.toRequestBody("application/json".toMediaType())).build()
            client.newCall(request).execute().use {
                return it.code to gson.fromJson(it.body!!.string(), BaseApiResponse::class.java)
            }
        }

        fun ok(method: String, path: String, body: String? = null): BaseApiResponse {
            val (status, envelope) = call(method, path, body)
            assertEquals(envelope.message, 200, status)
            assertTrue(envelope.success)
            return envelope
        }
    }

    private fun dataCode(envelope: BaseApiResponse) = (envelope.data as JsonObject).get("Code").asInt

    /** Runs the three registration steps and answers the code sent to the e-mail address. */
    private fun register(player: Player, login: String): Long {
        val start = player.ok("POST", "restapi/v2/registration/start", "{}").data.asJsonObject
        val head = """{"RegistrationId":${start["RegistrationId"]},"RegistrationHash":${start["RegistrationHash"]},"StepData":{"Items":["""
        fun submit(vararg items: Pair<String, String>) = player.ok("POST", "restapi/v2/registration/submit",
            head + items.joinToString(",") { """{"Name":"${it.first}","Value":"${it.second}"}""" } + "]}}").data.asJsonObject
        submit("Email" to "$login@example.com", "Login" to login, "Password" to "secret123", "Phone" to "+37060000042")
        submit("FirstName" to "Ona", "LastName" to "Tester", "DateOfBirth" to "1990-05-01", "Address" to "Main 1",
            "City" to "Vilnius", "PostalCode" to "01100", "Province" to "1", "Terms" to "true")
        val code = ApiServer.lastCode("$login@example.com")
        val done = submit("VerificationCode" to code)
        assertTrue(done["IsAuthenticated"].asBoolean)
        return done["PlayerId"].asLong
    }

    @Test
    fun registrationOpensASessionAndTheBalanceNeedsItsCookie() {
        val player = Player()
        register(player, "onute")
        assertTrue(player.cookies.any { it.name == "session" })
        player.ok("GET", "restapi/v1/user/logout")

        val (status, refused) = player.call("GET", "restapi/v1/user/balances")
        assertEquals(401, status)
        assertFalse(refused.success)
        assertEquals(401, refused.code)

        player.ok("POST", "restapi/v1/user/login", """{"login":"onute","password":"secret123"}""")
        val balances = player.ok("GET", "restapi/v1/user/balances").data.asJsonObject
        assertEquals(0, balances["real_balance"].asBigDecimal.signum())
        val status2 = player.ok("GET", "restapi/v2/user/status?session_id=device").data.asJsonObject
        assertEquals("onute", status2["login"].asString)
        assertFalse(status2["tnc_required"].asBoolean)
    }

    @Test
    fun wrongPasswordsAreRefusedAndFiveLockTheAccount() {
        register(Player(), "rasa")
        val player = Player()
        repeat(4) {
            val (status, envelope) = player.call("POST", "restapi/v1/user/login", """{"login":"rasa","password":"wrong1234"}""")
            assertEquals(422, status)
            assertEquals(0, dataCode(envelope))
        }
        val (_, fifth) = player.call("POST", "restapi/v1/user/login", """{"login":"rasa","password":"wrong1234"}""")
        assertEquals(24, dataCode(fifth))
        val (_, right) = player.call("POST", "restapi/v1/user/login", """{"login":"rasa","password":"secret123"}""")
        assertEquals(24, dataCode(right))
        assertTrue(player.cookies.none { it.name == "session" })
    }

    @Test
    fun aDepositStaysUnpaidUntilTheTestPaysAndLimitsHold() {
        val player = Player()
        register(player, "jonas")
        player.ok("POST", "restapi/v1/user/settings/set_deposit_limit", """{"limit_amount_day":"100"}""")
        // a looser limit waits out the cooling-off period instead of applying now
        player.ok("POST", "restapi/v1/user/settings/set_deposit_limit", """{"limit_amount_day":"500"}""")
        val requests = player.ok("GET", "restapi/v1/user/profile/active_limit_requests").data.asJsonArray
        assertEquals(1, requests.size())
        val (_, early) = player.call("POST", "restapi/v1/user/settings/activate_requested_limit",
            """{"activation_code":${requests[0].asJsonObject["ActivationCode"]}}""")
        assertEquals(5, dataCode(early))

        val started = player.ok("POST", "restapi/v1/deposits/start", """{"requestedSum":60,"requestedPaymentMethodId":1}""")
        val requestId = started.data.asJsonObject["requestId"].asString
        val status = player.ok("POST", "restapi/v1/deposits/status", """{"id":"$requestId"}""").data.asJsonObject
        assertEquals(1, status["statusCode"].asInt)
        assertEquals(0, player.ok("GET", "restapi/v1/user/balances").data.asJsonObject["real_balance"].asBigDecimal.signum())

        ApiServer.markDepositPaid(requestId)
        assertEquals(2, player.ok("POST", "restapi/v1/deposits/status", """{"id":"$requestId"}""").data.asJsonObject["statusCode"].asInt)
        assertEquals(60, player.ok("GET", "restapi/v1/user/balances").data.asJsonObject["real_balance"].asInt)

        // 60 paid today, so 50 more goes over the daily limit of 100
        val (code, over) = player.call("POST", "restapi/v1/deposits/start", """{"requestedSum":50,"requestedPaymentMethodId":1}""")
        assertEquals(422, code)
        assertEquals(4, dataCode(over))
    }

    @Test
    fun withdrawalsWaitForVerificationByTheRightAnswers() {
        val player = Player()
        register(player, "egle")
        val deposit = player.ok("POST", "restapi/v1/deposits/start", """{"requestedSum":100,"requestedPaymentMethodId":1}""")
        ApiServer.markDepositPaid(deposit.data.asJsonObject["requestId"].asString)
        val withdrawal = """{"id":"11","amount":40,"BankTransferIBAN":"LT121000011101001000"}"""
        val (status, refused) = player.call("POST", "restapi/v1/withdrawals/bank_withdrawal", withdrawal)
        assertEquals(403, status)
        assertEquals(9, dataCode(refused))

        val questions = player.ok("GET", "restapi/v1/user/kba_questions").data.asJsonObject["Questions"].asJsonArray
        val truth = mapOf(1 to "1990", 2 to "Vilnius", 3 to "42")
        val answers = questions.map { q ->
            val o = q.asJsonObject
            val id = o["QuestionId"].asInt
            val answer = o["PossibleAnswers"].asJsonObject.entrySet().first { it.value.asString == truth[id] }.key
            """{"QuestionId":$id,"AnswerId":$answer}"""
        }
        player.ok("POST", "restapi/v1/user/submit_kba_questions", """{"Answers":[${answers.joinToString(",")}]}""")

        val (_, badIban) = player.call("POST", "restapi/v1/withdrawals/bank_withdrawal", withdrawal.replace("LT12", "LT13"))
        assertEquals(1, dataCode(badIban))
        player.ok("POST", "restapi/v1/withdrawals/bank_withdrawal", withdrawal)
        val balances = player.ok("GET", "restapi/v1/user/balances").data.asJsonObject
        assertEquals(60, balances["real_balance"].asInt)
        assertEquals(40, balances["locked_balance"].asInt)
        assertNotNull(player.ok("GET", "restapi/v1/withdrawals").data.asJsonObject["accounts"].asJsonArray.firstOrNull())
    }

    companion object {
        private val gson = Gson()
        private lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            base = ApiServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiServer.stop()
    }
}
