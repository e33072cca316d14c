/*
 * Adapts a three-argument function by casting its arguments to an ad format, an Integer and a
 * String, then delegating.
 */
package unnamed;

import com.unity3d.mediation.LevelPlay;

public final class AdFormatMapper implements SuspendFunction3 {
    @Override
    public final Object invoke(Object adFormat, Object width, Object level) {
        return com.ironsource.mediationsdk.s.b((LevelPlay.AdFormat) adFormat, (Integer) width, (String) level);
    }
}
