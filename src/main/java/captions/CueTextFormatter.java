package captions;

import com.google.android.exoplayer2.w0_2;

/**
 * Converts one item into its display string.
 */
public interface CueTextFormatter {

    String format(w0_2 item);

}
