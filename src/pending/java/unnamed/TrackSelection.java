/*
 * Read access to one track selection: its group, its length, and lookups between indices and
 * formats.
 */
package unnamed;

public interface TrackSelection {
    int indexOf(int i);

    int indexOfFormat(io.bidmachine.media3.common.a_2 format);

    io.bidmachine.media3.common.a_2 getFormat(int i);

    int getIndexInTrackGroup(int i);

    MediaTrackGroup getTrackGroup();

    int length();
}
