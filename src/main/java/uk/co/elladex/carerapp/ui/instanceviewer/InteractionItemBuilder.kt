/*
 * Turns one Interaction into an InstanceTimelineModel for a timeline row and hands it to a
 * callback. mapInteraction first stores the interaction in the shared lateinit field, and then
 * each private helper reads that field to work out one piece of the model: date and time text,
 * carer photo and names, status, notes, parameter flags and overdue details. Because the helpers
 * read the field rather than take a parameter, none of them may run before mapInteraction has
 * assigned it. Reusing the builder overwrites the previous interaction. The carer photo lookup may
 * query the carer collection, and an SQLException there is reported to analytics rather than
 * thrown.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import java.sql.SQLException

import kotlin.math.ceil

import app.analytics.InteractionListener

import app.config2.FeatureFlags

import app.util.DateFormats as DateFormat

import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Interaction
import uk.co.elladex.carerapp.data.model.ParameterValue
import uk.co.elladex.carerapp.data.model.Person
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter

class InteractionItemBuilder(
    private val categoriesHelper: ServiceCategoryResolver,
    private val carerCollection : NonSystemPersonCollection,
    private val analytics: InteractionListener,
    private val featureFlags: FeatureFlags,
) {

    /**
     * Set only by mapInteraction. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var interaction : Interaction

    /**
     * The order of the branches sets precedence: an interaction that is both cancelled and snoozed
     * reports "cancelled". Closed interactions fall back to "ok" when they have no alarm, but
     * planned ones get null, so a planned interaction without an alarm shows no status.
     */
    private fun resolveStatus(): String? {
        return when {
            interaction.isCancelled -> "cancelled"
            interaction.isSnoozed -> "due"
            interaction.isClosed -> highestAlarmState()
            interaction.isPlanned -> getAlarmStateLabel()
            else -> null
        }
    }

    /**
     * With a non-blank public note, the handover flag alone decides. Otherwise the interaction
     * also needs a non-blank private note and must be cancelled, so an interaction with no notes
     * is never shown as a handover.
     */
    private val isHandover: Boolean
        get() {
            val notePublic = interaction.notePublic
            return if (!notePublic.isNullOrBlank()) {
                interaction.isHandover
            } else {
                val notePrivate = interaction.notePrivate
                !notePrivate.isNullOrBlank() && interaction.isCancelled && interaction.isHandover
            }
        }


    /**
     * Expects the long date to split on spaces into at least three tokens, with a second token of
     * at least three characters and a third of at least four. It keeps the first token, the first
     * three letters of the second, and characters 2–3 of the third, so a four-digit year keeps its
     * last two digits. The time is appended only when the highest alarm state is exactly
     * "alarm_closed".
     */
    private fun formatDueDate(): String {
        val closedOn = TimeAdapter.toString(interaction.time(),DateFormat.longDate).split(" ")
        val due = closedOn[0] + " " + closedOn[1].substring(0, 3) + " " + closedOn[2].substring(2, 4)
        return if (highestAlarmState() == "alarm_closed") {
            due + " " + TimeAdapter.toString(interaction.time(),DateFormat.TIME)
        } else {
            due
        }
    }

    private fun formatTime(): String {
            return if (highestAlarmState() == "alarm_closed") {
                TimeAdapter.toString(interaction.time(),DateFormat.TIME)
            } else {
                TimeAdapter.toString(interaction.time(),DateFormat.TIME)
            }
        }

    /**
     * Uses the closer's photo when the closer is among the responsible people. Otherwise it uses
     * the photo of the responsible carer with the lowest id, looked up in the carer collection.
     * For example, with ids 7, 3 and 9 and closer 9, the result is the closer's photo; with closer
     * 5, it is carer 3's photo. No responsible people gives null.
     */
    private fun closerPhotoUrl(): String? {
        val people = interaction.responsiblePeople
        return if (people.isNotEmpty()) {
            var closerFound = false
            var lowestId = Int.MAX_VALUE

            for (person in interaction.responsiblePeople) {
                if (person.carer.id < lowestId) {
                    lowestId = person.carer.id
                }
                if (interaction.closer != null && person.carer.id == interaction.closer.id) {
                    closerFound = true
                }
            }

            if (closerFound) {
                // closerFound is set only after a non-null check on closer, so closer is non-null
                // here.
                interaction.closer.defaultPhoto.url
            } else {
             try {
                 val firstCarer = (carerCollection.whereId(lowestId).first()) as Person
                 firstCarer.defaultPhoto.url
                } catch (e : SQLException) {
                 analytics.recordException(e)
                 interaction.closer?.defaultPhoto?.url
                }
            }
        } else {
            null
        }
    }


    /**
     * No alarm gives "ok". A closed alarm gets a "_closed" suffix on its state, so state "alarm"
     * becomes "alarm_closed", the value formatDueDate checks for.
     */
    private fun highestAlarmState(): String {
        val alarm = interaction.getHighestAlarm()
        return if (alarm == null) {
            "ok"
        } else if (alarm.isClosed) {
            String.format("%s_closed", alarm.state)
        } else {
            alarm.state
        }
    }

    /**
     * Takes the first two responsible people in iteration order and joins their full names with a
     * comma and no space, e.g. "Ann Lee,Bo Ray". Anyone beyond two is counted by
     * getExtraResponsibleCount.
     */
    private fun responsibleCarerNames(): String? {
        val people = interaction.responsiblePeople
        var names: String? = null
        if (people.isNotEmpty()) {
            val twoPeople = people.toList().take(2)
            twoPeople.forEach { person ->
                val carer = person.carer
                val fullName = "${carer.firstName} ${carer.lastName}"
                names = if (names == null) fullName else "$names,$fullName"
            }
        }
        return names
    }

    /**
     * Returns the private note whether or not the interaction is cancelled, unlike hasNote and
     * isHandover.
     */
    private fun getPublicOrPrivateNote(): String? {
        val notePublic = interaction.notePublic
        return if (!notePublic.isNullOrBlank()) {
            interaction.notePublic
        } else {
            val notePrivate = interaction.notePrivate
            if (!notePrivate.isNullOrBlank()) interaction.notePrivate else null
        }
    }
    /**
     * Returns the plural resource id, the count to show and the raw minutes. For example, 125
     * minutes gives ceil(125 / 60.0) = 3 with the long plural, and 45 minutes gives 45 with the
     * short plural. The entry condition matches hasOverdueTime in mapInteraction.
     */
    private fun getOverdueInfo(): Triple<Int, Int, Double>? {
        return if (interaction.isLate && (interaction.dueAlarm != null || interaction.isSnoozed)) {
            val overdueMinutes = interaction.overdueTimeInMinutes().toDouble()
            val overdueTime = overdueMinutes.toInt()  // Get the raw value (before rounding)

            // From 60 minutes on, the overdue time is shown in whole hours, rounded up
            if (overdueMinutes >= 60) {
                val hoursRounded = ceil(overdueTime / 60.0).toInt()
                val overdueTitle = R.plurals.over_due_nourish_long
                Triple(overdueTitle, hoursRounded, overdueMinutes)
            } else {
                val overdueTitle = R.plurals.over_due_nourish
                Triple(overdueTitle, overdueTime, overdueMinutes)
            }
        } else {
            null // No overdue information
        }
    }
    /**
     * Same as highestAlarmState except that no alarm gives null instead of "ok".
     */
    private fun getAlarmStateLabel(): String? {
        val alarm = interaction.getHighestAlarm()
        return if (alarm == null) {
            null
        } else if (alarm.isClosed) {
            String.format("%s_closed", alarm.state)
        } else {
            alarm.state
        }
    }
    private fun getExtraResponsibleCount(): String? {
        // Five responsible people give "+3"; two or fewer give null.
        return interaction.responsiblePeople?.let {
            if (it.isNotEmpty() && it.size > 2) "+${it.size - 2}" else null
        }
    }

    // Helper to check if there are any note present (a private note only counts on a cancelled interaction)
    private fun hasNote(): Boolean {
        // Uses isNullOrEmpty, so a whitespace-only note counts here, while getPublicOrPrivateNote
        // and isHandover ignore blank notes.
        return !interaction.notePublic.isNullOrEmpty() || (!interaction.notePrivate.isNullOrEmpty() && interaction.isCancelled)
    }

    // Helper to check if there are any text values
    private fun hasTextValues(): Boolean {
        val list = interaction.parameterValues.values
        return hasTextValue(list.toList())
    }

    private fun hasTextValue(list: List<ParameterValue>?): Boolean {
        if (list == null) return false
        // True when at least one value has a coerced value and is of type "nourish_instance" or
        // "string"; types such as "number" never set the parameter icon.
        return list.any {
            it.coercedValue != null && (it.type == "nourish_instance" || it.type == "string")
        }
    }
    private fun shouldShowBulkClosed():Boolean {
        // Needs both the interaction's flag and the feature flag.
        return interaction.isBulkClosed && featureFlags.isEnabled(FeatureFlags.BULK_CLOSED)
    }

    fun mapInteraction(interaction: Interaction, onDataCreated: (InstanceTimelineModel) -> Unit) {
        // Must come first, since every helper below reads this field.
        this.interaction = interaction
        val serviceName = interaction.getServiceName()
        val category = categoriesHelper.getCategoryForInteraction(interaction)
        val dueDate = formatDueDate()
        val time = formatTime()
        val carerPhotoUrl = closerPhotoUrl()
        val carerNames = responsibleCarerNames()
        val status = resolveStatus()
        val isHandover1 = isHandover
        val hasText = hasTextValues()
        val notePublicOrPrivate = getPublicOrPrivateNote()
        val hasNoNote = hasNote()
        val list = interaction.parameterValues.values
        val displayList = list.toList()
        val getExtraResponsibleCount = getExtraResponsibleCount()
        val bulkClosed = shouldShowBulkClosed()
        // Same condition as getOverdueInfo, so hasOverdueTime is true exactly when
        // overDueAttributes is non-null.
        val hasLateOrBulkClosed =  interaction.isLate &&
                (interaction.dueAlarm != null || interaction.isSnoozed)
        val overdueInfo = getOverdueInfo()
        // The divider is shown when any lower content exists: names, a status, text values or a
        // note. These helpers are evaluated again here rather than reusing the values above.
        val showBottomLayout = responsibleCarerNames() != null || resolveStatus() != null || hasTextValues() || hasNote()

        onDataCreated.invoke(
            InstanceTimelineModel(
                interactionName = serviceName,
                categoryPhoto = category,
                date = dueDate,
                time = time,
                carerPhotoUrl = carerPhotoUrl,
                carerNames = carerNames,
                alarmState = status,
                hasHandover = isHandover1,
                parameterValues = displayList,
                hasParameterIcon = hasText,
                hasNoteIcon = hasNoNote,
                note = notePublicOrPrivate,
                responsiblePeopleCounter = getExtraResponsibleCount,
                showGroupTag = bulkClosed,
                hasOverdueTime = hasLateOrBulkClosed,
                overDueAttributes = overdueInfo,
                hasDivider = showBottomLayout
            )
        )
    }
}
