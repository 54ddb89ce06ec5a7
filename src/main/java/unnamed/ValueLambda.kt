package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Shared single-argument lambdas: [IDENTITY] returns its Boolean argument, [TO_UNIT] takes a list
 * and returns [Unit].
 */
class ValueLambda(arity: Int, id: Int) : Lambda<Any>(arity), Function1<Any?, Any> {
  private val kind: Int = id

  /**
   * Only kind 0 returns its argument. Any other kind casts to a list and returns Unit, so a wrong
   * argument type throws ClassCastException.
   */
  override fun invoke(value: Any?): Any = when (kind) {
    0 -> value as Boolean
    else -> {
      value as List<*>
      Unit
    }
  }

  companion object {
    val IDENTITY: ValueLambda = ValueLambda(arity = 1, id = 0)
    val TO_UNIT: ValueLambda = ValueLambda(arity = 1, id = 1)
  }
}
