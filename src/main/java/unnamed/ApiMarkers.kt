package unnamed

/*
 * Marker annotations that the API interfaces put on their methods (kept at run time, so an
 * interceptor can read them through RequestMarkers).
 */

/** A call of the registration and login flows. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AuthFlow

/** A login step call. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class LoginFlow

/** A call that a server-side guard (captcha, device check) may refuse. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Guarded

/** A call tagged with the session it asks about. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TaggedRequest

/** A call for public content (constants, translations). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ContentRequest

/** A call on behalf of the signed-in player. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UserRequest
