/*
 * Request body that writes its delegate's content through an l33 wrapper and then an nq5 wrapper
 * layered on the given sink. It keeps the delegate's content type.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import unnamed.av5;
import unnamed.l33;
import unnamed.nq5;
import unnamed.vg0;
import unnamed.yk4;

public final class BufferedRequestBody extends av5 {
   public final av5 delegate;

   public BufferedRequestBody(av5 delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public final long contentLength() {
      // The written size isn't known before the delegate writes through the wrappers, so -1 is
      // reported.
      return -1L;
   }

   @Override
   public final yk4 contentType() {
      return this.delegate.contentType();
   }

   @Override
   public final void writeTo(vg0 sink) throws IOException {
      l33 gzipSink = new l33(sink);
      nq5 bufferedSink = new nq5(gzipSink);
      this.delegate.writeTo(bufferedSink);
      // The outer wrapper is closed after the delegate finishes, ending the chain built in this
      // method.
      bufferedSink.close();
   }
}
