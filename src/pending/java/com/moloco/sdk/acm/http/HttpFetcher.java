/*
 * Declares a fetch that takes a message builder and a function applied to a HeaderFilter2, and
 * delivers a Result2 of String through the continuation callback.
 */
package com.moloco.sdk.acm.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationCallback;
import unnamed.HeaderFilter2;
import unnamed.Result2;

public interface HttpFetcher {
    @Nullable
    Object fetch(@NotNull MessageBuilder messageBuilder, @NotNull Function1<? super HeaderFilter2, Unit> function1, @NotNull ContinuationCallback<? super Result2<String>> continuationCallback);
}
