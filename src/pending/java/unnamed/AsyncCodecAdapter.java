/*
 * Feeds a MediaCodec from a dedicated HandlerThread. queueBuffer, queueSample and setParameters
 * pack their arguments into messages, and the thread's Handler makes the matching codec call.
 * Argument holders come from a static pool shared by every adapter and go back to it after their
 * message is handled. A codec exception on that thread is stored and rethrown on the caller's next
 * maybeThrowException, which each queue method and setParameters call first. start must run before
 * anything is posted because it creates the handler. flush drops queued messages and blocks until
 * the thread reaches a flush marker, and shutdown flushes and then quits the thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input buffers to a {@link MediaCodec} from a dedicated thread that is managed internally.
 */
@RequiresApi(23)
public final class AsyncCodecAdapter implements PlaybackControl {
  // Serializes calls to MediaCodec#queueSecureInputBuffer.
  public static final Object POOL_LOCK = new Object();
  public final MediaCodec codec;
  public final HandlerThread thread;
  /**
   * Every access, from callers and from the handler thread, locks the deque itself.
   */
  @GuardedBy("MESSAGE_PARAMS_INSTANCE_POOL")
  public static final ArrayDeque<PendingInput> POOL = new ArrayDeque<>();
  /**
   * The handler thread releases it when it reaches the flush marker; flush resets it and waits on
   * its monitor until released is true.
   */
  public final OneShotLatch flushSignal;
  /**
   * Holds at most one error from the handler thread. compareAndSet drops later errors until
   * maybeThrowException clears the slot.
   */
  public final AtomicReference<RuntimeException> pendingError;
  /**
   * Null until start creates it, so start must precede any call that posts a message.
   */
  public Handler handler;
  /**
   * Set by start and cleared by shutdown; flush returns at once while it is false.
   */
  public boolean started;

  /**
   * Creates a new AsyncCodecAdapter which queues input to the codec from a dedicated thread.
   *
   * @param codec The {@link MediaCodec} instance to wrap.
   * @param thread The dedicated thread on which input is queued.
   */
  public AsyncCodecAdapter(MediaCodec codec, HandlerThread thread) {
    this.codec = codec;
    this.thread = thread;
    this.flushSignal = new OneShotLatch();
    this.pendingError = new AtomicReference<>();
  }

  /**
   * Reuses a pooled holder when one is available and otherwise allocates one. A reused holder
   * still carries the previous call's values and crypto arrays until the caller overwrites them.
   */
  public static PendingInput obtainPendingInput() {
    PendingInput instance;
    synchronized (POOL) {
      if (!POOL.isEmpty()) {
        instance = POOL.removeFirst();
      } else {
        instance = new PendingInput();
      }
    }
    return instance;
  }

  @Override
  public final void queueBuffer(int index, int size, int flags, long presentationTimeUs) {
    // Because of this check, a failure on one buffer surfaces on the next call, not on the call
    // that queued that buffer.
    maybeThrowException();
    PendingInput input = obtainPendingInput();
    input.index = index;
    input.size = size;
    input.presentationTimeUs = presentationTimeUs;
    input.flags = flags;
    handler
        .obtainMessage(MESSAGE_ID_QUEUE_INPUT_BUFFER, input)
        .sendToTarget();
  }

  @Override
  public final void queueSample(int index, CryptoSpec info, long presentationTimeUs, int flags) {
    maybeThrowException();
    PendingInput input = obtainPendingInput();
    input.index = index;
    // The secure branch of the handler never reads size, so it is zeroed.
    input.size = 0;
    input.presentationTimeUs = presentationTimeUs;
    input.flags = flags;
    MediaCodec.CryptoInfo cryptoInfo = input.cryptoInfo;
    cryptoInfo.numSubSamples = info.numSubSamples;
    // copyOf writes into the holder's existing array when it is large enough. For example, a
    // 4-entry array reused for a 2-entry sample keeps its last two old entries, and numSubSamples
    // decides how many entries count.
    cryptoInfo.numBytesOfClearData = copyOf(info.numBytesOfClearData, cryptoInfo.numBytesOfClearData);
    cryptoInfo.numBytesOfEncryptedData =
        copyOf(info.numBytesOfEncryptedData, cryptoInfo.numBytesOfEncryptedData);
    // copyOf returns the old array when the source is null, so a null key or iv passes this check
    // only if a recycled holder already has one.
    cryptoInfo.key = Objects.requireNonNull(copyOf(info.key, cryptoInfo.key));
    cryptoInfo.iv = Objects.requireNonNull(copyOf(info.iv, cryptoInfo.iv));
    cryptoInfo.mode = info.mode;
    // CryptoInfo.Pattern and setPattern exist only from API 24, so on API 23 the pattern is left
    // unset.
    if (PlatformUtil.SDK_INT >= 24) {
      cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(info.encryptedBlocks, info.clearBlocks));
    }
    handler
        .obtainMessage(MESSAGE_ID_QUEUE_SECURE_INPUT_BUFFER, input)
        .sendToTarget();
  }

  @Override
  public final void flush() {
    if (!started) {
      return;
    }
    try {
      handler.removeCallbacksAndMessages(null);
      synchronized (flushSignal) {
        // The flag is reset under the latch's lock before the marker is posted, so the wait below
        // cannot return on a release left over from an earlier flush.
        flushSignal.released = false;
      }
      // The marker is handled only after any message already running has finished. When the wait
      // ends, no codec call from before the flush is still in progress.
      handler.obtainMessage(MESSAGE_ID_FLUSH).sendToTarget();
      synchronized (flushSignal) {
        while (!flushSignal.released) {
          flushSignal.wait();
        }
      }
    } catch (InterruptedException e) {
      // Restores the interrupt flag before the exception is passed to
      // MiscHelper.rethrowAsIllegalState.
      Thread.currentThread().interrupt();
      MiscHelper.rethrowAsIllegalState(e);
    }
  }

  @Override
  public final void maybeThrowException() {
    // getAndSet clears the slot, so each stored error is thrown once.
    RuntimeException exception = pendingError.getAndSet(null);
    if (exception != null) {
      throw exception;
    }
  }

  /**
   * Forwards the call to {@link MediaCodec#setParameters} on the dedicated thread.
   *
   * @param params Parameters to update the codec with.
   */
  @Override
  public final void setParameters(Bundle params) {
    maybeThrowException();
    // The Bundle itself goes into the message and is read later on the handler thread.
    handler.obtainMessage(MESSAGE_ID_SET_PARAMETERS, params).sendToTarget();
  }

  /**
   * Flushes pending input and quits the dedicated thread. Calls made while not started are
   * ignored.
   */
  @Override
  public final void shutdown() {
    if (started) {
      // Flushing first waits for the codec call in progress to finish before the thread is told to
      // quit.
      flush();
      thread.quit();
    }
    started = false;
  }

  /**
   * Starts the dedicated thread and the handler that feeds the codec from it.
   */
  @Override
  public final void start() {
    if (!started) {
      this.thread.start();
      // The handler is bound to the dedicated thread's looper, so handleMessage, and with it every
      // codec call, runs on that thread.
      handler = new Handler(thread.getLooper()) {
        @Override
        public final void handleMessage(Message msg) {
          PendingInput input = null;
          switch (msg.what) {
            case MESSAGE_ID_QUEUE_INPUT_BUFFER:
              input = (PendingInput) msg.obj;
              try {
                // Buffers are always queued from offset 0 with the size the caller gave.
                codec.queueInputBuffer(
                    input.index, 0, input.size, input.presentationTimeUs, input.flags);
              } catch (RuntimeException e) {
                // compareAndSet keeps the first error when several calls fail before the caller
                // checks.
                pendingError.compareAndSet(null, e);
              }
              break;
            case MESSAGE_ID_QUEUE_SECURE_INPUT_BUFFER:
              input = (PendingInput) msg.obj;
              int index = input.index;
              MediaCodec.CryptoInfo cryptoInfo = input.cryptoInfo;
              long presentationTimeUs = input.presentationTimeUs;
              int flags = input.flags;
              try {
                // POOL_LOCK is static, so secure queue calls from every adapter in the process run
                // one at a time.
                synchronized (POOL_LOCK) {
                  codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                }
              } catch (RuntimeException e) {
                pendingError.compareAndSet(null, e);
              }
              break;
            case MESSAGE_ID_SET_PARAMETERS:
              Bundle params = (Bundle) msg.obj;
              try {
                codec.setParameters(params);
              } catch (RuntimeException e) {
                pendingError.compareAndSet(null, e);
              }
              break;
            case MESSAGE_ID_FLUSH:
              // The marker only wakes the waiting caller; the codec itself is not flushed here.
              flushSignal.release();
              break;
            default:
              // An unknown message id becomes a stored error whose message is the id.
              pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
          }

          // Only the two queue messages set input, so parameter and flush messages return nothing
          // to the pool.
          if (input != null) {
            synchronized (POOL) {
              POOL.add(input);
            }
          }
        }
      };
      started = true;
    }
  }

  /** Copies {@code src} into {@code dst} when it fits, else returns a new copy of {@code src}. */
  private static int[] copyOf(int[] src, int[] dst) {
    // A null source leaves the destination unchanged, even if the destination is null too.
    if (src == null) {
      return dst;
    }
    // A new array is sized to the source: a 3-entry source with a 2-entry destination returns a
    // fresh 3-entry copy.
    if (dst == null || dst.length < src.length) {
      return Arrays.copyOf(src, src.length);
    }
    System.arraycopy(src, 0, dst, 0, src.length);
    return dst;
  }

  /** Copies {@code src} into {@code dst} when it fits, else returns a new copy of {@code src}. */
  private static byte[] copyOf(byte[] src, byte[] dst) {
    if (src == null) {
      return dst;
    }
    if (dst == null || dst.length < src.length) {
      return Arrays.copyOf(src, src.length);
    }
    System.arraycopy(src, 0, dst, 0, src.length);
    return dst;
  }

  private static final int MESSAGE_ID_QUEUE_INPUT_BUFFER = 1;
  private static final int MESSAGE_ID_QUEUE_SECURE_INPUT_BUFFER = 2;
  private static final int MESSAGE_ID_FLUSH = 3;
  private static final int MESSAGE_ID_SET_PARAMETERS = 4;

  /**
   * Mutable holder for one queued input. Its CryptoInfo is created once and refilled each time the
   * holder is reused.
   */
  public static final class PendingInput {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;

    public PendingInput() {
      cryptoInfo = new MediaCodec.CryptoInfo();
    }
  }
}
