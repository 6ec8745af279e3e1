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
        return onPreviewKeyEvent?.invoke(event) == true || parent?.handlePreviewKeyEvent(event) == true
    }

    private fun handleKeyEvent(event: KeyEvent): Boolean {
        // The parent handles first; this node's handler runs only if no ancestor consumed the
        // event.
        return parent?.handleKeyEvent(event) == true || onKeyEvent?.invoke(event) == true
    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Non-preview handlers run before preview ones, and a true result anywhere stops all later
        // handlers.
        return handleKeyEvent(event) || handlePreviewKeyEvent(event)
    }

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        parent = with(scope) { key.current }
    }
}
