/*
 * Hash table of BasePattern entries keyed by one, two, or three or more ints, using a slot array
 * plus overflow chains. Each slot packs the upper 24 bits of a hash with a one-based bucket index;
 * a lookup checks the slot's hash bits and entry first, then walks that bucket's chain. The
 * seed-only constructor publishes a 64-slot TableSnapshot through an AtomicReference. The other
 * constructor copies its fields from a given snapshot and leaves state null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcurrentHashTable {
   public final ConcurrentHashTable parent;
   public final int seed;
   public final boolean root;
   public final AtomicReference<ConcurrentHashTable.TableSnapshot> state;
   public int hashSeed;
   public int mask;
   public int[] hashes;
   public BasePattern[] entries;
   public ConcurrentHashTable.Bucket[] buckets;
   public int sizeLimit;
   public int bucketCount;
   public int threshold;
   public transient boolean dirty;
   public boolean enabled;
   public boolean active;
   public boolean ready;

   /**
    * Copies every mutable field from the snapshot; the arrays are shared by reference, not copied.
    */
   public ConcurrentHashTable(ConcurrentHashTable parent, boolean root, int seed, ConcurrentHashTable.TableSnapshot snapshot) {
      this.parent = parent;
      this.seed = seed;
      this.root = root;
      this.state = null;
      this.hashSeed = snapshot.hashSeedSnapshot;
      this.mask = snapshot.maskSnapshot;
      this.hashes = snapshot.hashesSnapshot;
      this.entries = snapshot.entriesSnapshot;
      this.buckets = snapshot.bucketsSnapshot;
      this.sizeLimit = snapshot.sizeLimitSnapshot;
      this.bucketCount = snapshot.bucketCountSnapshot;
      this.threshold = snapshot.thresholdSnapshot;
      this.dirty = false;
      this.enabled = true;
      this.active = true;
      this.ready = true;
   }

   /**
    * Hashes one key by XOR with the seed, then two shift-and-add and shift-and-xor steps; with
    * seed 0 and key 0 the result is 0.
    */
   public final int mixHash(int key) {
      int mixed = this.seed ^ key;
      mixed += mixed >>> 15;
      return mixed ^ mixed >>> 9;
   }

   /**
    * Mixes the first three keys with fixed steps, folds each further key in with multiply-by-31
    * and shift mixing, then applies a final avalanche. With fewer than three keys it calls
    * LongsHashMap.throwIllegal, and the 0 return is reached only if that call returns.
    */
   public final int hashKey(int[] keys, int length) {
      if (length >= 3) {
         int hash = this.seed ^ keys[0];
         hash = ((hash + (hash >>> 9)) * 33 + keys[1]) * 65599;
         hash = hash + (hash >>> 15) ^ keys[2];
         hash += hash >>> 17;

         for(int index = 3; index < length; ++index) {
            hash = hash * 31 ^ keys[index];
            hash += hash >>> 3;
            hash ^= hash << 7;
         }

         hash += hash >>> 15;
         return hash ^ hash << 9;
      } else {
         LongsHashMap.throwIllegal();
         return 0;
      }
   }

   /**
    * Returns the index of the shortest chain, keeping the lowest index on ties, or -1 when
    * bucketCount is 0. It stops at the first chain of length 1, since no chain can be shorter; for
    * lengths 3, 2, 2 the result is 1. Every bucket below bucketCount must be non-null.
    */
   public final int indexOfLeastUsedBucket() {
      ConcurrentHashTable.Bucket[] buckets = this.buckets;
      int bucketCount = this.bucketCount;
      int shortest = Integer.MAX_VALUE;
      int result = -1;

      for(int index = 0; index < bucketCount; ++index) {
         int length = buckets[index].chainLength;
         if (length < shortest) {
            if (length == 1) {
               return index;
            }

            result = index;
            shortest = length;
         }
      }

      return result;
   }

   /**
    * A zero secondKey is treated as absent, so the key is hashed with mixHash alone; any other
    * value mixes both keys.
    */
   public final BasePattern findEntry(int key, int secondKey) {
      int hash;
      if (secondKey == 0) {
         hash = this.mixHash(key);
      } else {
         hash = this.seed ^ secondKey * 33 + (key >>> 15 ^ key);
         hash += hash >>> 7;
      }

      // mask must be one less than the power-of-two slot count; with mask 63, hash 0x12345 selects
      // slot 5.
      int slot = this.mask & hash;
      int packed = this.hashes[slot];
      // The upper 24 bits of a slot hold the hash, the low 8 bits the overflow bucket index plus one.
      if ((packed >> 8 ^ hash) << 8 == 0) {
         BasePattern entry = this.entries[slot];
         // A matching hash with no stored entry ends the search as a miss.
         if (entry == null) {
            return null;
         }

         if (entry.matchesKey(key, secondKey)) {
            return entry;
         }
      } else if (packed == 0) {
         return null;
      }

      // The low 8 bits hold a one-based bucket index, and 0 means there is no chain; a value of 3
      // selects buckets[2].
      int bucketIndex = packed & 255;
      if (bucketIndex > 0) {
         ConcurrentHashTable.Bucket bucket = this.buckets[bucketIndex - 1];
         if (bucket != null) {
            return bucket.findInChain(hash, key, secondKey);
         }
      }

      return null;
   }

   /**
    * Lengths below three go to findEntry, which gets 0 as the second key when only one is given,
    * so length must be at least 1. Longer keys follow the same slot-then-chain path, with the
    * chain walk written out inline.
    */
   public final BasePattern findEntryForKeys(int[] keys, int length) {
      if (length < 3) {
         return this.findEntry(keys[0], length >= 2 ? keys[1] : 0);
      }

      int hash = this.hashKey(keys, length);
      int slot = this.mask & hash;
      int packed = this.hashes[slot];
      if ((packed >> 8 ^ hash) << 8 == 0) {
         BasePattern entry = this.entries[slot];
         // Unlike findEntry, a null entry here returns null directly, which is also a miss.
         if (entry == null || entry.matchesKeys(keys, length)) {
            return entry;
         }
      } else if (packed == 0) {
         return null;
      }

      int bucketIndex = packed & 255;
      if (bucketIndex > 0) {
         ConcurrentHashTable.Bucket bucket = this.buckets[bucketIndex - 1];
         if (bucket != null) {
            BasePattern candidate = bucket.value;
            // The cached hash is compared before the costlier full key match, both at the chain
            // head and in the loop.
            if (candidate.hash == hash && candidate.matchesKeys(keys, length)) {
               return candidate;
            }

            do {
               bucket = bucket.next;
               if (bucket == null) {
                  return null;
               }

               candidate = bucket.value;
            } while (candidate.hash != hash || !candidate.matchesKeys(keys, length));

            return candidate;
         }
      }

      return null;
   }

   /**
    * Sets seed and root, then publishes an initial snapshot with mask 63 and 64-slot hash and
    * entry arrays through state.
    */
   public ConcurrentHashTable(int seed) {
      this.parent = null;
      this.seed = seed;
      this.root = true;
      ConcurrentHashTable.TableSnapshot snapshot = new ConcurrentHashTable.TableSnapshot(63, new int[64], new BasePattern[64]);
      this.state = new AtomicReference<>(snapshot);
   }

   /**
    * Immutable chain node; chainLength counts this node and all after it, so a node prepended to a
    * chain of 2 has length 3.
    */
   public static final class Bucket {
      public final BasePattern value;
      public final ConcurrentHashTable.Bucket next;
      public final int chainLength;

      public Bucket(BasePattern value, ConcurrentHashTable.Bucket next) {
         this.value = value;
         this.next = next;
         int length;
         if (next != null) {
            length = next.chainLength + 1;
         } else {
            length = 1;
         }

         this.chainLength = length;
      }

      /**
       * Walks the chain from this node, comparing each cached hash before the keys, and returns
       * null on reaching the end.
       */
      public final BasePattern findInChain(int hash, int key, int secondKey) {
         ConcurrentHashTable.Bucket bucket = this;
         BasePattern candidate = this.value;
         if (candidate.hash == hash && candidate.matchesKey(key, secondKey)) {
            return candidate;
         }

         do {
            bucket = bucket.next;
            if (bucket == null) {
               return null;
            }

            candidate = bucket.value;
         } while (candidate.hash != hash || !candidate.matchesKey(key, secondKey));

         return candidate;
      }
   }

   /**
    * Immutable capture of a table's mutable fields; the arrays are referenced, not copied.
    */
   public static final class TableSnapshot {
      public final int hashSeedSnapshot;
      public final int maskSnapshot;
      public final int[] hashesSnapshot;
      public final BasePattern[] entriesSnapshot;
      public final ConcurrentHashTable.Bucket[] bucketsSnapshot;
      public final int sizeLimitSnapshot;
      public final int bucketCountSnapshot;
      public final int thresholdSnapshot;

      public TableSnapshot(ConcurrentHashTable table) {
         this.hashSeedSnapshot = table.hashSeed;
         this.maskSnapshot = table.mask;
         this.hashesSnapshot = table.hashes;
         this.entriesSnapshot = table.entries;
         this.bucketsSnapshot = table.buckets;
         this.sizeLimitSnapshot = table.sizeLimit;
         this.bucketCountSnapshot = table.bucketCount;
         this.thresholdSnapshot = table.threshold;
      }

      /**
       * Sets only the mask and the two arrays; the hash seed, bucket array, limits and counts
       * start at 0 or null.
       */
      public TableSnapshot(int mask, int[] hashes, BasePattern[] entries) {
         this.hashSeedSnapshot = 0;
         this.maskSnapshot = mask;
         this.hashesSnapshot = hashes;
         this.entriesSnapshot = entries;
         this.bucketsSnapshot = null;
         this.sizeLimitSnapshot = 0;
         this.bucketCountSnapshot = 0;
         this.thresholdSnapshot = 0;
      }
   }
}
