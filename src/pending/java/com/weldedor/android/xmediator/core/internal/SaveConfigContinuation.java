/*
 * Writes a RetentionConfig into a preferences edit as JSON. invokeSuspend receives the mutable
 * preferences through L$0 and logs a debug line. It then copies the config's fields into a
 * SegmentationSessionConfigDTO and stores its Gson JSON under SegmentationConfigReader.CONFIG_KEY. Any
 * exception along the way is caught and logged as a warning, so a failed save never propagates to
 * the caller.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ErrorLogMessageLambda;
import unnamed.LogMessageLambda;
import unnamed.StringConcat;
import unnamed.ev4;
import unnamed.l91;
import unnamed.li5;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class SaveConfigContinuation extends nz6 implements Function2 {
    public Object L$0;
    public final RetentionConfig $config;
    public final SegmentationConfigReader this$0;

    public SaveConfigContinuation(SegmentationConfigReader segmentationConfigReader, RetentionConfig retentionConfig, l91 continuation) {
        super(2, continuation);
        this.this$0 = segmentationConfigReader;
        this.$config = retentionConfig;
    }

    /**
     * Builds the warning text by appending the exception to a fixed prefix.
     */
    public static final String saveConfig$lambda$0(Exception exc) {
        return StringConcat.concat("Could not save configuration: ", exc);
    }

    /**
     * Builds the debug text by appending the config's string form.
     */
    public static final String saveConfig$lambda$1(RetentionConfig retentionConfig) {
        return "Will save configuration: " + retentionConfig;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        SaveConfigContinuation saveConfigContinuation = new SaveConfigContinuation(this.this$0, this.$config, continuation);
        // create stores the preferences object in L$0; invoke passes it as obj.
        saveConfigContinuation.L$0 = obj;
        return saveConfigContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveConfigContinuation saveConfigContinuation = (SaveConfigContinuation) create((ev4) obj, (l91) obj2);
        Unit unit = Unit.INSTANCE;
        saveConfigContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        ev4 mutablePreferences = (ev4) this.L$0;
        try {
            XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
            LogMessageLambda willSaveMessage = new LogMessageLambda(this.$config, 6);
            xMediatorLogger.debug_brL6HTI(LogTags.TAG, willSaveMessage);
            li5.a key = SegmentationConfigReader.CONFIG_KEY;
            Gson gson = this.this$0.gson;
            RetentionConfig retentionConfig = this.$config;
            // Throws a NullPointerException if the config is null, before any field is read; that
            // exception is caught below like any other.
            retentionConfig.getClass();
            // The DTO takes enabled, period, threshold, limit and version in that order, so a new
            // config field is not saved unless it is added here.
            mutablePreferences.f(key, gson.toJson(new SegmentationSessionConfigDTO(retentionConfig.enabled, retentionConfig.period, retentionConfig.threshold, retentionConfig.limit, retentionConfig.version)));
        } catch (Exception e) {
            XMediatorLogger xMediatorLogger2 = XMediatorLogger.INSTANCE;
            ErrorLogMessageLambda couldNotSaveMessage = new ErrorLogMessageLambda(e, 4);
            xMediatorLogger2.warning_brL6HTI(LogTags.TAG, couldNotSaveMessage);
        }
        return Unit.INSTANCE;
    }
}
