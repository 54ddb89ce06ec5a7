package unnamed

/** What opened a casino page of its own (the crash games); only its type is known from its caller. */
interface CasinoSource
