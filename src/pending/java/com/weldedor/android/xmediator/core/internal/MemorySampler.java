/*
 * Samples device memory at intervals while running and keeps the samples in a bounded shared
 * buffer. start and stop switch a RUNNING/STOPPED state flow under the object's monitor, and each
 * of them bumps a generation counter. The sampling loop and triggered tasks carry the generation
 * they were launched with, and recordSample drops any sample whose generation no longer matches.
 * Reads of the clock, memory monitor and PSS happen outside the monitor, so the generation is
 * checked again after each one. PSS capture is rate-limited separately from ordinary samples.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.CoroutineScopeKt;
import unnamed.FlowKt;
import unnamed.Job;
import unnamed.MutableStateFlow;
import unnamed.Result;
import unnamed.SampleDeque;
import unnamed.SampleFailureLambda;
import unnamed.ScopeJobs;
import unnamed.StateFlow;
import unnamed.StateFlowKt;

public final class MemorySampler implements MemorySampling {
    public static final String TAG = Category.constructor_impl("SDK-MEMORY");
    /**
     * Set by start and cleared by stop.
     */
    public Job sampleJob;
    /**
     * Incremented by both start and stop; a task holding an older value turns into a no-op.
     */
    public int generation;
    public long startTime;
    /**
     * Time of the last triggered sample, used only to throttle triggerSample; null means there has
     * been none since start.
     */
    public Long lastSampleTime;
    /**
     * Last time PSS was read; null forces a PSS capture on the next sample.
     */
    public Long lastPssSampleTime;
    public final Application application;
    public final SampleBuffer buffer;
    public final long sampleIntervalMs;
    public final long minSampleIntervalMs;
    public final MemoryInfoSource memoryMonitor;
    public final PssSource pssSource;
    public final long pssIntervalMs;
    public final Function0 clock;
    public final CoroutineScope scope;
    public final MutableStateFlow stateFlow;
    public final StateFlow state;
    /**
     * Sequence number for the next stored sample; reset to 1 on each start.
     */
    public long sampleCount;
    /**
     * Registered with the application on start and unregistered on stop.
     */
    public final MemoryTrimListener componentCallbacks;

    public MemorySampler(Application application, MemorySampleBuffer sampleBuffer, CoroutineDispatchers coroutineDispatchers) {
        DeviceMemoryMonitor deviceMemoryMonitor = new DeviceMemoryMonitor(application);
        ProcessPssSource processPssSource = new ProcessPssSource();
        ClockSource clockSource = ClockSource.INSTANCE;
        sampleBuffer.getClass();
        coroutineDispatchers.getClass();
        this.application = application;
        this.buffer = sampleBuffer;
        this.sampleIntervalMs = 10000L;
        this.minSampleIntervalMs = 10000L;
        this.memoryMonitor = deviceMemoryMonitor;
        this.pssSource = processPssSource;
        this.pssIntervalMs = 30000L;
        this.clock = clockSource;
        // Sampling coroutines run on the default dispatcher context with a new Job created for
        // this sampler.
        this.scope = CoroutineScopeKt.CoroutineScope(((CoroutineContext) coroutineDispatchers.defaultContext.getValue()).plus(ScopeJobs.newJob()));
        this.stateFlow = StateFlowKt.MutableStateFlow(MemorySamplerState.STOPPED);
        this.state = FlowKt.asStateFlow(this.stateFlow);
        this.sampleCount = 1L;
        this.componentCallbacks = new MemoryTrimListener(this);
    }

    public final void recordSample(SampleKind kind, int sampleGeneration, TrimEvent trimEvent) {
        try {
            synchronized (this) {
                // Early exit before the clock or memory monitor is touched, taken when a stop or
                // restart happened after this task was scheduled.
                if (sampleGeneration != generation) {
                    return;
                }
                Unit unit = Unit.INSTANCE;
            }
            long longValue = ((Number) clock.invoke()).longValue();
            MemorySnapshot snapshot = ((DeviceMemoryMonitor) this.memoryMonitor).read();
            int shouldCapturePss;
            synchronized (this) {
                // Checked again because the reads above ran without the monitor held.
                if (sampleGeneration != generation) {
                    return;
                }
                Number lastPss = this.lastPssSampleTime;
                // PSS throttle: with pssIntervalMs 30000 and the last PSS at 100000, a sample at
                // 125000 skips PSS (25000 apart), while one at 130000 captures it and moves the
                // mark.
                if (lastPss != null && longValue - lastPss.longValue() < pssIntervalMs) {
                    shouldCapturePss = 0;
                } else {
                    shouldCapturePss = 1;
                }
                if (shouldCapturePss != 0) {
                    // The mark moves before the capture, so a concurrent sample will not also read
                    // PSS, even if this capture later fails.
                    this.lastPssSampleTime = longValue;
                }
            }
            // Runs outside the monitor; it returns null on failure, and the sample is still stored
            // without PSS.
            PssSample pssSample = shouldCapturePss != 0 ? capturePss() : null;
            synchronized (this) {
                // Third check: a stop during PSS capture discards the sample without using up a
                // sequence number.
                if (sampleGeneration != generation) {
                    return;
                }
                // The timestamp is stored relative to startTime, so the first sample after start
                // is near 0.
                MemorySample sample = new MemorySample(this.sampleCount++, longValue - startTime, kind, snapshot, pssSample, trimEvent);
                MemorySampleBuffer sampleBuffer = (MemorySampleBuffer) buffer;
                sampleBuffer.getClass();
                // The buffer lock is taken while this monitor is still held, the same order start
                // uses: sampler first, then buffer.
                ReentrantLock lock = sampleBuffer.lock;
                lock.lock();
                try {
                    // Drop the oldest samples so the buffer keeps at most 2160 entries.
                    SampleDeque samples;
                    while (true) {
                        samples = sampleBuffer.samples;
                        if (samples.size < 2160) {
                            break;
                        }
                        samples.removeFirst();
                    }
                    samples.addLast(sample);
                    Unit unit = Unit.INSTANCE;
                    return;
                } finally {
                    lock.unlock();
                }
            }
        } catch (Throwable e) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(TAG, new SampleFailureLambda(1, kind, e));
            return;
        }
    }

    public final void start() {
        synchronized (this) {
            // Calling start while already running does nothing.
            if (stateFlow.getValue() != MemorySamplerState.RUNNING) {
                // The new generation voids any task left over from a previous run.
                int sampleGeneration = ++generation;
                startTime = ((Number) clock.invoke()).longValue();
                sampleCount = 1L;
                lastSampleTime = null;
                lastPssSampleTime = null;
                MemorySampleBuffer sampleBuffer = (MemorySampleBuffer) buffer;
                ReentrantLock lock = sampleBuffer.lock;
                lock.lock();
                try {
                    // Samples from a previous run are cleared, so the buffer holds only this run's
                    // data.
                    sampleBuffer.samples.clear();
                    Unit unit = Unit.INSTANCE;
                } finally {
                    lock.unlock();
                }
                try {
                    Result.Companion companion = Result.Companion;
                    // A registration failure is caught and ignored; sampling still starts, without
                    // trim callbacks.
                    application.registerComponentCallbacks(componentCallbacks);
                } catch (Throwable e) {
                    Result.Companion companion = Result.Companion;
                }
                // The loop receives the generation captured above, so its samples are discarded
                // once stop bumps the counter.
                sampleJob = CoroutineBuilders.launch(this.scope, null, null, new SamplingLoop(this, sampleGeneration, null), 3);
                stateFlow.setValue(MemorySamplerState.RUNNING);
                Unit unit = Unit.INSTANCE;
                return;
            }
        }
    }

    public final void stop() {
        synchronized (this) {
            // Calling stop while already stopped does nothing.
            if (stateFlow.getValue() != MemorySamplerState.STOPPED) {
                // Bumping the generation first makes any recordSample still in flight discard its
                // result, even if it already passed an earlier check.
                generation++;
                Job job = this.sampleJob;
                if (job != null) {
                    job.e(null);
                }
                this.sampleJob = null;
                try {
                    Result.Companion companion = Result.Companion;
                    application.unregisterComponentCallbacks(componentCallbacks);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    Result.Companion companion = Result.Companion;
                }
                stateFlow.setValue(MemorySamplerState.STOPPED);
                Unit unit = Unit.INSTANCE;
                return;
            }
        }
    }

    /**
     * Schedules an extra sample for a trim event. It is ignored unless running and throttled by
     * minSampleIntervalMs: with 10000 and the last trigger at 50000, a call at 55000 is dropped
     * and one at 60000 proceeds.
     */
    public static final void triggerSample(MemorySampler sampler, TrimEvent trimEvent) {
        int sampleGeneration;
        synchronized (sampler) {
            if (sampler.stateFlow.getValue() != MemorySamplerState.RUNNING) {
                return;
            }
            long longValue = ((Number) sampler.clock.invoke()).longValue();
            Long lastSampleTime = sampler.lastSampleTime;
            if (lastSampleTime != null && longValue - lastSampleTime < sampler.minSampleIntervalMs) {
                return;
            }
            sampler.lastSampleTime = longValue;
            // The generation is captured under the monitor and passed to the task, so a stop
            // before the task runs voids its sample.
            sampleGeneration = sampler.generation;
        }
        CoroutineBuilders.launch(sampler.scope, null, null, new TriggeredSampleTask(sampler, sampleGeneration, trimEvent, null), 3);
    }

    public static final String sampleFailureMessage(SampleKind kind, Throwable e) {
        return "Failed to capture memory sample (" + kind + "): " + e;
    }

    /**
     * Wraps the PSS read in a Result: a failure is logged at debug and becomes null instead of
     * propagating.
     */
    public final PssSample capturePss() {
        Object outcome;
        try {
            Result.Companion companion = Result.Companion;
            outcome = ((ProcessPssSource) pssSource).measure();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            outcome = new Result.Failure(e);
        }
        Throwable error = Result.exceptionOrNull_impl(outcome);
        if (error != null) {
            XMediatorLogger.INSTANCE.debug_brL6HTI(TAG, new PssFailureLambda(error, 0));
        }
        return (PssSample) (outcome instanceof Result.Failure ? null : outcome);
    }

    public static final String pssFailureMessage(Throwable e) {
        return "Failed to capture PSS sample: " + e;
    }
}
