/*
 * Keeps a view's pooling-container listeners in order; adding a listener twice stores it twice,
 * and removal drops only its first match.
 */
package app.solnero

import androidx.customview.poolingcontainer.PoolingContainerListener

internal class ListenerHolder {

    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}
