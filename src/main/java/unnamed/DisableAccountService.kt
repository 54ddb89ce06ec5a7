package unnamed

/** Sends a [ContactForm] to the operator through the contact-us endpoint (JSON, no attachment). */
class DisableAccountService(private val api: ContactUsApi) {
    suspend fun submit(form: ContactForm) {
        api.sendContactUsJson(
            ContactUsRequest(
                firstName = form.firstName,
                lastName = form.lastName,
                email = form.email,
                subject = form.subjectTitle,
                message = form.message,
            )
        )
    }

    /** The contact-us topics (form types) the operator offers. */
    suspend fun load(): List<Topic> = api.getFormTypes()
}
