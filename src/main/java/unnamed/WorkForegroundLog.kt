/*
 * Shared log tag that Logger3 builds from the name WorkForegroundRunnable.
 */
package unnamed

val TAG: String = Logger3.createLogTag("WorkForegroundRunnable")
