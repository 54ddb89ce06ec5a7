/*
 * Contract for a closable step source with a loader property, a fetch driven by a Boolean lambda,
 * and a per-input process step.
 */
package unnamed

interface StepSource<T> : ResourceCloser {
  val flow: MetaDataLoader

  suspend fun fetch(action: SuspendBooleanLambda): Any?

  suspend fun process(input: StepInput): Any?
}
