/*
 * Runs decoding on its own thread, over fixed pools of input and output buffers guarded by one
 * lock. A client takes an input buffer, fills it and queues it. The thread pairs the oldest queued
 * input with a free output buffer, calls the subclass decode method and queues the result for
 * dequeueOutputBuffer. Output buffers come back through releaseOutputBuffer. A decode error is
 * stored and thrown from later client calls. flush discards all pending work and makes the next
 * decode start with reset set. release stops the thread and waits for it to finish.
 */
package codec;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

import com.google.android.exoplayer2.util.Assertions;

public abstract class SimpleDecoder implements Decoder {
  private final Object lock = new Object();
  private final ArrayDeque queuedInputBuffers = new ArrayDeque();
  private final ArrayDeque queuedOutputBuffers = new ArrayDeque();
  /**
   * The caller's arrays serve directly as stacks of free buffers; the count fields mark how many
   * entries at the front are free.
   */
  private final DecoderInputBuffer[] availableInputBuffers;
  private final DecoderOutputBuffer[] availableOutputBuffers;
  private int availableInputBufferCount;
  private int availableOutputBufferCount;

  private final Thread decodeThread;

  private boolean released;
  /**
   * Counts decode-only outputs dropped since the last queued output, so the next queued buffer can
   * report how many were skipped.
   */
  private int skippedOutputBufferCount;

  @Nullable private DecoderInputBuffer inputBuffer;
  @Nullable private DecoderException exception;
  /**
   * Set by flush and read by the decode thread, which passes it as reset to the next decode and
   * discards an output that was in progress when flush ran.
   */
  private boolean flushed;

  protected SimpleDecoder(DecoderInputBuffer[] inputBuffers, DecoderOutputBuffer[] outputBuffers) {
    availableInputBuffers = inputBuffers;
    availableInputBufferCount = inputBuffers.length;
    for (int i = 0; i < availableInputBufferCount; i++) {
      availableInputBuffers[i] = createInputBuffer();
    }
    availableOutputBuffers = outputBuffers;
    availableOutputBufferCount = outputBuffers.length;
    for (int i = 0; i < availableOutputBufferCount; i++) {
      availableOutputBuffers[i] = createOutputBuffer();
    }

    // The thread starts only after both pools are filled, so the decode loop never sees empty
    // slots.
    decodeThread =
        new Thread("ExoPlayer:SimpleDecoder") {
          @Override
          public void run() {
            runDecodeLoop();
          }
        };

    decodeThread.start();
  }

  @Override
  @Nullable
  public final DecoderInputBuffer dequeueInputBuffer() {
    synchronized (lock) {
      maybeThrowException();
      // Only one input buffer may be held by the client at a time; it must be queued or flushed
      // before another is taken.
      Assertions.checkState(inputBuffer == null);
      // Takes from the top of the free stack and returns null when none are free.
      inputBuffer =
          availableInputBufferCount == 0
              ? null
              : availableInputBuffers[--availableInputBufferCount];
      return inputBuffer;
    }
  }

  @Override
  public void queueInputBuffer(Object inputBuffer) {
    // Casts to DecoderInputBuffer, so any other type fails with ClassCastException.
    queueInputBuffer((DecoderInputBuffer) inputBuffer);
  }

  public final void queueInputBuffer(DecoderInputBuffer inputBuffer) {
    synchronized (lock) {
      maybeThrowException();
      // Accepts only the buffer most recently handed out by dequeueInputBuffer.
      Assertions.checkArgument(inputBuffer == this.inputBuffer);
      queuedInputBuffers.addLast(inputBuffer);
      wakeDecodeThread();
      this.inputBuffer = null;
    }
  }

  @Override
  @Nullable
  public final DecoderOutputBuffer dequeueOutputBuffer() {
    synchronized (lock) {
      maybeThrowException();
      // Outputs come back in the order the decode thread queued them; null means none is ready
      // yet.
      return queuedOutputBuffers.isEmpty() ? null : (DecoderOutputBuffer) queuedOutputBuffers.removeFirst();
    }
  }

  @Override
  public final void flush() {
    synchronized (lock) {
      // Raising flushed makes the decode thread drop any output it is working on, even one that
      // began before this call.
      flushed = true;
      skippedOutputBufferCount = 0;
      if (inputBuffer != null) {
        releaseInputBuffer(inputBuffer);
        inputBuffer = null;
      }
      while (!queuedInputBuffers.isEmpty()) {
        releaseInputBuffer((DecoderInputBuffer) queuedInputBuffers.removeFirst());
      }
      while (!queuedOutputBuffers.isEmpty()) {
        ((DecoderOutputBuffer) queuedOutputBuffers.removeFirst()).releaseBuffer();
      }
    }
  }

  @Override
  public void release() {
    synchronized (lock) {
      released = true;
      // Wakes the decode thread if it is waiting so that it sees released and exits.
      lock.notify();
    }

    try {
      // Blocks until the decode loop returns; if interrupted, it restores the interrupt status and
      // does not wait again.
      decodeThread.join();
    } catch (InterruptedException e) {

      Thread.currentThread().interrupt();
    }
  }

  protected final void setInitialInputBufferSize(int size) {
    // Allowed only while every input buffer is in the free pool, that is before any has been
    // dequeued.
    Assertions.checkState(availableInputBufferCount == availableInputBuffers.length);
    for (DecoderInputBuffer inputBuffer : availableInputBuffers) {
      inputBuffer.ensureSpaceForWrite(size);
    }
  }

  protected abstract DecoderInputBuffer createInputBuffer();

  protected abstract DecoderOutputBuffer createOutputBuffer();

  protected abstract DecoderException createDecodeException(Throwable error);

  @Nullable
  protected abstract DecoderException decode(
      DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset);

  protected void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
    synchronized (lock) {
      releaseOutputBufferInternal(outputBuffer);
      // A freed output may let a queued input be decoded, so the thread is woken if decoding can
      // now proceed.
      wakeDecodeThread();
    }
  }

  private void runDecodeLoop() {
    try {
      while (decodeNextBuffer()) {
        // Keep decoding until released or an error occurs.
      }
    } catch (InterruptedException e) {

      // An interrupt while waiting ends the decode thread with an unchecked exception.
      throw new IllegalStateException(e);
    }
  }

  private boolean decodeNextBuffer() throws InterruptedException {
    DecoderInputBuffer inputBuffer;
    DecoderOutputBuffer outputBuffer;
    boolean resetDecoder;
    synchronized (lock) {
      // Waits until there is a queued input and a free output, or until release is called.
      while (!released && !canDecode()) {
        lock.wait();
      }
      if (released) {
        return false;
      }
      inputBuffer = (DecoderInputBuffer) queuedInputBuffers.removeFirst();
      outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
      // Reads and clears flushed under the lock, so each flush causes exactly one reset decode.
      resetDecoder = flushed;
      flushed = false;
    }

    // Carry the input buffer's flags over to the output buffer.
    if (inputBuffer.isEndOfStream()) {
      // End-of-stream inputs are not decoded; only the flag is carried onto the output buffer.
      outputBuffer.addFlag(4);
    } else {
      if (inputBuffer.isDecodeOnly()) {
        outputBuffer.addFlag(Integer.MIN_VALUE);
      }
      if (inputBuffer.isFirstSample()) {
        outputBuffer.addFlag(134217728);
      }
      @Nullable DecoderException exception;
      try {
        exception = decode(inputBuffer, outputBuffer, resetDecoder);
      } catch (RuntimeException e) {
        // Runtime errors and OutOfMemoryError are turned into a decoder exception instead of
        // ending the thread without a record.
        exception = createDecodeException(e);
      } catch (OutOfMemoryError e) {
        exception = createDecodeException(e);
      }
      if (exception != null) {
        synchronized (lock) {
          this.exception = exception;
        }
        // After an error the thread stops. The input buffer is not returned to the pool, and the
        // stored exception is thrown from the next client call.
        return false;
      }
    }

    synchronized (lock) {
      // A flush during decoding makes this output stale, so it is released and not queued. flushed
      // stays set, so the next decode still resets.
      if (flushed) {
        outputBuffer.releaseBuffer();
      } else if (outputBuffer.isDecodeOnly()) {
        skippedOutputBufferCount++;
        outputBuffer.releaseBuffer();
      } else {
        // Example: two decode-only outputs followed by a normal one give the normal one a count of
        // 2 and then reset the counter to 0.
        outputBuffer.skippedOutputBufferCount = skippedOutputBufferCount;
        skippedOutputBufferCount = 0;
        queuedOutputBuffers.addLast(outputBuffer);
      }
      releaseInputBuffer(inputBuffer);
    }
    return true;
  }

  private boolean canDecode() {
    return !queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0;
  }

  private void wakeDecodeThread() {
    if (canDecode()) {
      lock.notify();
    }
  }

  /**
   * The exception is never cleared, so each later dequeue or queue call throws it again. flush and
   * release do not check it.
   */
  private void maybeThrowException() {
    try {
      if (exception != null) {
        throw exception;
      }
    } catch (Throwable thrown) {
      // rethrow throws the stored checked exception without a throws clause; its return value is
      // never used.
      throw rethrow(thrown);
    }
  }

  private void releaseInputBuffer(DecoderInputBuffer inputBuffer) {
    inputBuffer.clear();
    // Each buffer came from this pool, so pushing it back cannot exceed the array length.
    availableInputBuffers[availableInputBufferCount++] = inputBuffer;
  }

  private void releaseOutputBufferInternal(DecoderOutputBuffer outputBuffer) {
    outputBuffer.clear();
    availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
