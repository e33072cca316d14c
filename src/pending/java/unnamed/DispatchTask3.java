/*
 * Runnable that holds a target, an argument and an extra as untyped fields and, when run, picks
 * one of three calls by type. Type 0 passes an InitRequest, a Context and an InitListener to V9.c.
 * Type 1 passes a Format and a DecoderReuseEvaluation to the media3 video event dispatcher's h.
 * Any other value runs the script string through evaluateJavascript on the view's M with a
 * ValueCallback. The fields must hold the types the chosen branch casts to, or run throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.ironsource.V9;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.meltatia.webview.WebView;

public final class DispatchTask3 implements Runnable {
	
	public final int type;
	public final Object target;
	public final Object argument;
	public final Object extra;
	
	/**
	 * The parameter order (target, type, argument, extra) differs from the field order, so callers
	 * must pass the type second.
	 */
	public DispatchTask3(Object target,
			int type,
			Object argument,
			Object extra
			) {
		this.type = type;
		this.target = target;
		this.argument = argument;
		this.extra = extra;
	}
	
	@Override
	public final void run() {
		int type = this.type;
		Object extra = this.extra;
		Object argument = this.argument;
		Object target = this.target;

		switch (type) {
		case 0: {
			V9.c((InitRequest)target, (Context)argument, (InitListener)extra);
			return;
		}
		case 1: {
			VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) target,
					(Format)argument, (DecoderReuseEvaluation)extra);
			return;
		}
		default: {
			WebView view = (WebView)target;
			String script = (String)argument;
			ValueCallback callback = (ValueCallback)extra;
			view.M.evaluateJavascript(script, callback);
		}
		}

	}
}
