/*
 * Coroutine body that formats and writes one local log line. It shortens the message when the
 * logger's config sets a maximum length, then formats it through the logger's formatter service
 * with the configured pattern, timestamp, level and tag, and hands the text to the logger's local
 * output. create copies every captured value into a new instance for the given continuation.
 * invoke runs that instance straight to completion, so nothing suspends.
 */
package unnamed;

import com.drabenex.xmediator.core.utils.logging.Level;
import com.drabenex.xmediator.core.utils.logging.loggers.LocalLogger;
import com.drabenex.xmediator.core.utils.logging.service.LogsFormatterService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.drabenex.xmediator.core.utils.logging.loggers.LocalLogger$logInternal$1", f = "LocalLogger.kt", l = {}, m = "invokeSuspend")
public final class LocalLoggerCoroutine extends SuspendLambda implements Function2 {
    public final LocalLogger logger;
    public final String $message;
    // Boxed, so the timestamp handed to the formatter may be null.
    public final Long $timestamp;
    public final Level $messageLevel;
    public final String $tag;

    public LocalLoggerCoroutine(LocalLogger logger2, String str, Long l, Level level, String str2, ContinuationCallback<? super LocalLoggerCoroutine> continuationCallback) {
        super(2, (ContinuationCallback) continuationCallback);
        logger = logger2;
        $message = str;
        $timestamp = l;
        $messageLevel = level;
        $tag = str2;
    }

    @Override
    public final ContinuationCallback<Unit> create(Object obj, ContinuationCallback<?> continuationCallback) {
        return (ContinuationCallback<Unit>) (ContinuationCallback) new LocalLoggerCoroutine(logger, $message, $timestamp, $messageLevel, $tag, (ContinuationCallback) continuationCallback);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuationCallback) {
        return ((LocalLoggerCoroutine) (Object) create((CoroutineScope) coroutineScope, (ContinuationCallback) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null maximum means the message is used in full. The limit is read a second time on the
        // next line when it is present.
        Integer maxMessageLength = logger.a.getMaxMessageLength();
        String str = maxMessageLength != null ? StringUtils2.truncate(logger.a.getMaxMessageLength().intValue(), $message) : $message;
        LogsFormatterService service = logger.b;
        String pattern = logger.a.getPattern();
        // The level and tag go to logLocal directly, as well as into the formatted text.
        LocalLogger._access$logLocal_0OzWxDE(logger, $messageLevel, $tag, service.format__rl2urE(pattern, $timestamp, $messageLevel, $tag, str));
        // The coroutine completes with Unit because nothing is returned to the caller.
        return Unit.INSTANCE;
    }
}
