package unnamed

/**
 * [AnnotatedString.Annotation] that carries a plain string value.
 */
@JvmInline
value class StringAnnotation(val value: String) : AnnotatedString.Annotation
