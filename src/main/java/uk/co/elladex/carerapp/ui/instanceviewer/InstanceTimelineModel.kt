/*
 * Immutable data for one timeline row: the interaction name, photos, a single time string, carers,
 * alarm state, icon and tag flags, an optional overdue triple and whether a divider is drawn.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import uk.co.elladex.carerapp.data.model.ParameterValue

data class InstanceTimelineModel(
    val interactionName: String,
    val categoryPhoto: String?,
    val date: String?,
    val time: String,
    val carerPhotoUrl: String?,
    val carerNames: String?,
    val alarmState: String?,
    val hasHandover: Boolean,
    val parameterValues: List<ParameterValue>?,
    val hasParameterIcon: Boolean,
    val hasNoteIcon: Boolean,
    val note: String?,
    val responsiblePeopleCounter: String?,
    val showGroupTag: Boolean,
    val hasOverdueTime: Boolean,
    val overDueAttributes: Triple<Int, Int, Double>?,
    val hasDivider: Boolean
)
