/*
 * Holds a group name and its item specs; the array reference is kept exactly as given.
 */
package unnamed;

public final class ItemGroup {
    public final String name;
    public final ItemSpec[] items;

    public ItemGroup(String name, ItemSpec[] items) {
        this.name = name;
        this.items = items;
    }
}
