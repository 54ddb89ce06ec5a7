package unnamed

/**
 * The kinds of document a player can be asked for, in the order account verification reads their
 * ordinals (its document type by kind: 0 to 2 identity, 3 income, 4 and 6 deposit, 5 and 8
 * address, 7 credit card).
 */
enum class DocumentCategory {
    NATIONAL_ID,
    PASSPORT,
    RESIDENT_PERMIT,
    SOURCE_OF_INCOME,
    BANK_STATEMENT,
    PROOF_OF_ADDRESS,
    CRYPTO_STATEMENT,
    CREDIT_CARD,
    PROOF_OF_DESTINATION,
}
