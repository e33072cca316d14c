package unnamed;

import android.view.View;

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;

/**
 * A click listener that passes the clicked view to a static handler on IAFBackgroundActivity and
 * keeps no state.
 */
public final class BackgroundActivityClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        IAFBackgroundActivity.a(it);
    }
}
