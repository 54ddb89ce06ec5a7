package unnamed

/**
 * Read-only set whose update methods return a [PersistentLinkedSet].
 *
 * @param E the type of elements contained in the set
 */
    interface ObservableSet<E> : Set<E> {
        /**
         * Returns the set produced for [key].
         */
        fun query(key: SetQuery.Key): PersistentLinkedSet

        /**
         * Returns a set with [item] added.
         */
        fun addItem(item: Any?): PersistentLinkedSet
    }
