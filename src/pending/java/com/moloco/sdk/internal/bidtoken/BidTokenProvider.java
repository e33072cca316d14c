/*
 * Declares one lookup that takes a string and delivers a Result of CmpSource or SdkError through
 * the continuation callback.
 */
package com.moloco.sdk.internal.bidtoken;

import com.moloco.sdk.internal.Result;
import com.moloco.sdk.internal.SdkError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationCallback;

public interface BidTokenProvider {
    @Nullable
    Object getBidToken(@NotNull String s, @NotNull ContinuationCallback<? super Result<CmpSource, SdkError>> continuationCallback);
}
