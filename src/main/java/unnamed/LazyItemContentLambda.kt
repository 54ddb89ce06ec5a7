/*
 * Composes one lazy-list item identified by key. It checks that the remembered index still holds
 * that key, finds the key again when the list has changed, renders the item only if the key is
 * found, and always registers a dispose effect keyed on it.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyItemContentLambda(
    private val listScope: KeyMapper,
    private val state: KeyMapper.State
) {
    @Composable()
    fun Content(): Unit {
        val lazyListScopeUpdated = listScope.itemProvider.invoke();
        var itemIndex = state.index;
        val key = state.key
        // Example: index 5 with a list that has shrunk to 3 items fails the range check, so the
        // key is looked up again and, if found at 1, state.index becomes 1.
        if (itemIndex >= lazyListScopeUpdated.getItemCount() || lazyListScopeUpdated.getKey(itemIndex) != key) {
            itemIndex = lazyListScopeUpdated.getIndexOf(key)
            // When the key has gone, getIndexOf gives -1, nothing is rendered and state.index
            // keeps its old value.
            if (itemIndex != -1) {
                state.index = itemIndex
            }
        }
        if (itemIndex != -1) {
            LazyItemRenderer.renderItem(
                lazyListScopeUpdated,
                listScope.holder,
                itemIndex,
                state.key,
            );
        }
        EffectHelper.disposableEffect(key, ItemDisposeEffect(state));
    }
}
