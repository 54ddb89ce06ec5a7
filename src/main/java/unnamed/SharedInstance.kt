/*
 * Provides one SingletonBase instance for the whole process, created on first access.
 */
package unnamed

object SharedInstance : SingletonBase()
