/*
 * Turns an ExoPlayer Format into display text; implementations choose the wording.
 */
package captions;

import com.google.android.exoplayer2.Format;

public interface CueTextFormatter {

    String format(Format item);

}
