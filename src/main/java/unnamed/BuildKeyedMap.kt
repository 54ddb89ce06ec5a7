package unnamed

// Groups the key infos by their key, joined with the object key when one is set
class BuildKeyedMap(val groups: PendingGroups) : () -> ResultCache<Any, KeyInfo> {
    /**
     * Group keys with no object key are used as they are; the others are wrapped in a JoinKey, so
     * equal keys with different object keys stay distinct.
     */
    override fun invoke(): ResultCache<Any, KeyInfo> {
        val keyInfos = groups.keyInfos
        // The cache is sized to the number of key infos.
        val map = ResultCache<Any, KeyInfo>(Cache(keyInfos.size))
        for (index in 0 until keyInfos.size) {
            val keyInfo = keyInfos[index]
            map.add(
                if (keyInfo.objectKey != null) JoinKey(keyInfo.key, keyInfo.objectKey) else keyInfo.key,
                keyInfo
            )
        }
        return map
    }
}
