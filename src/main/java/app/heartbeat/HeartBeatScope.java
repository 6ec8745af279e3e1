/*
 * Declares an empty abstract type with no fields or methods.
 */
package app.heartbeat;

public abstract class HeartBeatScope {}
