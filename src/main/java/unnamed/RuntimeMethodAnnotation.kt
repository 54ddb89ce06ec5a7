/*
 * Marker annotation for functions, retained at runtime so reflection can detect it.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RuntimeMethodAnnotation
