/*
 * Fetches uploaded documents and stores them on the view model ordered by sortKey. It then builds
 * one item state per document type from that list and finally calls loadDocumentState.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel

class UploadDocumentsLoader(private val fragment: UploadDocumentViewModel) {

    class EntryComparator : Comparator<UploadDocumentItem.Uploaded> {
        override fun compare(a: UploadDocumentItem.Uploaded, b: UploadDocumentItem.Uploaded): Int =
            compareValues(a.sortKey, b.sortKey)
    }

    suspend fun load() {
        val entries = fragment.uploadRepository.api.getUploadedDocuments()
        // This is stored before the loop because each createItemState call reads this sorted list.
        // sortedWith is stable, so documents with equal keys keep the order the API gave.
        fragment.uploadedDocuments = entries.sortedWith(EntryComparator())
        val types = fragment.documentTypeProvider.getDocumentTypes()
        val itr = types.iterator()
        while (itr.hasNext()) {
            val kind = itr.next()
            val d1Type = fragment.toDocumentType(kind)
            fragment.statusByType.put(kind, fragment.createItemState(d1Type, fragment.uploadedDocuments))
        }
        fragment.loadDocumentState()
    }
}
