package app.playservices.core;

import com.google.android.gms.common.internal.zas;

/**
 * A status converter (Play services' zas interface) that adds no members of its own.
 */
final class EmptyResultCallback implements zas {
}
