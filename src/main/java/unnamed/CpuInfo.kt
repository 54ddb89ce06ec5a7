/*
 * Reads the JVM's available processor count once, when CpuInfo is first used.
 */
package unnamed

object CpuInfo {
  val PROCESSOR_COUNT: Int = Runtime.getRuntime().availableProcessors()
}
