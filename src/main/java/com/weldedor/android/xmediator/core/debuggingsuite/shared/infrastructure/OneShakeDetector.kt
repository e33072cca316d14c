/*
 * Opens the debugging suite when the device is shaken. start registers an accelerometer listener
 * that converts each reading to g and compares the magnitude with a threshold. A reading at or
 * above the threshold opens the suite over the activity the detector was started with. If that
 * activity is gone or finishing, the listener unregisters itself instead. Opening always runs the
 * repository calls in the same order: init, then mark the suite as opened, then ask which suite
 * activity to launch.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.GestureDetector
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import java.lang.ref.WeakReference
import kotlin.math.sqrt

/**
 * Gesture detector that opens the debugging suite on a shake: one reading of the accelerometer
 * above the threshold opens it over the activity it was started on, while that activity lives.
 */
internal class OneShakeDetector(internal val application: Application, internal val debuggingSuiteRepository: DebuggingSuiteRepository) : GestureDetector {

    /**
     * Returns without registering anything when there is no sensor service or no accelerometer, so
     * on such devices a shake never opens the suite.
     */
    override fun start(activityRef: WeakReference<Activity>) {
        val sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // Each axis is divided by standard gravity. At rest the magnitude is about 1,
                // because gravity is included. Readings of (0, 9.81, 26) give about (0, 1, 2.65),
                // a magnitude of about 2.83, which passes.
                val x = event.values[0] / SensorManager.GRAVITY_EARTH
                val y = event.values[1] / SensorManager.GRAVITY_EARTH
                val z = event.values[2] / SensorManager.GRAVITY_EARTH
                val gForce = sqrt(x * x + y * y + z * z)
                // Only values strictly below the threshold are ignored; exactly 2.7 opens the
                // suite.
                if (gForce < SHAKE_THRESHOLD_GRAVITY) return
                val activity = activityRef.get()
                if (activity == null || activity.isFinishing) {
                    // The activity is gone, so no shake can open the suite over it any more.
                    sensorManager.unregisterListener(this)
                    return
                }
                // The listener stays registered after opening, so each later reading above the
                // threshold opens the suite again while the activity lives.
                openDebuggingSuite(activity)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        // SENSOR_DELAY_UI is the platform's rate suited to user-interface updates.
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    private fun openDebuggingSuite(activity: Activity) {
        XMediatorLogger.info(Category.debuggingSuite) { "Shake detected, opening the debugging suite" }
        // init runs before the opened flag is set and before isLoomitScope is read, so the scope
        // check sees an initialized repository.
        debuggingSuiteRepository.init()
        debuggingSuiteRepository.setDebuggingSuiteOpened()
        if (debuggingSuiteRepository.isLoomitScope()) {
            LoomitDebuggingSuiteActivity.launch(activity)
        } else {
            DebuggingSuiteActivity.launch(activity)
        }
    }

    private companion object {
        const val SHAKE_THRESHOLD_GRAVITY = 2.7f
    }
}
