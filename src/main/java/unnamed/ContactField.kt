package unnamed

/** The contact-us form's fields (ContactUsViewModel keys its values and checks by them). */
enum class ContactField {
    Name,
    LastName,
    Email,
    Subject,
    Company,
    Message,
}
