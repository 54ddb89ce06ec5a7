/*
 * Abstract FlowBase of SnapshotItem; only same-module subclasses can construct it, passing a
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class AbstractSnapshotStore internal constructor(
    context: CoroutineDispatcher,
) : FlowBase<SnapshotItem>(context)
