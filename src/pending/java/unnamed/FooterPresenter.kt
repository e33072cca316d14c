/*
 * Drives a footer fragment. The constructor configures the view once from config and starts
 * coroutines for any primary or secondary entry with positive width and height. Later tap
 * callbacks are forwarded to the navigation or URL presenter. Coroutines run on the Main
 * dispatcher under a job owned by this presenter. Enabling back or forward navigation also shows
 * the footer, but disabling either one never hides it.
 */
package unnamed

import com.hyprmx.android.sdk.footer.FooterContract
import com.hyprmx.android.sdk.footer.FooterFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FooterPresenter(
    private val URLPresenter: FooterContract.URLPresenter,
    private val navigationPresenter: FooterContract.NavigationPresenter,
    config: ConfigData,
    private val view: FooterFragment,
    navigationEnabled: Boolean,
    val settings: BitmapRepository
) : FooterContract.Presenter, CoroutineScope {

    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    init {
        view.setPresenter(this)

        // Hidden only when there is no primary entry and either enabled is set or name is null or
        // blank. For example, enabled=false, name="Ad" and primary=null keep the footer visible.
        val shouldHide = (config.enabled || config.name.isNullOrBlank()) &&
                (config.primary == null)

        view.setVisible(!shouldHide)

        view.setMinimumHeight(config.count)

        view.enableNavigation(navigationEnabled)

        config.name?.let {
            // A whitespace-only name sets no text; a name that passes is set untrimmed.
            if (it.trim().isNotEmpty()) {
                view.setText(it)
            }
        }

        config.label?.let {
            view.setBackgroundColor(AdUtils.parseColor(it))
        }

        val primary = config.primary
        if (primary != null && primary.height > 0 && primary.width > 0) {
            // A zero or negative dimension skips this launch entirely.
            launch(block = ShowPrimarySize(this, primary, null, 2))
        }

        val secondary = config.secondary
        // Checked independently of primary, so either, both or neither coroutine may start.
        if (secondary != null && secondary.height > 0 && secondary.width > 0) {
            launch(block = ShowSecondarySize(this, secondary, null, 0))
        }
    }

    override fun setVisible(visible: Boolean) = view.setVisible(visible)

    /**
     * Used to respond to back button clicks on the footer.
     */
    override fun didTapBack() {
        navigationPresenter.didTapBack()
    }

    /**
     * Used to respond to forward button clicks on the footer.
     */
    override fun didTapForward() {
        navigationPresenter.didTapForward()
    }

    /**
     * Used to respond to icon button clicks on the footer.
     */
    override fun didTapIcon(position: Int) {
        navigationPresenter.didTapIcon(position)
    }

    /**
     * Used to respond to text field clicks on the footer.
     */
    override fun didTapURL(url: String) {
        URLPresenter.didTapURL(url)
    }

    override fun enableBackwardNavigation(enable: Boolean) {
        if (enable) {
            view.setVisible(true)
        }
        view.enableBackNavigation(enable)
    }

    override fun enableForwardNavigation(enable: Boolean) {
        if (enable) {
            view.setVisible(true)
        }
        view.enableForwardNavigation(enable)
    }
}
