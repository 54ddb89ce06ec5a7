package unnamed

import androidx.collection.MutableLongList

internal object EmptyLongArrays {
  // The instance is only constructed; the result is not kept.
  init {
    // Only constructs an instance, once, when the object is first used.
    MutableLongList(0)
  }

  @JvmField
  val EMPTY = longArrayOf()
}
