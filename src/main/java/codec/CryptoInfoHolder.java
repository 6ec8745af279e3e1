/*
 * Holds the encryption details of a sample and mirrors them into a single MediaCodec.CryptoInfo
 * that getCryptoInfo hands out. The set method writes each value both to the public fields and to
 * that CryptoInfo, and incrementClearData grows the clear byte count in place. The encryption
 * pattern is passed through a nested holder that exists only on API 24 and above.
 */
package codec;

import android.media.MediaCodec;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class CryptoInfoHolder {
  public int numSubSamples;
  public int[] numBytesOfClearData;
  public int[] numBytesOfEncryptedData;
  public byte[] key;
  public byte[] iv;
  public int mode;
  public int patternEncryptBlocks;
  public int patternSkipBlocks;

  private final MediaCodec.CryptoInfo cryptoInfo;
  private final @Nullable PatternHolder patternHolder;

  public CryptoInfoHolder() {
    cryptoInfo = new MediaCodec.CryptoInfo();
    // MediaCodec.CryptoInfo.Pattern and setPattern exist only from API 24, so on older devices the
    // holder is null and set skips the pattern.
    patternHolder = Util.SDK_INT >= 24 ? new PatternHolder(cryptoInfo) : null;
  }

  public MediaCodec.CryptoInfo getCryptoInfo() {
    return cryptoInfo;
  }

  /**
   * Adds the argument to the first clear-data entry and returns at once for zero. When no array
   * exists yet, it creates a one-element array and gives that same array to cryptoInfo, so calls
   * with 5 then 3 leave both seeing [8].
   */
  public void incrementClearData(int index) {
    if (index == 0) {
      return;
    }
    if (numBytesOfClearData == null) {
      numBytesOfClearData = new int[1];
      cryptoInfo.numBytesOfClearData = numBytesOfClearData;
    }
    numBytesOfClearData[0] += index;
  }

  /**
   * Set the crypto data in the holder.
   *
   * @param numSubSamples The number of subsamples.
   * @param numBytesOfClearData See {@link
   *     MediaCodec.CryptoInfo#numBytesOfClearData}.
   * @param numBytesOfEncryptedData See {@link
   *     MediaCodec.CryptoInfo#numBytesOfEncryptedData}.
   * @param scheme See {@link MediaCodec.CryptoInfo#key}.
   * @param iv See {@link MediaCodec.CryptoInfo#iv}.
   * @param mode See {@link MediaCodec.CryptoInfo#mode}.
   * @param encryptBlocks The number of encrypt blocks.
   * @param skipBlocks The number of skip blocks.
   */
  public void set(
      int numSubSamples,
      int[] numBytesOfClearData,
      int[] numBytesOfEncryptedData,
      byte[] scheme,
      @Nullable byte[] iv,
      int mode,
      int encryptBlocks,
      int skipBlocks) {
    // The arrays are stored by reference, not copied, so later changes to the caller's arrays show
    // in both these fields and cryptoInfo.
    this.numSubSamples = numSubSamples;
    this.numBytesOfClearData = numBytesOfClearData;
    this.numBytesOfEncryptedData = numBytesOfEncryptedData;
    this.key = scheme;
    this.iv = iv;
    this.mode = mode;
    this.patternEncryptBlocks = encryptBlocks;
    this.patternSkipBlocks = skipBlocks;

    cryptoInfo.numSubSamples = numSubSamples;
    cryptoInfo.numBytesOfClearData = numBytesOfClearData;
    cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
    cryptoInfo.key = scheme;
    cryptoInfo.iv = iv;
    cryptoInfo.mode = mode;
    // Uses the same API check as the constructor, so patternHolder is non-null whenever this
    // branch runs.
    if (Util.SDK_INT >= 24) {
      ((PatternHolder) Assertions.checkNotNull(patternHolder)).setPattern(encryptBlocks, skipBlocks);
    }
  }

  /**
   * Reuses one Pattern object and passes it to the shared CryptoInfo on each setPattern call.
   */
  @RequiresApi(24)
  private static final class PatternHolder {

    private final MediaCodec.CryptoInfo cryptoInfo;
    private final MediaCodec.CryptoInfo.Pattern pattern;

    private PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
      this.cryptoInfo = cryptoInfo;
      pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    private void setPattern(int encryptBlocks, int skipBlocks) {
      pattern.set(encryptBlocks, skipBlocks);
      cryptoInfo.setPattern(pattern);
    }
  }
}
