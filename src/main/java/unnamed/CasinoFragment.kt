package unnamed

/**
 * The casino page of the lobby, made by CasinoModule.createFragment with its tenant and
 * navigation as arguments: the casino home page, [HomeFragment], which reads the same
 * "casino_navigation" argument.
 */
typealias CasinoFragment = HomeFragment
