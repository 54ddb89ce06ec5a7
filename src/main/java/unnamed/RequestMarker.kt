package unnamed

/** Marks an API method that sends no JSON Content-Type header (read by HeaderInterceptor). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequestMarker
