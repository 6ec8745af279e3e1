/*
 * Turns one Interaction into an InteractionListItemModel for a list row and passes it to a
 * callback on the same thread. buildListItem stores the interaction in a shared field, then calls
 * the private helpers. Each helper reads that field to derive one display value: a status string,
 * carer names and photo, time text, a note, overdue plural data or an icon flag. The helpers only
 * work after buildListItem has set the field, and each call replaces the interaction the previous
 * call used. The carer photo may need a lookup in the carer collection; a SQL failure there is
 * logged to analytics.
 */
package uk.co.elladex.carerapp.ui.interactionlist

import app.analytics.InteractionListener
import app.util.DateFormats
import app.config2.FeatureFlags
import java.sql.SQLException
import kotlin.math.ceil
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Interaction
import uk.co.elladex.carerapp.data.model.ParameterValue
import uk.co.elladex.carerapp.data.model.Person
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter

/**
 * Maps an Interaction to an InteractionListItemModel and passes it to the given callback.
 */
class InteractionListItemMapper(
    private val categoriesHelper: ServiceCategoryResolver,
    private val carerCollection: NonSystemPersonCollection,
    private val analytics: InteractionListener,
    private val featureFlags: FeatureFlags
) {

    /**
     * Set only by buildListItem; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interaction: Interaction

    private fun getInteractionStatus(): String? {
        // Order matters: a cancelled interaction reports "cancelled" even if it is also closed,
        // and a snoozed one reports "due" before the closed or planned checks run.
        return when {
            interaction.isCancelled -> "cancelled"

            interaction.isSnoozed -> "due"

            // note: the cancelled case is handled above
            interaction.isClosed -> getAlarmState()

            // Planned interactions with no alarm get no status at all, whereas closed ones fall
            // back to "ok".
            interaction.isPlanned -> getHighestAlarmState()

            else -> null
        }
    }

    private fun getCarerNames(): String? {
        var carerNames: String? = null
        if (interaction.responsiblePeople.isNotEmpty()) {
            // Joins the first two responsible people with a comma and no space, e.g. "Ann Lee,Bob
            // Roe"; the rest are counted by getResponsiblePeopleCounter.
            interaction.responsiblePeople.toList().take(2).forEach {
                carerNames = carerNames?.let { name -> "$name,${it.carer.firstName} ${it.carer.lastName}" }
                        ?: "${it.carer.firstName} ${it.carer.lastName}"
            }
        }
        return carerNames
    }

    private fun getCarerPhotoUrl(): String? {
        var carerPhotoUrl: String? = null
        if (interaction.responsiblePeople.isNotEmpty()) {
            // Tracks the lowest carer id and whether the closer is one of the responsible people.
            // For ids 7, 3 and 9 with closer 9, the closer's photo is used; with closer 12, carer
            // 3 is looked up instead.
            var carerId = Integer.MAX_VALUE
            var isClosedByCarers = false
            interaction.responsiblePeople.forEach {
                if (it.carer.id < carerId) carerId = it.carer.id
                if (interaction.closer != null && it.carer.id == interaction.closer.id) {
                    isClosedByCarers = true
                }
            }
            carerPhotoUrl = if (isClosedByCarers) {
                interaction.closer.defaultPhoto.url
            } else try {
                (carerCollection.whereId(carerId).first() as Person).defaultPhoto.url
            } catch (e: SQLException) {
                analytics.logException(e)
                // On a failed lookup the closer's photo, or null, is used instead.
                interaction.closer?.defaultPhoto?.url
            }
        }
        return carerPhotoUrl
    }

    private fun getAlarmState(): String? {
        val alarm = interaction.highestAlarm

        return when {
            // No alarm counts as "ok"; a closed alarm gets a "_closed" suffix, so state "alarm"
            // becomes "alarm_closed".
            alarm == null -> "ok"

            alarm.isClosed -> String.format("%s_closed", alarm.state)

            else -> alarm.state
        }
    }

    private fun getTimeRange(): String? {
        var timeRange: String? = null
        // Needs both start and finish, but only finishAt is formatted; the result becomes
        // finishTime in the model.
        if (interaction.startAt != null && interaction.finishAt != null) {
            timeRange = TimeAdapter.format(interaction.finishAt, DateFormats.time)
        }
        return timeRange
    }

    private fun getNote(): String? {
        return when {
            // The public note wins over the private one; blank notes are skipped.
            interaction.notePublic?.isNotBlank() == true ->
                interaction.notePublic

            interaction.notePrivate?.isNotBlank() == true ->
                interaction.notePrivate

            else -> null
        }
    }

    private fun getOverdueAttributes(): Triple<Int, Int, Double>? {
        // Same condition as hasOverdueTime in buildListItem, so the flag and the triple are set
        // together.
        if (interaction.isLate && (interaction.dueAlarm != null || interaction.isSnoozed)) {
            val overdueText: Int
            val exactOverdueTimeInMinutes = interaction.overdueTimeInMinutes()
            var overDueTime = exactOverdueTimeInMinutes.toInt()
            // From 60 minutes on, the count is rounded up to hours: 125.0 minutes gives ceil(125 /
            // 60) = 3, so the result is (hours plural, 3, 125.0); 59.5 minutes gives (minutes
            // plural, 59, 59.5).
            if (exactOverdueTimeInMinutes >= 60) {
                overdueText = R.plurals.interaction_tag_overdue_hours
                overDueTime = ceil(overDueTime.toDouble() / 60).toInt()
            } else {
                overdueText = R.plurals.interaction_tag_overdue_minutes
            }

            return Triple(overdueText, overDueTime, exactOverdueTimeInMinutes.toDouble())
        }

        return null
    }

    private fun getHighestAlarmState(): String? {
        val alarm = interaction.highestAlarm ?: return null

        return when {
            alarm.isClosed -> String.format("%s_closed", alarm.state)

            else -> alarm.state
        }
    }

    private fun getResponsiblePeopleCounter(): String? {
        var responsiblePeopleCounter: String? = null
        // With five responsible people this yields "+3", covering those not named by
        // getCarerNames.
        if (interaction.responsiblePeople?.isNotEmpty() == true && interaction.responsiblePeople.size > 2) {
            responsiblePeopleCounter = "+" + (interaction.responsiblePeople.size - 2)
        }
        return responsiblePeopleCounter
    }

    private fun getTimeLabel(): String? {
        // Sticky interactions get no time label; all others format interaction.time().
        return if (!interaction.isSticky) {
            when {
                getAlarmState() == "alarm_closed" -> TimeAdapter.format(interaction.time(), DateFormats.time)

                else -> TimeAdapter.format(interaction.time(), DateFormats.time)
            }
        } else null
    }

    private fun hasHandover() = when {
        // With a public note, handover follows isHandover; with only a private note, the
        // interaction must also be cancelled; with no note there is no handover.
        interaction.notePublic?.isNotBlank() == true -> interaction.isHandover

        interaction.notePrivate?.isNotBlank() == true ->
            interaction.isCancelled && interaction.isHandover

        else -> false
    }

    /**
     * && binds tighter than ||: any public note, or a private note on a cancelled interaction.
     */
    private fun hasNote() = interaction.notePublic?.isNotEmpty() == true
            || interaction.notePrivate?.isNotEmpty() == true && interaction.isCancelled

    private fun hasParameterValues(): Boolean {
        return interaction.parameterValues.values.toList().hasAnyCoercedValue()
    }

    /**
     * True as soon as one value has a non-null coercedValue; null or empty lists give false.
     */
    private fun List<ParameterValue>?.hasAnyCoercedValue() : Boolean {
        if (this==null || this.isEmpty()) {
            return false
        } else {
            for (item in this) {
                if (item.coercedValue != null) {
                    return true
                }
            }
            return false
        }
    }
    private fun isBulkClosable(): Boolean {
        // Shown only when the interaction is bulk-closed and the feature flag is on.
        return interaction.isBulkClosed && featureFlags.isEnabled(FeatureFlags.bulkClosable)
    }

    fun buildListItem(interaction: Interaction, onDataCreated: (InteractionListItemModel) -> Unit){
        this.interaction = interaction

        val interactionName = interaction.serviceName
        val categoryPhoto = categoriesHelper.getCategoryForInteraction(interaction)
        // A start time is shown only for closed interactions that have startAt.
        val hasStartTime = interaction.startAt != null && interaction.isClosed
        val timeLabel = getTimeLabel()
        val timeRange = getTimeRange()
        val carerPhotoUrl = getCarerPhotoUrl()
        val carerNames = getCarerNames()
        val interactionStatus = getInteractionStatus()
        val hasHandover = hasHandover()
        val hasParameterValues = hasParameterValues()
        val note = getNote()
        val hasNote = hasNote()
        val parameterValues = interaction.parameterValues.values.toList()
        val responsiblePeopleCounter = getResponsiblePeopleCounter()
        val showGroupTag = isBulkClosable()
        val hasOverdueTime = interaction.isLate && (interaction.dueAlarm != null || interaction.isSnoozed)
        val overDueAttributes = getOverdueAttributes()
        // A divider follows the row whenever any lower content exists: carer names, a status,
        // parameter values or a note icon.
        val hadDivider = getCarerNames() != null || getInteractionStatus() != null || hasParameterValues() || hasNote()

        // Arguments are positional, so their order must match the InteractionListItemModel
        // constructor; timeLabel fills startTime and timeRange fills finishTime.
        onDataCreated.invoke(
            InteractionListItemModel(
                interactionName, categoryPhoto, hasStartTime, timeLabel, timeRange,
                carerPhotoUrl, carerNames, interactionStatus, hasHandover, parameterValues,
                hasParameterValues, hasNote, note, responsiblePeopleCounter, showGroupTag,
                hasOverdueTime, overDueAttributes, hadDivider
            )
        )
    }
}
