package unnamed

/** A contact-us topic: one of the form types that contact_us/form_types lists. */
typealias Topic = ContactFormType
