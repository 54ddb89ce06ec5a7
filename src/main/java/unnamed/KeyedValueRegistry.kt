/*
 * Holds values keyed by string for saving and restoring. Values restored from an earlier save are
 * handed out one per consumeRestored call. Providers registered under a key are called in
 * performSave to produce fresh values, and canBeSaved decides which values may be stored.
 * performSave merges the restored lists that are still unconsumed with fresh provider output into
 * one HashMap, where provider output written under a key replaces the restored list. Both maps are
 * walked directly through their metadata words, eight control bytes per Long.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap

class KeyedValueRegistry(
    restoredValues: Map<String, List<Any?>>?,
    private val canBeSaved: (Any?) -> Boolean
) : ParamStore {

    /**
     * Created on the first registerProvider call. A key can hold several providers, kept in
     * registration order.
     */
    private var providers: ArrayMap<String, MutableList<() -> Any?>>? = null

    /**
     * The map is copied so that consumeRestored can remove entries from it. Null or empty input
     * leaves it null.
     */
    private val restored = if (restoredValues.isNullOrEmpty()) null else
        ArrayMap<String, List<Any?>>(restoredValues.size).also { map ->
            restoredValues.forEach { map.set(it.key, it.value) }
        }

    override fun isSaveable(value: Any?) = canBeSaved(value)

    override fun registerProvider(key: String, valueProvider: () -> Any?): ParamStore.Registration? {
        // Keys made only of whitespace, such as "  ", are rejected before anything is stored.
        if (key.trim().isEmpty()) StringUtils.throwIllegal("Registered key is empty or blank")
        var providers = this.providers
        if (providers == null) {
            providers = HashTableUtils.newMutableMap()
            this.providers = providers
        }
        var list = providers.get(key)
        if (list == null) {
            list = ArrayList()
            providers.set(key, list)
        }
        list.add(valueProvider)
        // The handle shares this live providers map, so unregister changes the registry itself.
        return RegistrationHandle(providers, key, valueProvider)
    }

    override fun consumeRestored(key: String): Any? {
        val restored = restored
        // Each call pops the head of the key's list and puts the rest back. A restored list [a, b]
        // yields a, then b, then null.
        val restoredValue = restored?.remove(key)
        return if (restoredValue.isNullOrEmpty()) {
            null
        } else {
            if (restoredValue.size > 1 && restored != null) {
                restored.set(
                    key,
                    restoredValue.subList(1, restoredValue.size)
                )
            }
            restoredValue[0]
        }
    }

    override fun performSave(): Map<String, List<Any?>>? {
        val oldRestored = restored
        val providers = providers
        if (oldRestored == null && providers == null) {
            // With nothing restored and nothing registered, the method returns
            // BundleFactory2.INSTANCE without building a map.
            return BundleFactory2.INSTANCE
        }
        val map = HashMap<String, List<Any?>>((oldRestored?.size ?: 0) + (providers?.size ?: 0))
        if (oldRestored != null) {
            val keys = oldRestored.keys
            val values = oldRestored.values
            val metadata = oldRestored.metadata
            // The scan stops at metadata.size - 2, so the final Long is never read.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skip groups in which every slot is empty or deleted.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Groups before lastIndex scan 8 slots and lastIndex scans 7. At i =
                        // lastIndex, 0.inv() is -1, and ushr 31 gives 1.
                        val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                        for (j in 0 until slotCount) {
                            // A control byte below 0x80 marks a filled slot, so bytes with the
                            // high bit set are skipped.
                            if ((slot and 0xFFL) < 0x80L) {
                                val index = (i shl 3) + j
                                val entry = keys[index] as String
                                val entryValues = values[index] as List<Any?>
                                map[entry] = entryValues
                            }
                            // Shifting right by 8 moves the next slot's control byte into the low
                            // byte.
                            slot = slot shr 8
                        }
                        // Only the final group is shorter than 8, so reaching it ends the scan.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
        }
        if (providers != null) {
            val keys = providers.keys
            val values = providers.values
            val metadata = providers.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                        for (j in 0 until slotCount) {
                            if ((slot and 0xFFL) < 0x80L) {
                                val index = (i shl 3) + j
                                val entry = keys[index] as String
                                val entryProviders = values[index] as List<() -> Any?>
                                // A single provider is called directly. A null result stores
                                // nothing, so any restored list under that key survives.
                                if (entryProviders.size == 1) {
                                    val value = entryProviders[0]()
                                    if (value != null) {
                                        // One value that cannot be saved is reported, and the
                                        // whole save returns null, discarding everything collected
                                        // so far.
                                        if (!canBeSaved(value)) {
                                            ErrorReporter3.report(ErrorMessages.describe(value))
                                            return null
                                        }
                                        map[entry] = CollectionUtils2.listOf(value)
                                    }
                                } else {
                                    // With several providers, every result, including null, is
                                    // kept at the index of the provider that produced it.
                                    val size = entryProviders.size
                                    val list = ArrayList<Any?>(size)
                                    for (k in 0 until size) {
                                        val value = entryProviders[k]()
                                        if (value != null && !canBeSaved(value)) {
                                            ErrorReporter3.report(ErrorMessages.describe(value))
                                            return null
                                        }
                                        list.add(value)
                                    }
                                    map[entry] = list
                                }
                            }
                            slot = slot shr 8
                        }
                        // Returns once the partial last group or lastIndex is processed.
                        if (slotCount != 8) {
                            return map
                        }
                    }
                    if (i == lastIndex) {
                        return map
                    }
                    i++
                }
            }
        }
        return map
    }

    class RegistrationHandle(
        private val providers: ArrayMap<String, MutableList<() -> Any?>>,
        private val key: String,
        private val valueProvider: () -> Any?
    ) : ParamStore.Registration {
        override fun unregister() {
            // Removes one occurrence of this provider. The key is put back only while other
            // providers remain, so the last unregister drops the key.
            val list = providers.remove(key)
            list?.remove(valueProvider)
            if (!list.isNullOrEmpty()) {
                providers.set(key, list)
            }
        }
    }
}
