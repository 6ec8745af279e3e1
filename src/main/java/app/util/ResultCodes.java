/*
 * Both constants resolve to Activity.RESULT_OK, so the receiving screen cannot tell UPDATED apart
 * from OK.
 */
package app.util;

import android.app.Activity;

/**
 * Result codes a screen hands back to the screen that started it.
 */
public abstract class ResultCodes {

    public static final int OK = Activity.RESULT_OK;
    /**
     * Something the starting screen shows was changed here, so it reloads. The starting screens
     * check for OK, so this is the same code.
     */
    public static final int UPDATED = Activity.RESULT_OK;
}
