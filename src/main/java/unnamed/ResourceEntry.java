/*
 * Base for a keyed resource. The key is set once at construction and annotated non-null, and
 * subclasses report the length, file, title, URL, completion and whether the resource is local.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ResourceEntry {
    @NotNull
    public final String key;

    public ResourceEntry(@NotNull String key) {
        this.key = key;
    }

    public abstract long getLength();

    @Nullable
    public abstract File getFile();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getUrl();

    public abstract boolean isComplete();

    public abstract boolean isLocal();
}
