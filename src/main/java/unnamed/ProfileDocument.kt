package unnamed

/** A profile document; AccountRepository.uploadHelpDocuments takes its types. */
class ProfileDocument {
    /** The kind of one uploaded document. */
    class DocumentsType
}
