/*
 * Function annotation kept at runtime, so reflection can read it.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMethodMarker2
