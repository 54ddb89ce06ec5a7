package unnamed

/** The withdrawal profile AccountRepository.uploadWithdrawProfileSubmissionData sends. */
class WithdrawProfileSubmissionData
