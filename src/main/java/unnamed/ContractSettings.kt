package unnamed

/** Taken by Enter2faCodeViewModel's constructor; nothing calls a member of it. */
class ContractSettings
