package unnamed

/** The casino's running part as CasinoModule keeps it; no caller reads a member of it yet. */
class CasinoComponent
