package unnamed

/** The contact-us screen's handle on [ContactUsApi]. */
class ContactApi(val api: ContactUsApi)
