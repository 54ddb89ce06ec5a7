/*
 * Builds the accessibility traversal order for a set of semantics items and works out the spoken
 * state text for a single item. sortedSemanticNodes walks the children with collectNodes. That
 * gives a flat list of kept items plus, for each traversal group, a separately sorted child list
 * cached by the group's id. The flat list is grouped into lines of vertically overlapping bounds,
 * ordered line by line, re-sorted by zIndex, and then the cached group lists are spliced back in.
 * isRelevantNode, getTextOrTitle and getStateDescription decide which items are worth listing and
 * what they announce.
 */
package unnamed

import android.content.res.Resources
import kotlin.collections.firstOrNull
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min
import androidx.compose.foundation.layout.Direction

/**
 * Index 0 wraps BoundsComparator2 and index 1 wraps BoundsComparator; sortedSemanticNodes picks 0
 * for right-to-left and 1 otherwise. Each entry breaks ties by the tree z-order of the items' tree
 * nodes and then by id, so two items compare equal only when they share an id.
 */
@JvmField
val comparators =
    arrayOf(
        BoundsComparator2.instance,
        BoundsComparator.instance,
    )
        .map { nodeComparator ->
            val zComparator =
                Comparator<PlaceableItem> { left, right ->
                    val nodeOrder = nodeComparator.compare(left, right)
                    if (nodeOrder != 0) {
                        nodeOrder
                    } else {
                        TreeNode.zOrderComparator.compare(left.treeNode, right.treeNode)
                    }
                }
            Comparator<PlaceableItem> { left, right ->
                val r = zComparator.compare(left, right)
                if (r != 0) {
                    r
                } else {
                    compareValues(left.id, right.id)
                }
            }
        }.toTypedArray()

/**
 * Function form of ZIndexComparator, wrapped in a Comparator for the last sort in
 * sortedSemanticNodes.
 */
@JvmField
val zIndexComparison: (PlaceableItem, PlaceableItem) -> Int = ZIndexComparator

/**
 * Only the presence of the hidden key in the merged configuration matters; its value is never
 * read.
 */
fun PlaceableItem.isNotHidden() = !this.mergedConfig().contains(SemanticsKeys.hidden)

/**
 * Starts at the parent, so the receiver itself is never tested; returns the nearest match, or null
 * once past the root.
 */
fun TreeNode.findAncestor(predicate: (TreeNode) -> Boolean): TreeNode? {
    var ancestor = this.parent()
    while (ancestor != null) {
        if (predicate(ancestor)) return ancestor

        ancestor = ancestor.parent()
    }
    return null
}

/**
 * Adds the receiver when it is a traversal group or relevant, and only if layoutHolder knows its
 * id. A group's children are not walked here: a recursive sortedSemanticNodes call orders them and
 * stores them in clipRectCache. Other items recurse in child order, so list ends up in pre-order.
 */
fun PlaceableItem.collectNodes(
    list: ArrayList<PlaceableItem>,
    clipRectCache: FlowProvider<List<PlaceableItem>>,
    layoutHolder: IdLookup<SemanticsNodeHolder>,
    resources: Resources,
) {
    val isRtl = this.isRtl
    val id = this.id
    val mergeDescendants =
        this.ownConfig.getOrElse(SemanticsKeys.traversalGroup, FalseSupplier)
    if ((mergeDescendants ||
        isRelevantNode(this, resources)) &&
        layoutHolder.containsKey(id)
    ) {
        list.add(this)
    }
    // A group's children are sorted on their own and spliced in later.
    if (mergeDescendants) {
        clipRectCache.set(
            id,
            sortedSemanticNodes(isRtl, PlaceableItem.childrenOf(7, this), layoutHolder, resources)
        )
        return
    }
    PlaceableItem.childrenOf(7, this).forEach { child ->
        child.collectNodes(list, clipRectCache, layoutHolder, resources)
    }
}

val PlaceableItem.isRtl: Boolean get() = this.treeNode.layoutDirection == Direction.Rtl

/**
 * Because && binds tighter than ||, this is true when any toggle state is present, or when a
 * selected value is present and the role is absent or its value is not 4.
 */
fun isFocusableTarget(node: PlaceableItem): Boolean {
    val isToggled = ConfigValues.valueOrNull(node.ownConfig, SemanticsKeys.toggleState)
    val selected = ConfigValues.valueOrNull(node.ownConfig, SemanticsKeys.selected)
    val role = ConfigValues.valueOrNull(node.ownConfig, SemanticsKeys.role)

    val isToggleableOrFocusable = isToggled != null || selected != null &&
        (role == null || role.value != 4)

    return isToggleableOrFocusable
}

/**
 * Relevant means not hidden and either merging descendants' semantics or a leaf with something to
 * say: a first content description, text, a state description or a toggle/selected state. A
 * non-leaf that does not merge is never relevant by itself.
 */
fun isRelevantNode(node: PlaceableItem, resources: Resources): Boolean {
    val label = ConfigValues.valueOrNull(node.ownConfig, SemanticsKeys.contentDescription)?.firstOrNull()

    // The node has something to announce.
    val isSpeaking = !(label == null && node.getTextOrTitle() == null &&
        getStateDescription(node, resources) == null && !isFocusableTarget(node))
    return !NodeVisibility.isHidden(node) &&
        (node.ownConfig.isMergingSemanticsOfDescendants || (node.isLeaf() && isSpeaking))
}

fun sortedSemanticNodes(
    isRtl: Boolean,
    children: List<PlaceableItem>,
    nodesProvider: IdLookup<SemanticsNodeHolder>,
    resources: Resources,
): ArrayList<PlaceableItem> {
    val clipRectCache = FlowProvider<List<PlaceableItem>>()
    val list = ArrayList<PlaceableItem>()
    children.forEach { semanticNode ->
        semanticNode.collectNodes(
            list = list,
            clipRectCache = clipRectCache,
            layoutHolder = nodesProvider,
            resources = resources
        )
    }

    // Collect our list of lines. Some of these lines are merged together.
    val lines: MutableList<Pair<TextBounds, MutableList<PlaceableItem>>> =
        ArrayList(list.size / 2)
    // A node joins the first line it overlaps, not the closest one, so the result depends on tree
    // order.
    for ((index, node) in list.withIndex()) {
        // The first node will always create a new line.
        if (index == 0) {
            lines.add(Pair(node.bounds(), mutableListOf(node)))
            continue
        }
        val top = node.bounds().top
        val bottom = node.bounds().bottom
        // Zero-height or inverted bounds never merge and always start a line of their own.
        val reverse = top >= bottom
        var merged = false
        for (i in lines.indices) {
            val lineBounds = lines[i].first
            val lineTop = lineBounds.top
            val lineBottom = lineBounds.bottom
            val lineReverse = lineTop >= lineBottom
            // Only non-inverted bounds that overlap vertically are merged.
            if (reverse || lineReverse ||
                max(top, lineTop) >= min(bottom, lineBottom)
            ) {
                continue
            }
            // The line's vertical span narrows to the overlap: a line at 0..20 joined by a node at
            // 10..30 becomes 10..20, and a later node at 25..35 then fails the test (max 25 >= min
            // 20) and starts a new line. Horizontally only left is raised to at least 0.
            lines[i] =
                Pair(
                    TextBounds(
                        left = max(lineBounds.left, 0f),
                        top = max(lineBounds.top, top),
                        right = min(lineBounds.right, Float.POSITIVE_INFINITY),
                        bottom = min(lineBottom, bottom)
                    ),
                    lines[i].second
                )
            lines[i].second.add(node)
            merged = true
            break
        }
        if (!merged) {
            lines.add(Pair(node.bounds(), mutableListOf(node)))
        }
    }
    // Now, sort each line and accumulate our new list of sorted nodes based roughly on reading
    // order.
    lines.sortWith(LineComparator.instance)
    val nodes = ArrayList<PlaceableItem>()
    val comparator = comparators[if (isRtl) 0 else 1]
    for (index in lines.indices) {
        val line = lines[index]
        line.second.sortWith(comparator)
        nodes.addAll(line.second)
    }
    // This sort is stable, so items with equal zIndex keep the line order built above; higher
    // zIndex values move toward the end.
    nodes.sortWith(Comparator<PlaceableItem>(zIndexComparison))

    // Splice each group's separately sorted children in after (or in place of) the group node.
    var i = 0
    // The list grows inside the loop, so the bound is re-read on each pass. For [A, G, B] with G
    // cached as [c1, c2], a relevant G gives [A, G, c1, c2, B] and an irrelevant G gives [A, c1,
    // c2, B]. The index then skips the inserted children, which their own recursive call already
    // ordered.
    while (i <= nodes.size - 1) {
        val node = nodes[i]
        val replacements = clipRectCache.get(node.id)
        if (replacements != null) {
            if (!isRelevantNode(node, resources)) {
                nodes.removeAt(i)
            } else {
                i++
            }
            nodes.addAll(i, replacements)
            i += replacements.size
        } else {
            i++
        }
    }
    return nodes
}

/**
 * Uses the editable text if it is present; otherwise it uses the first text entry. It gives null
 * when both are missing or the text list is empty.
 */
fun PlaceableItem.getTextOrTitle(): StyledText? =
    ConfigValues.valueOrNull(this.ownConfig, SemanticsKeys.editableText)
        ?: ConfigValues.valueOrNull(this.ownConfig, SemanticsKeys.text)
            ?.firstOrNull()

/**
 * Each step below fills stateDescription only while it is still null. So an explicit value wins,
 * then toggle state, then selection, then progress. The editable-text step at the end always
 * overwrites the result.
 */
fun getStateDescription(
    node: PlaceableItem,
    resources: Resources,
): String? {
    var stateDescription: Any? = ConfigValues.valueOrNull(node.ownConfig, SemanticsKeys.stateDescription)
    val config = node.ownConfig
    val toggleableState = ConfigValues.valueOrNull(config, SemanticsKeys.toggleState)
    val role = ConfigValues.valueOrNull(config, SemanticsKeys.role)
    // Ordinals 0 and 1 supply text only when the role value is 2; ordinal 2 supplies it for any
    // role.
    if (toggleableState != null) {
        when (toggleableState.ordinal) {
            0 -> {
                if (role != null && role.value == 2 && stateDescription == null) {
                    stateDescription = resources.getString(2132084257)
                }
            }

            1 -> {
                if (role != null && role.value == 2 && stateDescription == null) {
                    stateDescription = resources.getString(2132084256)
                }
            }

            2 -> {
                if (stateDescription == null) {
                    stateDescription = resources.getString(2132083395)
                }
            }
        }
    }

    // The same role-4 exclusion as in isFocusableTarget applies here.
    val selectedState = ConfigValues.valueOrNull(config, SemanticsKeys.selected)
    if (selectedState != null) {
        // If state description isn't set, use our own default state descriptions.
        if ((role == null || role.value != 4) && stateDescription == null) {
            stateDescription =
                if (selectedState) {
                    resources.getString(2132084188)
                } else {
                    resources.getString(2132083758)
                }
        }
    }

    val progressBarRangeInfo = ConfigValues.valueOrNull(config, SemanticsKeys.progressRange)
    if (progressBarRangeInfo != null) {
        // This is an identity check, so only the INDETERMINATE instance itself takes the else
        // branch.
        if (progressBarRangeInfo !== ProgressRange.INDETERMINATE) {
            if (stateDescription == null) {
                val rangeMin = progressBarRangeInfo.range.start
                val rangeMax = progressBarRangeInfo.range.end
                // The value is measured from the range start to the range end and clamped to 0..1; a zero-width
                // range gives 0. For example, 0.3 of an end of 1 gives 30. Any nonzero value that
                // would round to 0 or 100 shows as 1 or 99, so 0.004 gives 1.
                var percent =
                    if (rangeMax - rangeMin == 0f) {
                        0f
                    } else {
                        (progressBarRangeInfo.current - rangeMin) / (rangeMax - rangeMin)
                    }
                if (percent < 0f) {
                    percent = 0f
                }
                if (percent > 1f) {
                    percent = 1f
                }
                stateDescription =
                    resources.getString(
                        2132084273,
                        if (percent == 0f) 0
                        else if (percent == 1f) 100
                        else Math.round(percent * 100f).coerceIn(1, 99)
                    )
            }
        } else if (stateDescription == null) {
            stateDescription = resources.getString(2132083392)
        }
    }

    if (config.contains(SemanticsKeys.editableText)) {
        // Reads the merged configuration of a copy built with true as its second argument. Any
        // content description or non-empty text there clears the state description, so text is
        // produced only when editable text is also empty.
        val mergedConfig = PlaceableItem(node.source, true, node.treeNode, config).mergedConfig()
        if (ConfigValues.valueOrNull(mergedConfig, SemanticsKeys.contentDescription).isNullOrEmpty()) {
            if (ConfigValues.valueOrNull(mergedConfig, SemanticsKeys.text).isNullOrEmpty()) {
                val text = ConfigValues.valueOrNull(mergedConfig, SemanticsKeys.editableText)
                stateDescription =
                    if (text.isNullOrEmpty()) {
                        resources.getString(2132084255)
                    } else {
                        null
                    }
            } else {
                stateDescription = null
            }
        } else {
            stateDescription = null
        }
    }
    return stateDescription as String?
}
