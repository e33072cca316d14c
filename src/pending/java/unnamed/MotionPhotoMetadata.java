/*
 * Immutable value that records where a motion photo's still image and video lie: the start
 * position and size of each part, plus the photo's presentation timestamp in microseconds.
 * Equality and hashing use all five fields, and toString lists them in declaration order.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.common.primitives.Longs;

public final class MotionPhotoMetadata implements Mp4Boxes.TimestampListener {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * Values are stored as given, with no range or consistency checks.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, not instanceof, and null never matches.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash seeded with 527 (17 × 31) that folds in each field's long hash in order. For
        // example, all fields 0 give 527×31⁴ = 486695567. Larger values wrap in int arithmetic.
        int hashCode = (Longs.hashCode(this.photoStartPosition) + 527) * 31;
        int hashCode2 = (Longs.hashCode(this.photoSize) + hashCode) * 31;
        int hashCode3 = (Longs.hashCode(this.photoPresentationTimestampUs) + hashCode2) * 31;
        int hashCode4 = (Longs.hashCode(this.videoStartPosition) + hashCode3) * 31;
        return Longs.hashCode(this.videoSize) + hashCode4;
    }

    @Override // java.lang.Object
    public final String toString() {
        long photoStart = this.photoStartPosition;
        long photoBytes = this.photoSize;
        long photoTimestamp = this.photoPresentationTimestampUs;
        long videoStart = this.videoStartPosition;
        long videoBytes = this.videoSize;
        // For example, 0, 1000, 0, 1000, 5000 gives "Motion photo metadata: photoStartPosition=0,
        // photoSize=1000, photoPresentationTimestampUs=0, videoStartPosition=1000,
        // videoSize=5000".
        StringBuilder sb = new StringBuilder("Motion photo metadata: photoStartPosition=");
        sb.append(photoStart);
        sb.append(", photoSize=");
        sb.append(photoBytes);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(photoTimestamp);
        sb.append(", videoStartPosition=");
        sb.append(videoStart);
        sb.append(", videoSize=");
        sb.append(videoBytes);
        return sb.toString();
    }
}
