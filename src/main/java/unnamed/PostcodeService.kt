package unnamed

/** The personal-details form's phone section saves through [api]. */
class PostcodeService(val api: IdentityService)
