package unnamed

/** Marks an API method whose failed envelope is handed on as a body instead of an error (read by ApiResponseMappingInterceptor). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SwapEndpoint
