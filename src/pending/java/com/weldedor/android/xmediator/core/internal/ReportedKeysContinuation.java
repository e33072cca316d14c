/*
 * Continuation for NativeCrashReporter.loadReportedKeys: it stores the resume value and calls
 * loadReportedKeys again with itself, so that method continues from its saved label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ReportedKeysContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final NativeCrashReporter reporter;

   public ReportedKeysContinuation(NativeCrashReporter reporter, ContinuationImpl completion) {
      super(completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed
      this.label |= Integer.MIN_VALUE;
      return this.reporter.loadReportedKeys(this);
   }
}
