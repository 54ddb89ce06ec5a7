package unnamed

/** What [LocaleRepository.observeLocales] hands out; nothing reads a member of it. */
interface AppStateStore
