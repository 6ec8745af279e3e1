package app.solnero

import android.view.View
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.R

private val listenerHolderTag = R.id.pooling_container_listener_holder_tag

/**
 * Adds a [PoolingContainerListener] to this [View].
 */
fun View.addSolneRoListener(listener: PoolingContainerListener) =
    getListenerHolder().addListener(listener)

/**
 * Removes a [PoolingContainerListener] from this [View], if present.
 */
fun View.removeSolneRoListener(listener: PoolingContainerListener) =
    getListenerHolder().removeListener(listener)

/**
 * The holder is created on first use and stored in the view's tag, so later adds and removes share
 * one list per view.
 */
private fun View.getListenerHolder(): ListenerHolder {
    var listenerHolder: ListenerHolder? = getTag(listenerHolderTag) as ListenerHolder?
    if (listenerHolder == null) {
        listenerHolder = ListenerHolder()
        setTag(listenerHolderTag, listenerHolder)
    }
    return listenerHolder
}

/**
 * The marker is a Boolean tag; a missing or non-Boolean tag reads as false.
 */
private val isSolneRoTag = R.id.is_pooling_container_tag

/**
 * Whether this [View] is marked as the root of a pooling container.
 */
val View.isSolneRo: Boolean
    get() = getTag(isSolneRoTag) as? Boolean ?: false

/**
 * Returns true if there is an ancestor of this view that is marked with [isSolneRo].
 */
fun View.hasSolneRoAncestor(): Boolean {
    // Walks every ancestor up the parent chain and stops at the first marked pooling container.
    for (parent in ancestors) {
        if (parent is View && parent.isSolneRo) {
            return true
        }
    }
    // Reached only when no ancestor is a View marked as a pooling container.
    return false
}
