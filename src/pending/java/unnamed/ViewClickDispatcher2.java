/*
 * Routes a view click by the type tag set at construction. Tags 0 and 1 send the stored object and
 * the view to the scroll view handler and another SDK handler, and any other tag passes the stored
 * Function0 to the renderer's handler.
 */
package unnamed;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;

import kotlin.jvm.functions.Function0;

public final class ViewClickDispatcher2 implements View.OnClickListener {
	public final int type;
	public final Object value;

	public ViewClickDispatcher2(Object obj, int i) {
		this.type = i;
		this.value = obj;
	}

	@Override
	public final void onClick(View view) {
		int i = this.type;
		Object obj = this.value;
		switch (i) {
			case 0:
				ComponentScrollView.a((ComponentScrollView) obj, view);
				return;
			case 1:
				com.chartboost.sdk.impl.b9.a((com.chartboost.sdk.impl.b9) obj, view);
				return;
			default:
				com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.x.a((Function0) obj, view);
		}
	}
}
