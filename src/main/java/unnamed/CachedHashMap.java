/*
 * Map subclass that memoizes hashCode. Each overridden mutating call resets the memo to zero
 * before delegating, so the next hashCode recomputes from the parent.
 */
package unnamed;

/**
 * Caches its hash code and clears the cached value on every mutation.
 */
public final class CachedHashMap<K, V> extends CacheLock<K, V> {
   public int cachedHash;

   @Override
   public final void clear() {
      this.cachedHash = 0;
      super.clear();
   }

   @Override
   public final void putAll(MethodCache<? extends K, ? extends V> map) {
      this.cachedHash = 0;
      super.putAll(map);
   }

   @Override
   public final int hashCode() {
      // Zero means not cached, so a map whose real hash is zero is recomputed on every call.
      if (this.cachedHash == 0) {
         this.cachedHash = super.hashCode();
      }

      return this.cachedHash;
   }

   @Override
   public final V removeAt(int index) {
      this.cachedHash = 0;
      return super.removeAt(index);
   }

   @Override
   public final V setValueAt(int index, V value) {
      this.cachedHash = 0;
      return super.setValueAt(index, value);
   }

   @Override
   public final V put(K key, V value) {
      this.cachedHash = 0;
      return super.put(key, value);
   }
}
