package app.solnero

/**
 * Keeps listeners in insertion order; the same listener may be added more than once.
 */
internal class ListenerHolder {

    private val listeners = ArrayList<SolneRoListener>()

    fun addListener(listener: SolneRoListener) {
        listeners.add(listener)
    }

    /**
     * Removes only the first matching entry, and does nothing if the listener is absent.
     */
    fun removeListener(listener: SolneRoListener) {
        listeners.remove(listener)
    }
}
