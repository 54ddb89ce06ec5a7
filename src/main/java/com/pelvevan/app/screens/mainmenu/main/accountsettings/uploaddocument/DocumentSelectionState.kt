/*
 * Models the selection state of one document entry as a closed set of cases: nothing chosen, a
 * local file chosen, or a document already on the server that is uploaded, accepted or rejected.
 * Every case carries the sub-type list, but only Empty and Selected can hold a chosen sub-type.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import unnamed.DocumentData
import unnamed.DocumentModels

sealed class DocumentSelectionState(
    open val subType: DocumentModels.SubType?,
    open val subTypes: List<DocumentModels.SubType>?,
) {
    data class Empty(
        override val subType: DocumentModels.SubType? = null,
        override val subTypes: List<DocumentModels.SubType>? = null,
    ) : DocumentSelectionState(subType, subTypes)

    data class Selected(
        override val subType: DocumentModels.SubType?,
        override val subTypes: List<DocumentModels.SubType>?,
        val document: DocumentModels.UploadFile,
    ) : DocumentSelectionState(subType, subTypes)

    /**
     * A subType typed Nothing? can only be null, and null is passed to the parent, so a
     * server-side document never keeps a sub-type.
     */
    data class Uploaded(
        override val subType: Nothing? = null,
        override val subTypes: List<DocumentModels.SubType>?,
        val uploadedDocument: DocumentData.UploadedDocument,
    ) : DocumentSelectionState(null, subTypes)

    data class Accepted(
        override val subType: Nothing? = null,
        override val subTypes: List<DocumentModels.SubType>?,
        val uploadedDocument: DocumentData.UploadedDocument,
    ) : DocumentSelectionState(null, subTypes)

    data class Rejected(
        override val subType: Nothing? = null,
        override val subTypes: List<DocumentModels.SubType>?,
        val uploadedDocument: DocumentData.UploadedDocument,
    ) : DocumentSelectionState(null, subTypes)
}
