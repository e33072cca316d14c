/*
 * Connects a view model bridge to a browser ad activity. On construction it binds itself as
 * presenter, registers a weak reference with the shared controller, and resets the views, which
 * disables the navigation buttons and clears the URL bar. Closing sends onClose, tells any banner
 * listeners the ad closed, then launches close() in the parent scope. finishAndRelease finishes
 * the activity and drops every reference this controller holds to it.
 */
package unnamed

import android.content.Context
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The controller between our viewmodel, represented by [ViewModelBridge]
 * and the component used to show an ad, [HyprMXBrowserActivity].
 */
class BrowserAdController(
    var activity: HyprMXBrowserActivity?,
    viewModelName: String,
    engine: QuickJsEngine,
    val parentScope: CoroutineScope
) : Presentable, LifecycleObserver, ImageCaptureCallback, CoroutineScope by parentScope {
    private val viewModel = ViewModelBridge(engine, viewModelName, "ViewModelController.removeViewModel")
    val viewModelScope = ViewModelScope(viewModel, parentScope)
    val viewModelEventListener = ViewModelEventListener(viewModel)
    var context: Context? = null
    var bannerHolder: XMAAdapterHolder? = null
    var closed = false

    init {
        viewModel.attachPresenter(PresenterBinding(this, this))
        // A WeakReference keeps the shared list from holding this controller alive once nothing
        // else references it.
        ControllerHolder.controller?.i?.add(WeakReference(this))
        resetViews()
    }

    override fun attachView(item: Any) {
        throw NullPointerException()
    }

    fun resetViews() {
        val layout = activity?.q

        (layout?.navigationBar as NavigationBar?)?.backButton?.isEnabled = false
        (layout?.navigationBar as NavigationBar?)?.forwardButton?.isEnabled = false
        (layout?.titleBar as TitleBar?)?.urlBar?.text = ""
        (layout?.titleBar as TitleBar?)?.closeButton?.isEnabled = true
    }

    fun closeAd() {
        (viewModelEventListener.viewModel as ViewModelBridge).sendEvent("onClose", null)

        // The overlay adapter is marked as not shown only after its banner listener, if there is
        // one, has been told the ad closed.
        bannerHolder?.let {
            val adapter = it.controller as HyprMXOverlayAdapter
            adapter.listener?.let { holder ->
                val view = holder.bannerView
                view.listener?.onAdClosed(view)
            }
            adapter.overlayShown = false
        }

        activity?.o?.listener?.let { holder ->
            val view = holder.bannerView
            view.listener?.onAdClosed(view)
        }
        launch { close() }
    }

    override val identifier: String
        get() = throw NullPointerException()

    override fun destroy() {
        viewModelEventListener.destroy()
    }

    override fun imageCaptured(path: String) {
        viewModelEventListener.imageCaptured(path)
    }

    /**
     * Clears the activity's fields before finish() and nulls the local references afterwards, so
     * this controller does not retain the finished activity.
     */
    override fun finishAndRelease() {
        activity?.r = null
        activity?.s = null

        activity?.finish()
        viewModelEventListener.destroy()
        activity = null
        bannerHolder = null
        context = null
    }
}
