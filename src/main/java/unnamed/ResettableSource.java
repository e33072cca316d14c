/*
 * reset() clears the flags, the position and the released mark; subclass overrides must call it,
 * as @CallSuper requires.
 */
package unnamed;

import androidx.annotation.CallSuper;

public abstract class ResettableSource extends FlagHolder {
    public long positionUs;
    public boolean released;

    public abstract void release();

    @CallSuper
    public void reset() {
        flags = 0;
        positionUs = 0L;
        released = false;
    }
}
