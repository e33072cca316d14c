/*
 * Describes a video file as a resource entry registered under the name video_data. It always
 * reports itself as complete and not local, with a null status.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoDataAsset extends ResourceEntry {
    @NotNull
    public final File file;

    public VideoDataAsset(@NotNull File file) {
        super("video_data");
        this.file = file;
    }

    @Override
    @Nullable
    public final String getExtras() {
        // Uses only the file name, without its directory path, as the extras.
        return this.file.getName();
    }

    @Override
    @Nullable
    public final String getStatus() {
        return null;
    }

    @Override
    public final boolean isComplete() {
        return true;
    }

    @Override
    public final boolean isLocal() {
        return false;
    }

    @Override
    public final long getLength() {
        // File.length returns 0 when the file does not exist, so a missing file reports a length
        // of zero.
        return this.file.length();
    }

    @Override
    @Nullable
    public final File getFolder() {
        return this.file;
    }
}
