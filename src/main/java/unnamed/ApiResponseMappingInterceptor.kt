/*
 * Turns each HTTP response into either a rebuilt Response or a thrown AppError. intercept reads
 * marker flags from the request, proceeds, reads the body once as a string, runs PIN-verify
 * session checks, stores session cookies and parses the body into a BaseApiResponse envelope. A
 * failed envelope or an unparsed non-2xx response becomes AppError.NetworkError, reporting the
 * session end on 401. A successful envelope goes to rewriteBody, which replaces the consumed body.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelvevan.domain.models.AppError
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.runBlocking
import org.koin.core.component.get
import timber.log.Timber
import java.net.UnknownHostException

class ApiResponseMappingInterceptor : Interceptor, KoinComponent {

    private val gson by lazy { get<Gson>() }
    private val sessionEndNotifier by lazy { get<StatusReporter>() }
    private val sessionCookieStore by lazy { get<SessionHandler>() }
    private val featureFlags by lazy { get<ScreenHolder>() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val doNotParseBody = RequestMarkers.hasMarker(request, DoNotParseBody::class.java)
        val isGsonOffRequest = RequestMarkers.hasMarker(request, MethodMarker::class.java)
        val shouldReportAsErrorAndNotMapSessionExpiredResponse = RequestMarkers.hasMarker(request, RuntimeMethodAnnotation::class.java)
        val isPinVerifyRequest = RequestMarkers.hasMarker(request, RuntimeMethodMarker2::class.java)
        val isSwapEndpoint = RequestMarkers.hasMarker(request, SwapEndpoint::class.java)
        val isLogoutRequest = RequestMarkers.hasMarker(request, RuntimeMethodMarker::class.java)

        // Any failure of the call becomes an AppError: UnknownHostException maps to
        // NoInternetConnectionError, anything else to UnknownNetworkError.
        val originResponse = try {
            chain.proceed(request)
        } catch (e: Throwable) {
            if (e is UnknownHostException) throw AppError.NoInternetConnectionError
            throw AppError.UnknownNetworkError
        }
        // The body can be read only once, so every later path either throws or returns a response
        // rebuilt from this string.
        val responseBody = originResponse.body?.string()

        if (isPinVerifyRequest) {
            // A blank body, missing keys or a non-integer logout_reason_id all give null here.
            val logoutValidationCode = responseBody.takeUnless { it.isNullOrBlank() }
                ?.let { rawBody ->
                    runCatching { JSONObject(rawBody).getJSONObject("Data").getInt("logout_reason_id") }.getOrNull()
                }
            val isSessionLimitExpired = isSessionLimitExpired(logoutValidationCode)

            when {
                isSessionLimitExpired -> {
                    sessionEndNotifier.report(ExclusionReason.SESSION_ENDED_LIMITS_REACHED)
                    throw AppError.SessionsLimitReachedError
                }
                originResponse.code == 401 -> {
                    sessionEndNotifier.report(ExclusionReason.SESSION_ENDED)
                    throw AppError.NetworkError(message = "", code = 401, dataCode = 401)
                }
            }
        }

        val requestUrl = request.url.toString()
        // Session cookies are not stored for logout-marked requests, URLs containing /user/logout,
        // or MethodMarker requests while the feature state is active.
        if (isLogoutRequest.not() && !requestUrl.contains("/user/logout") &&
            !(isGsonOffRequest && featureFlags.state.isActive)) {
            for (cookie in originResponse.headers("set-cookie")) {
                if (cookie.isNotEmpty() && cookie.contains("session")) {
                    // Keeps the text before the first semicolon and splits it on '='.
                    // "session_id=abc; Path=/" stores session_id with abc, and any result without
                    // exactly two parts is skipped.
                    val splitCookie = cookie.split(";")[0].split("=")
                    if (splitCookie.size == 2) {
                        AuthKeyWithToken(splitCookie[0], splitCookie[1])
                            .apply { runBlocking { sessionCookieStore.put(this@apply) } }
                    }
                }
            }
        }

        // Null when the body is absent, does not parse as BaseApiResponse, or has null data; such
        // responses take the pass-through branch at the end.
        val baseApiResponse = responseBody?.toBaseApiResponseDto()

        return if (baseApiResponse != null) {
            if (baseApiResponse.success.not()) {
                // A failed swap response is first rewritten like a successful one, and it becomes
                // a NetworkError only if that throws.
                if (isSwapEndpoint) {
                    try {
                        return rewriteBody(originResponse, shouldReportAsErrorAndNotMapSessionExpiredResponse, baseApiResponse)
                    } catch (e: Exception) {
                        // fall through to the error mapping below
                    }
                }
                val errorDetailsDto = baseApiResponse.data as? JsonObject
                // Uses data.Code, else data.error, else 0. A data value that is not a JsonObject,
                // or a value that cannot be read as an int, also yields 0.
                val dataCode = try {
                    when {
                        errorDetailsDto?.has("Code") == true -> {
                            errorDetailsDto.get("Code").asInt
                        }
                        errorDetailsDto?.has("error") == true -> {
                            errorDetailsDto.get("error").asInt
                        }
                        else -> {
                            0
                        }
                    }
                } catch (e: Throwable) {
                    0
                }
                val responseCode = baseApiResponse.code

                // The envelope's own code, not the HTTP status, triggers this report.
                if (isGsonOffRequest.not() &&
                    doNotParseBody.not() && 401 == responseCode) {
                    sessionEndNotifier.report(ExclusionReason.SESSION_ENDED)
                }
                throw AppError.NetworkError(
                    message = baseApiResponse.message,
                    code = responseCode,
                    dataCode = dataCode,
                    externalErrorCode = errorDetailsDto?.get("ExternalErrorCode")?.takeUnless { it.isJsonNull }
                        ?.let { runCatching { it.asString }.getOrNull() },
                )
            } else rewriteBody(originResponse, shouldReportAsErrorAndNotMapSessionExpiredResponse, baseApiResponse)
        } else {
            // Only non-2xx statuses throw here; a 2xx body that is not an envelope is passed on
            // with its original text and content type.
            if (originResponse.isSuccessful.not()) {
                if (isGsonOffRequest.not() &&
                    doNotParseBody.not() && 401 == originResponse.code) {
                    sessionEndNotifier.report(ExclusionReason.SESSION_ENDED)
                }
                throw AppError.NetworkError(
                    message = originResponse.message,
                    code = originResponse.code,
                    dataCode = 0
                )
            }
            val contentType = originResponse.body!!.contentType()
            val normalizedBody = responseBody?.let { responseBody.toResponseBody(contentType) }
            originResponse.newBuilder().body(normalizedBody).build()
        }
    }

    /**
     * Swaps in a new body with the original content type and keeps the rest of the response. With
     * the RuntimeMethodAnnotation marker, Gson re-serializes the whole envelope. Otherwise only
     * data.toString() is sent, so an envelope whose data is {"x":1} yields the body {"x":1}.
     */
    fun rewriteBody(
        originResponse: Response,
        shouldReportAsErrorAndNotMapSessionExpiredResponse: Boolean,
        baseApiResponse: BaseApiResponse,
    ): Response {
        val contentType = originResponse.body!!.contentType()
        val normalizedBody = if (shouldReportAsErrorAndNotMapSessionExpiredResponse) {
            gson.toJson(baseApiResponse).toResponseBody(contentType)
        } else {
            baseApiResponse.data.toString().toResponseBody(contentType)
        }
        return originResponse.newBuilder().body(normalizedBody).build()
    }

    private fun String.toBaseApiResponseDto(): BaseApiResponse? {
        return runCatching { gson.fromJson(this, BaseApiResponse::class.java) }
            .getOrElse {
                Timber.w("[ApiResponseAndErrorMappingInterceptor][toBaseApiResponseDto] cannot parse response body to BaseApiResponseDto")
                null
            }?.takeIf { it.data != null }
    }
}
