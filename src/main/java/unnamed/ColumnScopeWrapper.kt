/*
 * Adapts a ColumnScope to WrapperScope by delegating every ColumnScope member to scope.
 */
package unnamed

class ColumnScopeWrapper(
    val scope: ColumnScope
) : WrapperScope, ColumnScope by scope
