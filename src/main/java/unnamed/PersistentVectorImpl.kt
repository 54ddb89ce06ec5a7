package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVector
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector

class PersistentVectorImpl<E>(
    private val root: Array<Any?>,
    override val size: Int,
    private val shift: Int,
    private val tail: Array<Any?>
) : AbstractPersistentVector<E>() {
    /**
     * Vectors of 32 or fewer elements fit entirely in the tail, so this class always has at least
     * one full leaf in the trie.
     */
    init {
        require(size > 32) { "Trie-based persistent vector should have at least 33 elements, got $size" }
    }

    /**
     * Offset of the current tail block
     */
    private val tailOffset: Int
        get() = (size - 1) and 0x1f.inv()

    override fun add(element: E): PersistentVector<E> {
        val elementsBefore = tailOffset
        // The tail holds up to 32 elements; if there is room, only the tail is copied and the trie
        // is shared.
        if (size - elementsBefore < 32) {
            val newTail = tail.copyOf(32)
            newTail[size - elementsBefore] = element

            return PersistentVectorImpl(root, size + 1, shift, newTail)
        }

        // Otherwise, the tail is full, so it is pushed into the trie and a new tail is created

        val newTail = Array<Any?>(32) { null }
        newTail[0] = element

        return pushTailIntoRoot(root, tail, newTail)
    }

    override fun add(index: Int, element: E): PersistentVector<E> {
        ListImplementation.checkPositionIndex(index, size)

        if (index == size) {
            return add(element)
        }

        val elementsBefore = tailOffset
        if (index >= elementsBefore) {
            return insertIntoTail(root, index - elementsBefore, element)
        }

        // Inserting into the trie pushes its last element out; the holder carries it into the
        // tail's first slot.
        val holder = ValueHolder(null)
        val insertionResult = insertIntoTrie(root, shift, index, element, holder)

        return insertIntoTail(insertionResult, 0, holder.value)
    }

    override fun builder(): PersistentVectorBuilder<E> = PersistentVectorBuilder(this, root, tail, shift)

    override fun removeAt(index: Int): PersistentVector<E> {
        ListImplementation.checkElementIndex(index, size)
        val elementsBefore = tailOffset

        if (index >= elementsBefore) {
            return rebuildAfterRemove(root, elementsBefore, shift, index - elementsBefore)
        }

        // The tail's first element refills the trie's last slot after everything left of it shifts
        // down.
        val holder = ValueHolder(tail[0])
        val result = removeFromTrie(root, shift, index, holder)

        return rebuildAfterRemove(result, elementsBefore, shift, 0)
    }

    override fun get(index: Int): E {
        ListImplementation.checkElementIndex(index, size)
        val elementsBefore = tailOffset

        // Tail elements are found directly; trie elements need one hop per 5 bits of shift.
        if (elementsBefore <= index) {
            return tail[index and 0x1f] as E
        }

        var array = root
        for (lvl in shift downTo 1 step 5) {
            array = array[TrieUtils.indexAt(index, lvl)] as Array<Any?>
        }

        return array[index and 0x1f] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        ListImplementation.checkPositionIndex(index, size)

        // Shift 5 means a root of branch arrays over leaves, so height is 2.
        val trieHeight = shift / 5 + 1
        return PersistentVectorIterator(root, index, tail, size, trieHeight)
    }

    override fun set(index: Int, element: E): PersistentVector<E> {
        ListImplementation.checkElementIndex(index, size)

        val elementsBefore = tailOffset
        if (elementsBefore <= index) {
            val newTail = tail.copyOf(32)
            newTail[index and 0x1f] = element

            return PersistentVectorImpl(root, size, shift, newTail)
        }

        return PersistentVectorImpl(setInTrie(shift, index, element, root), size, shift, tail)
    }

    override fun mutate(predicate: (E) -> Boolean): PersistentVector<E> {
        val builder = PersistentVectorBuilder(this, root, tail, shift)
        builder.applyBlock(predicate)
        return builder.build()
    }


    private fun insertIntoTail(
        root: Array<Any?>,
        insertionIndex: Int,
        element: Any?
    ): PersistentVectorImpl<E> {
        val elementsBefore = tailOffset
        val sizeLocal = size - elementsBefore
        val oldTail = tail
        val newTail = oldTail.copyOf(32)
        // When the tail is full, its last element spills into a fresh tail and the shifted old
        // tail joins the trie.
        if (sizeLocal < 32) {
            oldTail.copyInto(
                destination = newTail,
                destinationOffset = insertionIndex + 1,
                startIndex = insertionIndex,
                endIndex = sizeLocal
            )
            newTail[insertionIndex] = element

            return PersistentVectorImpl(root, size + 1, shift, newTail)
        }
        val last = oldTail[31]
        oldTail.copyInto(
            destination = newTail,
            destinationOffset = insertionIndex + 1,
            startIndex = insertionIndex,
            endIndex = sizeLocal - 1
        )
        newTail[insertionIndex] = element

        // Otherwise, we need to overflow tail and possible create a new root with one additional level
        val newRootTail = Array<Any?>(32) { null }
        newRootTail[0] = last
        return pushTailIntoRoot(root, newTail, newRootTail)
    }

    // Tail can be attached only at the rightmost position of the trie,
    // considering a trie as a sequence of levels. That's why we need
    // to handle only two cases here:
    // 1) Rightmost branch has space to attach more child array, i.e. it is not full
    // 2) Rightmost branch is full, so we have to create a new one
    private fun pushTailIntoRoot(
        root: Array<Any?>,
        oldTail: Array<Any?>,
        newTail: Array<Any?>
    ): PersistentVectorImpl<E> {
        // Number of full leaves held; with shift 5 the root has room for 32 leaves, so size shr 5
        // above that means no room.
        val treeBelowLeaf = size shr 5

        // The trie is full: the old root becomes the first child of a new root
        if (treeBelowLeaf > (1 shl shift)) {
            val newRoot = Array<Any?>(32) { null }
            newRoot[0] = root
            val newShift = shift + 5

            val rootWithAppendedBuffer = appendLeaf(newRoot, oldTail, newShift)

            return PersistentVectorImpl(rootWithAppendedBuffer, size + 1, newShift, newTail)
        } else {
            // Otherwise, simply append tail
            val newRoot = appendLeaf(root, oldTail, shift)

            return PersistentVectorImpl(newRoot, size + 1, shift, newTail)
        }
    }

    // Assuming that there is space available in current position,
    // append a tail at the current trie level, possibly creating new levels recursively
    private fun appendLeaf(
        node: Array<Any?>?,
        buffer: Array<Any?>,
        currentShift: Int
    ): Array<Any?> {
        // The new leaf goes at the position of the last element being pushed, which is size - 1.
        val index = TrieUtils.indexAt(size - 1, currentShift)
        val newNode = node?.copyOf(32) ?: Array<Any?>(32) { null }

        if (currentShift == 5) { // Base case, we should append to the last trie level
            newNode[index] = buffer
            return newNode
        } else {
            val child = newNode[index] as Array<Any?>?
            newNode[index] = appendLeaf(child, buffer, currentShift - 5)
            return newNode
        }
    }

    private fun rebuildAfterRemove(
        root: Array<Any?>,
        elementsBefore: Int,
        currentShift: Int,
        indexInArray: Int
    ): AbstractPersistentVector<E> {
        val sizeLocal = size - elementsBefore

        // Removing the last tail element promotes the trie's rightmost leaf to be the tail.
        if (sizeLocal == 1) { // the tail becomes empty, so the rightmost leaf of the trie becomes the new tail
            if (currentShift == 0) { // the root is a single leaf
                val tail = if (root.size == 33) {
                    root.copyOf(32)
                } else {
                    root
                }
                return SmallPersistentVector(tail)
            }
            val holder = ValueHolder(null)
            // The trie's last index is elementsBefore - 1, so this pops its rightmost leaf.
            val preTail = popFromTrie(root, currentShift, elementsBefore - 1, holder)!!
            val newTail = holder.value

            // If the root has only one child left, that child becomes the new root
            if (preTail[1] == null) {
                return PersistentVectorImpl(
                    root = preTail[0] as Array<Any?>,
                    size = elementsBefore,
                    shift = currentShift - 5,
                    tail = newTail as Array<Any?>
                )
            }
            return PersistentVectorImpl(
                root = preTail,
                size = elementsBefore,
                shift = currentShift,
                tail = newTail as Array<Any?>
            )
        }


        val oldTail = tail
        val newTail = oldTail.copyOf(32)

        if (indexInArray < sizeLocal - 1) {
            oldTail.copyInto(
                destination = newTail,
                destinationOffset = indexInArray,
                startIndex = indexInArray + 1,
                endIndex = sizeLocal
            )
        }

        // The freed slot is cleared so the shared array does not keep the removed element alive.
        newTail[sizeLocal - 1] = null

        return PersistentVectorImpl(
            root = root,
            size = elementsBefore + sizeLocal - 1,
            shift = currentShift,
            tail = newTail
        )
    }

    /**
     * Rips the leaf at the given index from the trie and stores it in [result]
     */
    private fun popFromTrie(
        rootNode: Array<Any?>,
        currentShift: Int,
        index: Int, // last index stored in the trie
        result: ValueHolder
    ): Array<Any?>? {
        val indexInArray = TrieUtils.indexAt(index, currentShift)

        val newTail = if (currentShift == 5) {
            // The next level holds the leaves, so take the leaf itself
            result.value = rootNode[indexInArray]
            null

        } else {
            val child = rootNode[indexInArray] as Array<Any?>
            popFromTrie(child, currentShift - 5, index, result)
        }

        // A branch whose only child was popped is dropped entirely rather than left as an empty
        // array.
        if (newTail == null && indexInArray == 0) {
            // No children and I'm empty
            return null
        }

        val newRootNode = rootNode.copyOf(32)
        newRootNode[indexInArray] = newTail

        return newRootNode
    }

    private fun insertIntoTrie(
        rootNode: Array<Any?>,
        currentShift: Int,
        index: Int,
        element: Any?,
        result: ValueHolder,
    ): Array<Any?> {
        // We traverse the tree from higher levels to lower.
        // Calculate an insertion index at the current level
        val indexInArray = TrieUtils.indexAt(index, currentShift)

        if (currentShift == 0) {
            // A new leaf starting at slot 0 is fully overwritten by the copy plus the element, so
            // copying first is unnecessary.
            val newLeaf = if (indexInArray == 0) Array<Any?>(32) { null } else rootNode.copyOf(32)
            rootNode.copyInto(
                destination = newLeaf,
                destinationOffset = indexInArray + 1,
                startIndex = indexInArray,
                endIndex = 31
            )
            // The leaf's last element is carried out for the next leaf or the tail.
            result.value = rootNode[31]
            newLeaf[indexInArray] = element
            return newLeaf
        }

        val newNode: Array<Any?> = rootNode.copyOf(32)
        val lowerShift = currentShift - 5
        newNode[indexInArray] =
            insertIntoTrie(rootNode[indexInArray] as Array<Any?>, lowerShift, index, element, result)

        // Every following child shifts right by one, taking the element carried out of its left neighbour
        var i = indexInArray + 1
        // Null marks the end of filled children, so the cascade stops at the last used branch.
        while (i < 32 && newNode[i] != null) {
            newNode[i] = insertIntoTrie(rootNode[i] as Array<Any?>, lowerShift, 0, result.value, result)
            i++
        }

        return newNode
    }

    private fun removeFromTrie(
        rootNode: Array<Any?>,
        currentShift: Int,
        index: Int,
        result: ValueHolder,
    ): Array<Any?> {
        val indexInArray = TrieUtils.indexAt(index, currentShift)
        if (currentShift == 0) {
            val newLeaf = if (indexInArray == 0) Array<Any?>(32) { null } else rootNode.copyOf(32)
            rootNode.copyInto(
                destination = newLeaf,
                destinationOffset = indexInArray,
                startIndex = indexInArray + 1,
                endIndex = 32
            )
            // The incoming carried element fills the leaf's vacated last slot.
            newLeaf[31] = result.value
            result.value = rootNode[indexInArray]

            return newLeaf
        }

        // Children after the removed position shift left by one, starting from the last child,
        // each passing its first element on to its left neighbour
        val lastArrayIndex = if (rootNode[31] == null) TrieUtils.indexAt(tailOffset - 1, currentShift) else 31
        val newNode: Array<Any?> = rootNode.copyOf(32)
        val lowerShift = currentShift - 5

        // Going right to left lets each child hand its first element to the one before it through
        // the holder.
        for (i in lastArrayIndex downTo indexInArray + 1) {
            newNode[i] = removeFromTrie(newNode[i] as Array<Any?>, lowerShift, 0, result)
        }
        newNode[indexInArray] =
            removeFromTrie(newNode[indexInArray] as Array<Any?>, lowerShift, index, result)

        return newNode
    }

    private fun setInTrie(
        shift: Int,
        index: Int,
        element: E,
        root: Array<Any?>
    ): Array<Any?> {
        val indexInArray = TrieUtils.indexAt(index, shift)
        // Path copying keeps the old vector unchanged: only arrays on the path to the index are
        // copied.
        val newRoot = root.copyOf(32)

        if (shift == 0) {
            newRoot[indexInArray] = element
            return newRoot
        }

        newRoot[indexInArray] = setInTrie(shift - 5, index, element, newRoot[indexInArray] as Array<Any?>)
        return newRoot
    }


}
