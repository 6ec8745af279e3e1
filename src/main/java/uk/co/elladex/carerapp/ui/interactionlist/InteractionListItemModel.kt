/*
 * Immutable display data for one interaction list row, built by InteractionListItemMapper.
 * startTime and finishTime hold preformatted strings, and overDueAttributes holds a plural
 * resource id, the rounded count and the exact minutes.
 */
package uk.co.elladex.carerapp.ui.interactionlist

import uk.co.elladex.carerapp.data.model.ParameterValue

data class InteractionListItemModel(
    val interactionName: String,
    val categoryPhoto: String?,
    val hasStartTime: Boolean,
    val startTime: String?,
    val finishTime: String?,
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
