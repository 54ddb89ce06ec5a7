/*
 * Holds a WorkManager logger tag built by prefixing WorkerFactory.
 */
package unnamed

object WorkerLogTags {

    val TAG = androidx.work.Logger.tagWithPrefix("WorkerFactory")
}
