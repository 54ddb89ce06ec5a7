/*
 * Attribute id arrays for navigation actions, arguments, deep links, graphs and navigators. Each
 * array lists plain integer ids before the app's own R.attr entries.
 */
package unnamed;

public final class ResourceIds {
    public static final int[] navActionAttrs = {16842960, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim, R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive, R.attr.popUpToSaveState, R.attr.restoreState};
    public static final int[] navArgumentAttrs = {16842755, 16843245, R.attr.argType, R.attr.nullable};
    public static final int[] navDeepLinkAttrs = {16844014, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] navGraphNavigatorAttrs = {R.attr.startDestination};
    public static final int[] navigatorAttrs = {16842753, 16842960, R.attr.route};
}
