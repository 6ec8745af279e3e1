/*
 * Buffer-queue contract: dequeue and queue inputs, dequeue outputs, flush, release.
 */
package codec;

public interface Decoder {
  Object dequeueInputBuffer();

  void queueInputBuffer(Object inputBuffer);

  Object dequeueOutputBuffer();

  void flush();

  void release();
}
