package unnamed

import androidx.compose.runtime.snapshots.Snapshot

abstract class PooledObject {

    //region Fields


    var id: Long
    var next: PooledObject? = null


    //endregion
    //region Constructors


    constructor() {
        // The default id comes from the current IdProvider at construction time.
        id = Snapshot.current.snapshotId
    }

    constructor(id: Long) {
        this.id = id
    }


    //endregion
    //region Abstract Methods


    abstract fun newInstance(): PooledObject

    abstract fun linkTo(other: PooledObject)


    //endregion
    //region Methods


    fun withId(id: Long): PooledObject {
        // The returned object is a fresh instance; this one keeps its own id and next link.
        val instance = newInstance()
        instance.id = id
        return instance
    }


    //endregion
}
