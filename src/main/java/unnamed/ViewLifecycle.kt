/*
 * Contract for objects bound to an Android View: attach, stop and destroy.
 */
package unnamed

import android.view.View

public interface ViewLifecycle {

    public fun destroy()

    public fun attach(view: View)

    public fun stop()
}
