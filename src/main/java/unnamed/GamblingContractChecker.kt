package unnamed

/** Whether a new gambling contract is due ([AccountStatusChecker]) under the name the multiselect login calls it. */
typealias GamblingContractChecker = AccountStatusChecker
