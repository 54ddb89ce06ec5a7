package unnamed

/** A picker the casino filters sheet opens: the choice shown as [selected] among [items]. */
data class LoadResult2(val selected: String?, val items: List<String>)
