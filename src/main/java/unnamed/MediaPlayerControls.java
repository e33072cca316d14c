/*
 * Contract for a media player object that covers lifecycle, playback, visibility, volume and mute,
 * state queries, size, title and queue updates, on top of the image-capture and presentation
 * contracts it extends.
 */
package unnamed;

import java.util.ArrayList;

public interface MediaPlayerControls extends ImageCaptureCallback, Presentable {
    void close();

    void dispose();

    String getSource();

    void hide();

    boolean isBuffering();

    boolean isEnded();

    boolean isReady();

    void pause();

    void play();

    void prepare();

    void release();

    void reset();

    void resume();

    void setMuted(boolean z);

    void setSize(int i, int i2);

    void setTitle(String str);

    void setVolume(int i);

    void show();

    void skip();

    void stop();

    void updateQueue(int i, ArrayList arrayList);
}
