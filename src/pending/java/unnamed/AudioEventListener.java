/*
 * Declares two no-argument callbacks, onAudioStart and onAudioEnd, both annotated
 * RetainMethodSignature.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

public interface AudioEventListener {

    @RetainMethodSignature
    void onAudioEnd();

    @RetainMethodSignature
    void onAudioStart();
}
