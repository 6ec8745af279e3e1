package codec;

import com.google.android.exoplayer2.decoder.Buffer;

public abstract class DecoderOutputBuffer extends Buffer {

  public long timeUs;
  /**
   * The number of output buffers skipped since the last output buffer that was queued.
   */
  public int skippedOutputBufferCount;

  /**
   * SimpleDecoder calls this for outputs it drops, either after a flush or because they are
   * decode-only.
   */
  public abstract void releaseBuffer();

  public interface OutputBufferListener {
    void onOutputBufferReleased(DecoderOutputBuffer outputBuffer);
  }
}
