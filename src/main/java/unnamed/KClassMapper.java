/*
 * Maps a Kotlin class to its name by asking the shared ClassNameCache instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class KClassMapper implements Function1<KClass, String> {
	@Override
	public String invoke(KClass kClass) {
		return ClassNameCache.INSTANCE.getCachedName(kClass);
	}
}
