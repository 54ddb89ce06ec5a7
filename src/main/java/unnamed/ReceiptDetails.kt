package unnamed

/** The receipt Repository.fetchReceipt answers. */
class ReceiptDetails
