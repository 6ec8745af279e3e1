package app.playservices.core;

/**
 * A ResultCallback that adds no members of its own.
 */
final class EmptyResultCallback implements ResultCallback {
}
