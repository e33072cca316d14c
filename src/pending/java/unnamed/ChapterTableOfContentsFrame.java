/*
 * Value object for an ID3 table-of-contents frame holding the element id, ordered and root flags,
 * child element ids and nested frames. Equality checks all five of these, while hashing uses only
 * the two flags and the element id.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ChapterTableOfContentsFrame extends Id3Frame {
    public final String[] childElementIds;

    public final String elementId;
    public final boolean isOrdered;
    public final boolean isRoot;

    public final Id3Frame[] subFrames;

    public ChapterTableOfContentsFrame(String str, boolean z, boolean z2, String[] strArr, Id3Frame[] id3FrameArr) {
        // Passes the standard ID3 frame identifier CTOC to the Id3Frame base.
        super("CTOC");
        this.elementId = str;
        this.isOrdered = z;
        this.isRoot = z2;
        this.childElementIds = strArr;
        this.subFrames = id3FrameArr;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            Class cls2 = ChapterTableOfContentsFrame.class;
            // An exact class match is required, so an instance of a subclass never equals a frame
            // of this class.
            if (cls2 == cls) {
                ChapterTableOfContentsFrame chapterTableOfContentsFrame = (ChapterTableOfContentsFrame) obj;
                // Arrays.equals compares child ids and nested frames element by element, and the
                // nested frames through their own equals; this frame's elementId must be non-null
                // here.
                if (this.isOrdered == chapterTableOfContentsFrame.isOrdered && this.isRoot == chapterTableOfContentsFrame.isRoot && this.elementId.equals(chapterTableOfContentsFrame.elementId) && Arrays.equals(this.childElementIds, chapterTableOfContentsFrame.childElementIds) && Arrays.equals(this.subFrames, chapterTableOfContentsFrame.subFrames)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Leaving out the arrays still agrees with equals, because equal frames share these
        // fields; e.g. ordered and not root: (527+1)*31+0 = 16368, times 31 = 507408, plus
        // elementId.hashCode().
        int hashCode = ((527 + (this.isOrdered ? 1 : 0)) * 31) + (this.isRoot ? 1 : 0);
        int hashCode2 = hashCode * 31;
        return hashCode2 + this.elementId.hashCode();
    }

}
