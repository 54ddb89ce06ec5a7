/*
 * Pairs a nullable store and tracker, either of which may be absent.
 */
package unnamed

class SessionDeps(val store: JobInfo2?, val tracker: EmployerInfo?)
