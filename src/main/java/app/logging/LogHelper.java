/*
 * Static helpers that send a message, with zero, one or two SLF4J format arguments, to a given
 * Logger at a fixed level. Each public method names its level and passes it to one of three
 * private dispatchers. The dispatchers switch on the SLF4J Level enum and call the matching Logger
 * method, so placeholder formatting and level filtering stay with SLF4J. Nothing is stored between
 * calls.
 */
package app.logging;

import org.slf4j.Logger;
import org.slf4j.event.Level;

abstract public class LogHelper {
    static public void debug(Logger logger, String message) {
        logAtLevel(Level.DEBUG, logger, message);
    }

    static public void debugWithArg(Logger logger, String message, Object arg) {
        logAtLevelWithArg(Level.DEBUG, logger, message, arg);
    }

    static public void debugWithArgs(Logger logger, String message, Object arg0, Object arg1) {
        logAtLevelWithArgs(Level.DEBUG, logger, message, arg0, arg1);
    }

    static public void errorWithArg(Logger logger, String message, Object arg) {
        logAtLevelWithArg(Level.ERROR, logger, message, arg);
    }

    static public void infoWithArgs(Logger logger, String message, Object arg0, Object arg1) {
        logAtLevelWithArgs(Level.INFO, logger, message, arg0, arg1);
    }

    /**
     * The switch covers all five Level constants, so every level maps to exactly one Logger call,
     * and the message is passed on with no format arguments.
     */
    static private void logAtLevel(final Level level, Logger logger, String message) {
        switch (level) {
            case TRACE: logger.trace(message); break;
            case DEBUG: logger.debug(message); break;
            case INFO:  logger.info(message);  break;
            case WARN:  logger.warn(message);  break;
            case ERROR: logger.error(message); break;
        }
    }

    /**
     * Single-argument form: SLF4J puts arg in place of the first {} in the message, so "id={}"
     * with 7 logs "id=7".
     */
    static private void logAtLevelWithArg(final Level level, Logger logger, String message, Object arg) {
        switch (level) {
            case TRACE: logger.trace(message, arg); break;
            case DEBUG: logger.debug(message, arg); break;
            case INFO:  logger.info(message, arg);  break;
            case WARN:  logger.warn(message, arg);  break;
            case ERROR: logger.error(message, arg); break;
        }
    }

    /**
     * Two-argument form: arg0 and arg1 fill the first and second {} placeholders, in that order.
     */
    static private void logAtLevelWithArgs(final Level level, Logger logger, String message, Object arg0, Object arg1) {
        switch (level) {
            case TRACE: logger.trace(message, arg0, arg1); break;
            case DEBUG: logger.debug(message, arg0, arg1); break;
            case INFO:  logger.info(message, arg0, arg1);  break;
            case WARN:  logger.warn(message, arg0, arg1);  break;
            case ERROR: logger.error(message, arg0, arg1); break;
        }
    }

    public static void traceWithArg(Logger logger, String message, Object arg) {
        logAtLevelWithArg(Level.TRACE, logger, message, arg);
    }

    public static void traceWithArgs(Logger logger, String message, Object arg0, Object arg1) {
        logAtLevelWithArgs(Level.TRACE, logger, message, arg0, arg1);
    }
}
