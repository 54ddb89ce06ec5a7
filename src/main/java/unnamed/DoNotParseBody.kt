package unnamed

/** Marks an API method whose failed answers must not end the session (read by ApiResponseMappingInterceptor). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DoNotParseBody
