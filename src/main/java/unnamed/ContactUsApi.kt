package unnamed

import okhttp3.MultipartBody

interface ContactUsApi {

    /**
     * Three endpoints share the same send path; they differ only in how the body is encoded,
     * multipart or JSON.
     */
    @GetRequest("restapi/v1/contact_us/form_types")
    suspend fun getFormTypes(): List<ContactFormType>

    @PostRequest("restapi/v1/contact_us/send")
    @MultipartForm
    suspend fun sendContactUs(@Payload body: MultipartBody)

    @PostRequest("restapi/v1/contact_us/send")
    @MultipartForm
    suspend fun sendContactUsWithMultipart(@Payload contactUsRequest: MultipartBody)

    @PostRequest("restapi/v1/contact_us/send")
    suspend fun sendContactUsJson(@Payload contactUsRequest: ContactUsRequest)
}
