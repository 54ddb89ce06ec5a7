package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Resolves a KClass to a name through ClassNameCache.
 */
public final class KClassMapper implements Function1<KClass, String> {
	@Override
	public String invoke(KClass p0) {
		return ClassNameCache.INSTANCE.getCachedName(p0);
	}
}
