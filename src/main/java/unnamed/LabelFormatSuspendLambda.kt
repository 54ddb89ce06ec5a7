package unnamed

/**
 * Suspend lambda that formats the fetched label together with the current count.
 */
class LabelFormatSuspendLambda(
  val formatter: LabelFormatter,
) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    // The cast throws if the fetched value is not a String.
    val label = formatter.labelProvider.fetch(false).value as String
    val count: Long = formatter.counter.current()
    // The count is passed as its decimal string form.
    return formatter.templates.format(label, count.toString())
  }
}
