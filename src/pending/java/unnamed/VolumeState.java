/*
 * Immutable pair of a current and a maximum volume level, with equality and hashing over both
 * fields and a string form that also shows a fixed minimum level of 0.
 */
package unnamed;

public final class VolumeState {
    public final int currentVolume;
    public final int maxVolumeLevel;

    public VolumeState(int i, int i2) {
        this.currentVolume = i;
        this.maxVolumeLevel = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VolumeState) {
            VolumeState volume = (VolumeState) obj;
            // Equal only when both levels match; a different class or null gives false.
            if (this.currentVolume == volume.currentVolume && this.maxVolumeLevel == volume.maxVolumeLevel) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Starts from currentVolume's hash times 31 and folds in maxVolumeLevel through
        // InternalLogger.hashStep; adding Integer.hashCode(0) adds nothing, since it is 0.
        return Integer.hashCode(0) + InternalLogger.hashStep(this.maxVolumeLevel, Integer.hashCode(this.currentVolume) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Volume(currentVolume=");
        sb.append(this.currentVolume);
        sb.append(", maxVolumeLevel=");
        // The minimum level is fixed text inside the suffix, not a field.
        return StringFormat.appendValueAndSuffix(sb, ", minVolumeLevel=0)", this.maxVolumeLevel);
    }
}
