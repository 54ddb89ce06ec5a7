/*
 * Contract for a single method returning an untyped, possibly null value.
 */
package unnamed

internal interface ValueProvider3 {
  fun provideValue(): Any?
}
