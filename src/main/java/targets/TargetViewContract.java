/*
 * Callbacks from a target presenter: sync time text, progress and its colour, a syncing state and
 * reset; getLocale serves formatting.
 */
package targets;

import java.util.Locale;

/**
 * What a target presenter shows on its card.
 */
public interface TargetViewContract {
    Locale getLocale();

    void setLastSynced(String timeText);

    void setProgress(float progress);

    /**
     * color is a colour resource id.
     */
    void setProgressColor(int color);

    void showSyncing();

    /**
     * Clears the card when there is no target to show.
     */
    void reset();
}
