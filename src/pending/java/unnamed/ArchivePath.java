/*
 * Holds a group, a name and arrays of offsets and items, all stored as given.
 */
package unnamed;

public final class ArchivePath {
    public final String group;
    public final String name;
    public final long[] offsets;
    public final ArchiveItem[] items;

    public ArchivePath(String group, String name, long[] offsets, ArchiveItem[] items) {
        this.group = group;
        this.name = name;
        this.offsets = offsets;
        this.items = items;
    }

    public final String toPath() {
        // Joins group and name with a slash, so group "a" and name "b" give "a/b".
        return this.group + "/" + this.name;
    }
}
