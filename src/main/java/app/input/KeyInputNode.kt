package app.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * Each node links to the nearest enclosing node provided under the same key, forming a chain
 * toward the root.
 */
internal open class KeyInputNode(
    private val onPreviewKeyEvent: ((KeyEvent) -> Boolean)?,
    private val onKeyEvent: ((KeyEvent) -> Boolean)?,
    override val key: ProvidableModifierLocal<KeyInputNode?>,
) : ModifierLocalConsumer, ModifierLocalProvider<KeyInputNode?> {
    override val value get() = this

    private var parent: KeyInputNode? = null

    private fun handlePreviewKeyEvent(event: KeyEvent): Boolean {
        // Ancestors preview first, so they can intercept the event before this node sees it.
        return parent?.handlePreviewKeyEvent(event) == true || onPreviewKeyEvent?.invoke(event) == true
    }

    private fun handleKeyEvent(event: KeyEvent): Boolean {
        // This node handles first; ancestors run only if this node's handler did not consume the
        // event.
        return onKeyEvent?.invoke(event) == true || parent?.handleKeyEvent(event) == true
    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Preview handlers run before non-preview ones, and a true result anywhere stops all later
        // handlers.
        return handlePreviewKeyEvent(event) || handleKeyEvent(event)
    }

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        parent = with(scope) { key.current }
    }
}
