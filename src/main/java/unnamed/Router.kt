package unnamed

/** Navigation of a screen host, injected into every [BaseScreen]. */
interface Router
