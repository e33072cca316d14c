/*
 * Declares what a text input field offers: character limit, text, selection, listener, visibility
 * and outside-touch handling, with shows that are plain, configured or styled.
 */
package unnamed;

import com.unity3d.player.P0;

public interface InputFieldBridge {
    void setCharacterLimit(int p0);

    void setHideInputField(boolean p0);

    void setListener(com.unity3d.player.u0 p0);

    void setSelection(int p0, int p1);

    void setText(String p0);

    void hide();

    boolean isConsumeOutsideTouchesEnabled();

    void show();

    /**
     * Takes ten positional arguments, so callers must match the declared order exactly.
     */
    void showWithConfig(String p0, int p1, boolean p2, boolean p3, boolean p4, boolean p5, String p6, int p7, boolean p8, boolean p9);

    void showWithStyle(P0 p0);
}
