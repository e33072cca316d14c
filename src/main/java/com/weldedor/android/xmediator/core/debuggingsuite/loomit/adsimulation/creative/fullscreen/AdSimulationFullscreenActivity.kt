package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationLoadParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.SdkCompatHelper

/**
 * Fullscreen activity standing in for a real ad. Listeners cannot travel in Intent extras, so they
 * are kept in a registry keyed by the session ID passed in the extras.
 */
internal class AdSimulationFullscreenActivity : Activity() {

    companion object {
        /**
         * Creates an Intent for launching AdSimulationFullscreenActivity
         *
         * @param context Application context
         * @param adSimulationLoadParams Ad simulation parameters
         * @param showListener Optional listener for show lifecycle events
         * @param adFormat String representing the ad format to display
         * @param rewardListener Optional listener for reward callback (for rewarded ads)
         * @return Intent configured to launch the activity
         */
        internal fun newAdSimulationFullscreenActivity(
            context: Context,
            adSimulationLoadParams: AdSimulationLoadParams,
            showListener: AdapterShowListener?,
            adFormat: String,
            rewardListener: RewardListener? = null,
        ): Intent {
            // Register listeners in the registry and get session ID
            val sessionId =
                AdSimulationFullscreenListenerRegistry.register(showListener, rewardListener)

            return Intent(context, AdSimulationFullscreenActivity::class.java).apply {
                // Required because the launching context may be the application context rather
                // than an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("com.weldedor.extra.SESSION_ID", sessionId)
                putExtra("com.weldedor.extra.AD_FORMAT", adFormat)
                putExtra("com.weldedor.extra.DEVELOP_MODE", adSimulationLoadParams.developMode)
                // Passed as a flag so skip-button visibility is decided from the extras alone.
                putExtra("com.weldedor.extra.HAS_REWARD_LISTENER", rewardListener != null)
            }
        }

        /**
         * Finishes the activity with the given session ID.
         *
         * @param sessionId The unique session ID of the activity to finish
         */
        internal fun finishActivity(sessionId: String) {
            AdSimulationFullscreenListenerRegistry.finishActivity(sessionId)
        }
    }

    private var sessionId: String? = null
    private var showListener: AdapterShowListener? = null
    private var rewardListener: RewardListener? = null
    private var developMode: Boolean = false
    /**
     * Coroutines run on Dispatchers.Default, not the main thread. The scope is cancelled in
     * onDestroy so pending callbacks stop.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private var closeJob: Job? = null
    private var showReported: Boolean = false

    @Suppress("Deprecation") // For systemUiVisibility backwards compatibility
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve session ID from Intent extras
        sessionId = intent.getStringExtra("com.weldedor.extra.SESSION_ID")
        // Absent extras default to false: normal mode, no skip button.
        developMode = intent.getBooleanExtra("com.weldedor.extra.DEVELOP_MODE", false)
        val hasRewardListener = intent.getBooleanExtra("com.weldedor.extra.HAS_REWARD_LISTENER", false)

        // Retrieve listeners from the registry
        val listeners =
            sessionId?.let {
                AdSimulationFullscreenListenerRegistry.get(it)
            }

        // With no session ID or no registered listeners there is nothing to report to, so the
        // activity closes without any callback.
        if (listeners == null) {
            finish()
            return
        }

        showListener = listeners.showListener
        rewardListener = listeners.rewardListener

        // Register this instance so finishActivity() can finish it later
        sessionId?.let {
            // Lets the companion finishActivity(sessionId) close this instance from outside.
            AdSimulationFullscreenListenerRegistry.ActivityRegistry.register(it, this)
        }

        actionBar?.hide()

        // Hide status and navigation bars (immersive fullscreen - API-aware)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                SdkCompatHelper.setTransientBarsBySwipe(controller)
                controller.hide(
                    WindowInsets.Type.statusBars() or
                        WindowInsets.Type.navigationBars(),
                )
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        setContentView(R.layout.com_weldedor_layout_activity_ad_simulation_fullscreen)

        // Set dynamic ad format text
        val adFormat =
            intent.getStringExtra("com.weldedor.extra.AD_FORMAT") ?: ""
        val adFormatView: TextView = findViewById(R.id.com_weldedor_ad_simulation_ad_format)
        adFormatView.text = adFormat

        // Set click listeners
        findViewById<View>(R.id.com_weldedor_ad_simulation_main).setOnClickListener { onContentClicked(this@AdSimulationFullscreenActivity, it) }
        findViewById<View>(R.id.com_weldedor_ad_simulation_content).setOnClickListener { onContentClicked(this@AdSimulationFullscreenActivity, it) }
        val closeButton: ImageButton = findViewById(R.id.com_weldedor_btn_close)
        val skipButton: Button = findViewById(R.id.com_weldedor_btn_skip)
        // In develop mode there is no close or skip control, and onStart sends no show or
        // impression callbacks.
        if (developMode) {
            closeButton.visibility = View.GONE
            skipButton.visibility = View.GONE
        } else {
            closeButton.setOnClickListener { launchClose(this@AdSimulationFullscreenActivity, it) }

            // Only show skip button when a reward listener is present
            skipButton.visibility = if (hasRewardListener) View.VISIBLE else View.GONE
            skipButton.setOnClickListener { onSkipButtonClicked(this@AdSimulationFullscreenActivity, it) }
        }

        // Create an animation set (combine animations)
        val logoImage: ImageView = findViewById(R.id.com_weldedor_logo_image)
        // true makes both animations share one interpolator.
        val animationSet = AnimationSet(true)

        val scaleAnimation =
            ScaleAnimation(
                1.0f, // From X scale (normal)
                1.05f, // To X scale (scaled)
                1.0f, // From Y scale (normal)
                1.05f, // To Y scale (scaled)
                Animation.RELATIVE_TO_SELF,
                0.5f, // Pivot X (center)
                Animation.RELATIVE_TO_SELF,
                0.5f, // Pivot Y (center)
            )
        // 1500 ms each way with REVERSE gives a 3 s pulse cycle. The alpha animation uses the same
        // timing to stay in step.
        scaleAnimation.duration = 1500L // Animation duration in milliseconds
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE

        // Alpha animation for pulsing transparency
        val alphaAnimation =
            AlphaAnimation(
                1.0f, // From alpha (fully opaque)
                0.7f, // To alpha (slightly transparent)
            )
        alphaAnimation.duration = 1500L // Same duration as scale for sync
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatMode = Animation.REVERSE

        // Add both animations to the set
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)

        // Apply the combined animation to the view
        logoImage.startAnimation(animationSet)
    }

    override fun onDestroy() {
        // Cancelling the scope also stops any pending show/impression or close sequence. Both
        // registries are cleared even when onCreate finished early.
        closeJob?.cancel()
        scope.cancel()
        sessionId?.let {
            // Clean up all registries for this session
            AdSimulationFullscreenListenerRegistry.unregister(it)
            AdSimulationFullscreenListenerRegistry.ActivityRegistry.unregister(it)
        }
        // Clear references to prevent any potential memory retention
        showListener = null
        rewardListener = null
        sessionId = null
        super.onDestroy()
    }

    fun onContentClicked(activity: AdSimulationFullscreenActivity, view: View) {
        val blink =
            AlphaAnimation(1f, 0.3f).apply {
                // 100 ms fade to 0.3 and 100 ms back, a 200 ms visual cue before the click is
                // reported.
                duration = 100
                repeatCount = 1
                repeatMode = Animation.REVERSE
            }
        view.startAnimation(blink)
        activity.showListener?.onClicked()
    }

    /**
     * Skip dismisses without calling onEarnReward.
     */
    fun onSkipButtonClicked(activity: AdSimulationFullscreenActivity, view: View) {
        activity.showListener?.onDismissed()
        activity.finish()
    }

    // Back acts as skip; in develop mode closeSimulated reports the dismissal, so default handling stays.
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (developMode) super.onBackPressed() else onSkipButtonClicked(this, window.decorView)
    }

    /**
     * Reward is sent first, then after 50 ms the dismissal, so listeners see the reward before
     * onDismissed. The job is kept so onDestroy can cancel it.
     */
    fun launchClose(activity: AdSimulationFullscreenActivity, view: View) {
        if (activity.closeJob != null) return
        activity.closeJob = activity.scope.launch {
            activity.rewardListener?.onEarnReward()
            delay(50)
            activity.showListener?.onDismissed()
            activity.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!developMode && !showReported) {
            showReported = true
            // The 50 ms delays keep onShowed ahead of onNetworkImpression and after the activity
            // has started.
            scope.launch {
                delay(50)
                showListener?.onShowed()
                delay(50)
                showListener?.onNetworkImpression()
            }
        }
    }

    @Suppress("Deprecation") // For systemUiVisibility backwards compatibility
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive mode is reapplied whenever focus returns, since bars revealed by a swipe or
        // another window may otherwise remain.
        if (hasFocus) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.let { controller ->
                    SdkCompatHelper.setTransientBarsBySwipe(controller)
                    controller.hide(
                        WindowInsets.Type.statusBars() or
                            WindowInsets.Type.navigationBars(),
                    )
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }
}
