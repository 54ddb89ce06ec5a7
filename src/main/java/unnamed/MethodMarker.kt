/*
 * Runtime-retained marker annotation for functions, readable through reflection; it carries no
 * values.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
internal annotation class MethodMarker
