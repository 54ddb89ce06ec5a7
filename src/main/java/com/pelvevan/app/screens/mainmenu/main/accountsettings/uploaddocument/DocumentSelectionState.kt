package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import unnamed.DocumentCatalog

/**
 * Every state carries the list of available subtypes; only Empty and Selected can also hold a
 * chosen subtype.
 */
sealed class DocumentSelectionState(
    open val subType: DocumentCatalog.SubType?,
    open val subTypes: List<DocumentCatalog.SubType>?,
) {
    data class Empty(
        override val subType: DocumentCatalog.SubType? = null,
        override val subTypes: List<DocumentCatalog.SubType>? = null,
    ) : DocumentSelectionState(subType, subTypes)

    data class Selected(
        override val subType: DocumentCatalog.SubType?,
        override val subTypes: List<DocumentCatalog.SubType>?,
        val document: DocumentCatalog,
    ) : DocumentSelectionState(subType, subTypes)

    /**
     * Typing subType as Nothing? fixes it to null, so once a document is uploaded, accepted or
     * rejected no subtype can be set on it.
     */
    data class Uploaded(
        override val subType: Nothing? = null,
        override val subTypes: List<DocumentCatalog.SubType>?,
        val document: DocumentCatalog.Item,
    ) : DocumentSelectionState(null, subTypes)

    data class Accepted(
        override val subType: Nothing? = null,
        override val subTypes: List<DocumentCatalog.SubType>?,
        val document: DocumentCatalog.Item,
    ) : DocumentSelectionState(null, subTypes)

    data class Rejected(
        override val subType: Nothing? = null,
        override val subTypes: List<DocumentCatalog.SubType>?,
        val document: DocumentCatalog.Item,
    ) : DocumentSelectionState(null, subTypes)
}
