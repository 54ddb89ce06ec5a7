/*
 * WorkRequest with its own Builder: the inherited builder collects the id, WorkSpec and tags, and
 * build() ends in buildInternal, which packs them into a TaggedWorkRequest.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec
import java.util.UUID

class TaggedWorkRequest(
    id: UUID,
    workSpec: WorkSpec,
    tags: Set<String>
) : WorkRequest(id, workSpec, tags) {

    /**
     * A builder for [TaggedWorkRequest]s
     */
    class Builder(
        workerClass: Class<out ListenableWorker>
    ) : WorkRequest.Builder<Builder, TaggedWorkRequest>(workerClass) {

        /**
         * Reads the base builder's protected mId, mWorkSpec and mTags fields.
         */
        override fun buildInternal(): TaggedWorkRequest {
            return TaggedWorkRequest(mId, mWorkSpec, mTags)
        }
    }
}
