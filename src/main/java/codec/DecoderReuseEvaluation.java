/*
 * Immutable record of a decoder reuse decision between an old and a new Format, compared by value.
 * The constructor checks that at most one of reuseFlags and discardFlags is non-zero, that the
 * name is not empty and that both formats are non-null.
 */
package codec;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.util.Assertions;

public final class DecoderReuseEvaluation {

  public final String decoderName;

  public final Format oldFormat;

  public final Format newFormat;

  public final int reuseFlags;

  public final int discardFlags;

  public DecoderReuseEvaluation(
          String decoderName, Format oldFormat, Format newFormat, int reuseFlags, int discardFlags) {
    // Both flag sets may be zero, but a non-zero value in each fails the argument check.
    Assertions.checkArgument(reuseFlags == 0 || discardFlags == 0);
    this.decoderName = Assertions.checkNotEmpty(decoderName);
    this.oldFormat = (Format) Assertions.checkNotNull(oldFormat);
    this.newFormat = (Format) Assertions.checkNotNull(newFormat);
    this.reuseFlags = reuseFlags;
    this.discardFlags = discardFlags;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DecoderReuseEvaluation that = (DecoderReuseEvaluation) o;
    return reuseFlags == that.reuseFlags
            && discardFlags == that.discardFlags
            && decoderName.equals(that.decoderName)
            && oldFormat.equals(that.oldFormat)
            && newFormat.equals(that.newFormat);
  }

  @Override
  public int hashCode() {
    // Mixes in the same five fields that equals compares, starting from 17 and multiplying by 31,
    // so equal evaluations produce equal hashes.
    int result = 17;
    result = 31 * result + reuseFlags;
    result = 31 * result + discardFlags;
    result = 31 * result + decoderName.hashCode();
    result = 31 * result + oldFormat.hashCode();
    result = 31 * result + newFormat.hashCode();
    return result;
  }
}
