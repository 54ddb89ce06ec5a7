/*
 * Declares suspend Retrofit endpoints for the contact-us feature: one GET that lists form types
 * and several POSTs to the same send path that take multipart or JSON bodies. send turns a
 * ContactForm into multipart with toMultipartBody.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import okhttp3.MultipartBody

interface ContactUsApi {

    @GET("restapi/v1/contact_us/form_types")
    suspend fun getFormTypes(): List<ContactFormType>

    @POST("restapi/v1/contact_us/send")
    suspend fun sendContactUs(@Body body: MultipartBody)

    @POST("restapi/v1/contact_us/send")
    suspend fun sendContactUsWithMultipart(@Body contactUsRequest: MultipartBody)

    @POST("restapi/v1/contact_us/send")
    suspend fun sendContactUsJson(@Body contactUsRequest: ContactUsRequest)

    /** The standard contact-us form, as a multipart form with its attachment. */
    suspend fun send(form: ContactForm) = sendContactUs(toMultipartBody(form))

    @POST("restapi/v1/contact_us/send")
    suspend fun sendV2(@Body form: ContactUsFormV2Data)
}
