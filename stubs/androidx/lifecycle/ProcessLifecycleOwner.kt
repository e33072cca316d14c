/*
 * Stand-in for androidx lifecycle-process (an AAR): the lifecycle of the whole app process. It is
 * CREATED once attached, STARTED while an activity is started and RESUMED while one is resumed;
 * it moves back as the last activity pauses and stops. Observers are brought up to the current
 * state when added, as the lifecycle runtime does. It attaches to the running application on first
 * use, and again when that application changes, and counts the activities that are already started
 * and resumed then.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ProcessLifecycleOwner private constructor() : LifecycleOwner {

    private val registry = ProcessLifecycle(this)

    override val lifecycle: Lifecycle
        get() = registry

    private var startedCounter = 0
    private var resumedCounter = 0
    private var attached = false
    private var attachedTo: Application? = null

    @Synchronized
    private fun attachIfNeeded() {
        val thread = runCatching { activityThread.getMethod("currentActivityThread").invoke(null) }.getOrNull()
        val application = thread?.let { activityThread.getMethod("currentApplication").invoke(null) as? Application }
        if (attached && (application == null || application === attachedTo)) return
        if (!attached) registry.handle(Lifecycle.Event.ON_CREATE)
        // A new application (each test's own under Robolectric) starts from its own activities.
        if (registry.currentState.isAtLeast(Lifecycle.State.RESUMED)) registry.handle(Lifecycle.Event.ON_PAUSE)
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.handle(Lifecycle.Event.ON_STOP)
        startedCounter = 0
        resumedCounter = 0
        attached = true
        attachedTo = application ?: return
        runCatching {
            val records = activityThread.getDeclaredField("mActivities").apply { isAccessible = true }.get(thread) as Map<*, *>
            for (record in records.values) {
                if (record == null) continue
                if (!record.flag("stopped")) startedCounter++
                if (!record.flag("paused")) resumedCounter++
            }
        }
        if (startedCounter > 0) registry.handle(Lifecycle.Event.ON_START)
        if (resumedCounter > 0) registry.handle(Lifecycle.Event.ON_RESUME)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                if (activity.application !== attachedTo) return
                startedCounter++
                if (startedCounter == 1) registry.handle(Lifecycle.Event.ON_START)
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity.application !== attachedTo) return
                resumedCounter++
                if (resumedCounter == 1) registry.handle(Lifecycle.Event.ON_RESUME)
            }

            override fun onActivityPaused(activity: Activity) {
                if (activity.application !== attachedTo) return
                // ON_PAUSE, and below it ON_STOP, are sent as soon as the count reaches zero in
                // this stub, whereas androidx's ProcessLifecycleOwner sends them only after a
                // short delay, so a quick switch between activities there gives no pause or stop.
                resumedCounter--
                if (resumedCounter == 0) registry.handle(Lifecycle.Event.ON_PAUSE)
            }

            override fun onActivityStopped(activity: Activity) {
                if (activity.application !== attachedTo) return
                startedCounter--
                if (startedCounter == 0) registry.handle(Lifecycle.Event.ON_STOP)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private val activityThread = Class.forName("android.app.ActivityThread")

        private val instance = ProcessLifecycleOwner()

        @JvmStatic
        fun get(): LifecycleOwner = instance.also { it.attachIfNeeded() }

        private fun Any.flag(name: String): Boolean =
            javaClass.getDeclaredField(name).apply { isAccessible = true }.getBoolean(this)
    }
}

/**
 * Holds the state and tells observers of each event: lifecycle event observers, default
 * observers, and methods marked with OnLifecycleEvent.
 */
private class ProcessLifecycle(private val owner: LifecycleOwner) : Lifecycle() {

    private val observers = mutableListOf<LifecycleObserver>()

    override var currentState: State = State.INITIALIZED
        private set

    /**
     * There is no thread check here, unlike androidx's LifecycleRegistry, which throws when
     * addObserver is called off the main thread.
     */
    override fun addObserver(observer: LifecycleObserver) {
        if (observer in observers) return
        observers.add(observer)
        var state = State.INITIALIZED
        while (state < currentState) {
            val event = Event.upFrom(state) ?: break
            dispatch(observer, event)
            state = event.targetState
        }
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun handle(event: Event) {
        currentState = event.targetState
        observers.toList().forEach { dispatch(it, event) }
    }

    private fun dispatch(observer: LifecycleObserver, event: Event) {
        // An observer that is both a LifecycleEventObserver and a DefaultLifecycleObserver gets
        // only onStateChanged in this stub; the androidx lifecycle runtime calls both its
        // DefaultLifecycleObserver method and onStateChanged.
        when (observer) {
            is LifecycleEventObserver -> observer.onStateChanged(owner, event)
            is DefaultLifecycleObserver -> when (event) {
                Event.ON_CREATE -> observer.onCreate(owner)
                Event.ON_START -> observer.onStart(owner)
                Event.ON_RESUME -> observer.onResume(owner)
                Event.ON_PAUSE -> observer.onPause(owner)
                Event.ON_STOP -> observer.onStop(owner)
                Event.ON_DESTROY -> observer.onDestroy(owner)
                Event.ON_ANY -> Unit
            }
            else -> observer.javaClass.declaredMethods
                .filter { it.getAnnotation(OnLifecycleEvent::class.java)?.value.let { v -> v == event || v == Event.ON_ANY } }
                .forEach { method ->
                    method.isAccessible = true
                    when (method.parameterTypes.size) {
                        0 -> method.invoke(observer)
                        1 -> method.invoke(observer, owner)
                        else -> method.invoke(observer, owner, event)
                    }
                }
        }
    }
}
