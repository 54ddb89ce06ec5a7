package unnamed

/** The withdrawal API as ServiceFactory3's kind 1 hands it on. */
class WithdrawalDataSource(val api: WithdrawalApi)
