/*
 * Adapts a holder into a function that passes each timeline model to
 * InstanceViewHolder.bindViewHolder together with that holder.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

@JvmInline
internal value class BindInteractionListener(private val holder: InstanceViewHolder) :
    (InstanceTimelineModel) -> Unit {
    override fun invoke(p1: InstanceTimelineModel) {
        InstanceViewHolder.bindViewHolder(holder, p1)
    }
}
