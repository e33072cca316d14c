package unnamed

import java.io.File
import kotlin.io.FileWalkDirection

public open class FileWalkHelper : FileHelperBase {
    /**
     * Both constructors pass 0 to the base class, whatever marker is.
     */
    public constructor() : super(0)

    public constructor(marker: Int) : super(0)

    public companion object {
        /**
         * Creates a directory walk starting from [file] in the given [direction].
         */
        @JvmStatic
        public fun createWalk(file: File, direction: FileWalkDirection): DirectoryWalk = DirectoryWalk(file, direction)
    }
}
