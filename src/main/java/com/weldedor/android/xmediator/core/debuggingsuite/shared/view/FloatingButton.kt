/*
 * Shows one floating overlay button on top of an activity's window and keeps it in state that is
 * shared by every instance through the companion object. showIn either rewires a button that is
 * still attached, or inflates a new one, pins it to the right edge and records weak references to
 * it and its host. With autoHide, a coroutine on the main dispatcher later slides the button off
 * screen. A click, dismiss() and the end of that slide all go through removeButton, which clears
 * the references, cancels the timer and resets the showing flag. These calls touch views, so they
 * belong on the main thread.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.utils.isDebuggingSuiteActivity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FloatingButton {

    /**
     * The main dispatcher lets the timeout coroutine create and start the animator directly on the
     * UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    internal fun showIn(
        activity: Activity,
        layout: Int,
        autoHide: Boolean = true,
        indicatorDrawableId: Int? = null,
        onClick: () -> Unit
    ) {
        // Returns early for activities where isDebuggingSuiteActivity() holds, so the button never
        // covers those screens.
        if (activity.isDebuggingSuiteActivity()) return

        val existingButton =
            buttonRef?.get()
        val existingContainer =
            containerRef?.get()

        // The flag can stay set after the views are gone (weak refs cleared or view detached).
        // Only a live, attached button in this activity's window is reused; otherwise state is
        // reset and a new one is built.
        if (showing.get()) {
            // Si ya hay una instancia válida adjunta a la ventana, solo la reconectamos
            if (existingButton != null && existingContainer != null && existingButton.isAttachedToWindow &&
                existingContainer === activity.findViewById<ViewGroup>(android.R.id.content).rootView
            ) {
                // The reused button gets the new callback and indicator, and its timer restarts,
                // so each repeated call keeps it visible for another full 5 s.
                attachButton(existingContainer, existingButton, autoHide, indicatorDrawableId, onClick)
                return
            } else {
                // estado “pegado”, liberamos
                if (existingButton != null) existingContainer?.removeView(existingButton)
                autoHideJob?.cancel()
                autoHideJob = null
                showing.set(false)
            }
        }

        // Set before the view is built, so the flag already reads true by the time the references
        // are stored below.
        showing.set(true)

        // 1) Host correcto: content -> rootView
        val host = activity.findViewById<ViewGroup>(android.R.id.content).rootView as ViewGroup

        // 2) Inflar con parent sin adjuntarlo
        val button = LayoutInflater.from(activity).inflate(layout, host, false).apply {
            if (indicatorDrawableId != null) {
                val indicator = findViewById<ImageView>(R.id.healthCheckIndicator)
                indicator?.setImageResource(indicatorDrawableId)
                indicator?.visibility = View.VISIBLE
            }
            // The caller's callback runs first, then the button is removed and the shared state
            // reset.
            setOnClickListener { onButtonDismissed(onClick, host, it) }
            visibility = View.INVISIBLE
        }

        // 3) Posición: a la derecha, a un cuarto de la altura del host
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            // In a FrameLayout a top margin shifts a vertically centred child down by the full
            // margin: a 2000 px tall host gives 500 px. If the host has not been laid out yet, its
            // height is 0 and there is no offset.
            topMargin = (host.height / 4)
        }

        host.addView(button, lp)
        button.visibility = View.VISIBLE

        // Weak references keep the companion's static state from holding the activity's views
        // alive after the activity is gone.
        buttonRef = WeakReference(button)
        containerRef = WeakReference(host)

        if (autoHide) {
            autoHideJob = scope.runCloseTimeOut(button, host)
        } else {
            // Clears any timer left from an earlier show, so a button without auto-hide is never
            // removed by a stale job.
            autoHideJob?.cancel()
            autoHideJob = null
        }
    }

    internal fun dismiss() {
        // Does nothing if no button was ever shown or if either view has already been collected.
        val host = containerRef?.get() ?: return
        val view = buttonRef?.get() ?: return
        removeButton(host, view)
    }

    /**
     * Rounds to whole pixels: 16 dp at density 2.75 gives 44.0.
     */
    private fun dpToPx(activity: Activity, dp: Int): Float =
        (dp * activity.resources.displayMetrics.density).roundToInt().toFloat()

    private fun attachButton(
        host: ViewGroup,
        button: View,
        autoHide: Boolean,
        indicatorDrawableId: Int?,
        onClick: () -> Unit
    ) {
        // With a null id the indicator keeps whatever image and visibility it already had.
        if (indicatorDrawableId != null) {
            button.findViewById<ImageView>(R.id.healthCheckIndicator)?.apply {
                setImageResource(indicatorDrawableId)
                visibility = View.VISIBLE
            }
        }
        // Replaces the previous listener, so only the latest callback fires.
        button.setOnClickListener { onButtonClicked(onClick, host, it) }

        autoHideJob?.cancel()
        autoHideJob = null
        if (autoHide) autoHideJob = scope.runCloseTimeOut(button, host)
    }

    companion object {
        private var buttonRef: WeakReference<View>? = null
        private var containerRef: WeakReference<ViewGroup>? = null
        private var autoHideJob: Job? = null
        private val showing = AtomicBoolean(false)

        private fun onButtonDismissed(onClose: () -> Unit, host: ViewGroup, view: View) {
            onClose()
            removeButton(host, view)
        }

        private fun onButtonClicked(onClick: () -> Unit, host: ViewGroup, view: View) {
            onClick()
            removeButton(host, view)
        }

        /**
         * Every removal path ends here, which is what lets the next showIn build a fresh button.
         */
        private fun removeButton(host: ViewGroup, button: View) {
            host.removeView(button)
            autoHideJob?.cancel(); autoHideJob = null
            buttonRef = null
            containerRef = null
            showing.set(false)
        }

        // Tras 5 s desliza el botón fuera de pantalla y lo quita al terminar la animación
        private fun CoroutineScope.runCloseTimeOut(button: View, host: ViewGroup): Job = launch {
            delay(5000)
            // Slides right by the button's own width, for example 120 px for a 120 px wide button.
            // Because the button sits at the right edge, it finishes just off screen.
            val close = ObjectAnimator.ofFloat(button, "translationX", 0f, button.width.toFloat())
            close.duration = 300
            close.interpolator = AccelerateInterpolator()
            close.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeButton(host, button)
                }
            })
            close.start()
        }
    }
}
