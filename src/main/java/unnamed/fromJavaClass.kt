package unnamed

import org.koin.core.scope.Scope

/** The instance of [clazz] that [owner] resolves (a Koin `get()` by Java class). */
fun <T : Any> fromJavaClass(clazz: Class<T>, owner: Scope): T = owner.get(clazz.kotlin)
