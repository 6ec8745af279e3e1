/*
 * Renders one interaction as a row of an instance timeline list and handles taps on it. When the
 * holder is built, it hands itself to the component that ComponentBuilder returns and binds its
 * click listeners once. setInteraction stores the interaction and passes it to
 * presenter.mapInteraction, whose callback gives an InstanceTimelineModel to bindViewState and
 * then to bindState, which sets every view. Some bind steps read the stored interaction, not the
 * model: bespoke flag, NFC tag, parameter list and due alarm. So the interaction must be stored
 * before the state is bound.
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import app.data.CancelInteractionIntent
import formatting.NumberFormats
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.datasource.ComponentBuilder
import app.timeline.ParameterValuesInstanceTimelineAdapter
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import base.ActivityHost
import javax.inject.Inject
import uk.co.elladex.carerapp.CarerApplication
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Interaction
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent
import uk.co.elladex.carerapp.ui.widgets.MyTextView

class InstanceTimelineInteractionViewHolder(
    itemView: View,
    private val activity: ActivityHost
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by setInteraction and read again at click time, so a tap always acts on the
     * interaction bound most recently. Reading it before the first setInteraction throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interaction: Interaction
    /**
     * Replaced by a new adapter on every bindParameters call; the holder never updates an old
     * adapter.
     */
    private lateinit var parameterValuesInstanceTimelineAdapter: ParameterValuesInstanceTimelineAdapter
    /**
     * Must be filled before setInteraction runs, or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: InteractionItemBuilder

    /**
     * Each view is looked up on first access and then reused for every later bind of this recycled
     * holder.
     */
    private val categoryContainerCv: CardView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_image_wrapper) }
    private val categoryImgv: AppCompatImageView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_image) }
    private val interactionNameTv: MyTextView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_name) }
    private val dateTv: MyTextView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_date_text) }
    private val timeTv: MyTextView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_time_text) }
    private val carerContainerCv: CardView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_user_image_wrapper) }
    private val carerImgv: AppCompatImageView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_user_image) }
    private val carersTv: MyTextView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_carers_text) }
    private val statusImgv: AppCompatImageView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_status_image) }
    private val parameterIconImv: AppCompatImageView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_add_parameter_wrapper) }
    private val noteIconImv: AppCompatImageView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_add_note_wrapper) }
    private val noteContainerL: LinearLayoutCompat by lazy { itemView.findViewById(R.id.instance_timeline_interaction_add_note_container) }
    private val handoverTv: MyTextView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_handover_text) }
    private val noteTv: MyTextView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_note) }
    private val parametersListRv: RecyclerView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_parameters_list) }
    private val responsiblePeopleCounterTv: MyTextView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_responsible_people_counter) }
    private val bespokeImv: ImageView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_bespoke) }
    private val quickCloseImv: ImageView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_quick_close_image) }
    private val grouping: ImageView by lazy { itemView.findViewById(R.id.instance_timeline_interaction_grouping) }
    private val divider: View by lazy { itemView.findViewById(R.id.instance_timeline_interaction_divider) }

    /**
     * The listeners are attached here once per holder, not per bind. They look up the holder's
     * current state when tapped, so rebinding does not need to attach them again.
     */
    init {
        ComponentBuilder().fetchData(itemView.context).handleInstanceTimelineInteractionViewHolder(this)
        bindListeners()
    }

    /**
     * A null count hides the counter (8 is View.GONE, 0 is View.VISIBLE) but leaves its old text
     * in place.
     */
    private fun setResponsiblePeopleCount(responsiblePeopleCount: String?) {
        if (responsiblePeopleCount != null) {
            setResponsiblePeopleCounterVisibility(0)
            responsiblePeopleCounterTv.text = responsiblePeopleCount
        } else {
            setResponsiblePeopleCounterVisibility(8)
        }
    }

    private fun setGroupingVisibility(visibility: Int) {
        grouping.visibility = visibility
    }

    private fun hideNote() {
        noteTv.visibility = 8
    }

    private fun hideNoteIcon() {
        noteIconImv.visibility = 8
    }

    private fun hideParameterIcon() {
        parameterIconImv.visibility = 8
    }

    private fun setTimeText(time: String?) {
        timeTv.text = time
    }

    private fun bindListeners() {
        parameterIconImv.setOnClickListener {
            onParameterIconClick(this, it)
        }
        noteIconImv.setOnClickListener {
            onNoteIconClick(this, it)
        }
        bindItemClickListener()
    }

    /**
     * Order matters. setDateText and setTimeText must run before bindDuration, because an overdue
     * row then replaces the time text with a duration and hides the date. For example, date "Mon"
     * shown and overdue true with a non-null triple ends with the date hidden and the time showing
     * the duration.
     */
    private fun bindState(state: InstanceTimelineModel) {
        setInteractionName(state.interactionName)
        loadCategoryImage(state.categoryPhoto)
        setDateText(state.date)
        setTimeText(state.time)
        bindDuration(state.hasOverdueTime, state.overDueAttributes)
        bindBespoke()
        bindNfcTag()
        setCarerPhoto(state.carerPhotoUrl)
        setStatusImage(state.alarmState)
        setResponsiblePeopleCount(state.responsiblePeopleCounter)
        setGroupingVisible(state.showGroupTag)
        bindParameters()
        setCarersText(state.carerNames)
        setNoteIconVisible(state.hasNoteIcon)
        bindNote(state.note, state.hasHandover)
        setParameterIconVisible(state.hasParameterIcon)
        setDividerVisible(state.hasDivider)
    }

    private fun setDividerVisible(hasDivider: Boolean) {
        divider.visibility = if (hasDivider) 0 else 8
    }

    private fun setHandoverVisible(hasHandover: Boolean) {
        handoverTv.visibility = if (hasHandover) 0 else 8
    }

    private fun bindItemClickListener() {
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

    /**
     * A null date hides the view. A non-null date shows it again, which undoes a hide left from an
     * overdue row bound earlier.
     */
    private fun setDateText(newDateText: String?) {
        if (newDateText != null) {
            dateTv.visibility = 0
            dateTv.text = newDateText
        } else {
            dateTv.visibility = 8
        }
    }

    private fun setResponsiblePeopleCounterVisibility(visibility: Int) {
        responsiblePeopleCounterTv.visibility = visibility
    }

    private fun setNoteText(note: String?) {
        noteTv.text = note
    }

    private fun setBespokeVisibility(visibility: Int) {
        bespokeImv.visibility = visibility
    }

    /**
     * The triple is (plurals resource id, quantity used to pick the plural form, value passed
     * through formatDecimal as the format argument). A null triple leaves the time and date text as
     * they were.
     */
    private fun setDurationText(state: Triple<Int, Int, Double>?) {
        // For a triple (id, 2, 1.5), the plural form for quantity 2 is picked from resource id and
        // formatDecimal(1.5) fills its format argument. The date is hidden because the time view
        // now holds the duration in its place.
        state?.let {
            timeTv.text = itemView.context.resources.getQuantityString(
                it.first,
                it.second,
                NumberFormats.formatDecimal(it.third)
            )
            dateTv.visibility = 8
        }
    }

    /**
     * With no due alarm the colour set by applyDefaultDurationColor stays. Otherwise an alarm
     * state gives garnet and no alarm state gives blue-green.
     */
    private fun bindDueAlarm() {
        interaction.dueAlarm?.let {
            if (it.hasAlarmState()) {
                applyOverdueColor()
            } else {
                applyNormalColor()
            }
        }
    }

    private fun setInteractionName(name: String?) {
        interactionNameTv.text = name
    }

    /**
     * The list is built from the interaction's parameter map values, in the map's iteration order,
     * together with its client.
     */
    private fun bindParameters() {
        parameterValuesInstanceTimelineAdapter = ParameterValuesInstanceTimelineAdapter(
            interaction.parameterValues.values.toList(),
            interaction.client
        )
        parametersListRv.adapter = parameterValuesInstanceTimelineAdapter
    }

    private fun applyOverdueColor() {
        val colorId = R.color.colorGarnet
        timeTv.setTextColor(ContextCompat.getColor(itemView.context, colorId))
    }

    /**
     * The text is set only when carers is non-null. A null value hides the view and keeps the old
     * text.
     */
    private fun setCarersText(carers: String?) {
        carers?.let {
            carersTv.text = carers
            carersTv.visibility = 0
        } ?: run {
            carersTv.visibility = 8
        }
    }

    private fun setNoteIconVisible(hasNote: Boolean) {
        if (hasNote) showNoteIcon() else hideNoteIcon()
    }

    private fun setParameterIconVisible(hasParameters: Boolean) {
        if (hasParameters) {
            showParameterIcon()
        } else {
            hideParameterIcon()
        }
    }

    /**
     * A null id hides the icon. A non-null id is shown through CarerApplication.setStatusIcon.
     */
    private fun setStatusImage(resourceId: String?) {
        if (resourceId != null) {
            statusImgv.visibility = 0
            CarerApplication.setStatusIcon(statusImgv, resourceId)
        } else {
            statusImgv.visibility = 8
        }
    }

    /**
     * A null URL hides the whole photo card, so no image load is started.
     */
    private fun setCarerPhoto(carerPhotoUrl: String?) {
        if (carerPhotoUrl != null) {
            carerContainerCv.visibility = 0
            bindCarerImage(carerPhotoUrl)
        } else {
            carerContainerCv.visibility = 8
        }
    }

    /**
     * The load runs asynchronously through Coil's shared loader, and the image is set on carerImgv
     * when the request completes.
     */
    private fun bindCarerImage(carerPhotoUrl: String?) {
        carerPhotoUrl?.let {
            val imageLoader = Coil.imageLoader(carerImgv.context)
            val request = ImageRequest.Builder(carerImgv.context)
                .data(it)
                .target(carerImgv)
                .build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * A null URL does nothing, so the view keeps whatever image it last showed. Every response is
     * decoded with SvgDecoder, whatever its type.
     */
    fun loadCategoryImage(categoryImageUrl: String?) {
        if (categoryImageUrl != null) {
            val imageLoader = Coil.imageLoader(categoryImgv.context)
            val request = ImageRequest.Builder(categoryImgv.context)
                .data(categoryImageUrl)
                .decoderFactory { result, options, _ ->
                    SvgDecoder(result.source, options)
                }
                .target(categoryImgv)
                .build()
            imageLoader.enqueue(request)
        }
    }

    private fun showNote() {
        noteTv.visibility = 0
    }

    private fun showNoteIcon() {
        noteIconImv.visibility = 0
    }

    /**
     * Handover is shown only together with a note. A null note hides both, even when hasHandover
     * is true, and the old note text stays in the hidden view.
     */
    fun bindNote(note: String?, hasHandover: Boolean) {
        if (note != null) {
            showNote()
            setNoteText(note)
            setHandoverVisible(hasHandover)
        } else {
            hideNote()
            setHandoverVisible(false)
        }
    }

    /**
     * The colour is reset first so that a recycled row does not keep an earlier row's garnet or
     * blue-green. When the row is not overdue, the time keeps its plain text and the default
     * colour.
     */
    private fun bindDuration(
        isOverdue: Boolean,
        overDueAttributes: Triple<Int, Int, Double>?
    ) {
        applyDefaultDurationColor()
        if (isOverdue) {
            bindDueAlarm()
            setDurationText(overDueAttributes)
        }
    }

    /**
     * Reads the stored interaction, not the model.
     */
    private fun bindBespoke() {
        if (interaction.isBespoke) {
            setBespokeVisibility(0)
        } else {
            setBespokeVisibility(8)
        }
    }

    private fun setGroupingVisible(showGroupTag: Boolean) {
        if (showGroupTag) {
            setGroupingVisibility(0)
        } else {
            setGroupingVisibility(8)
        }
    }

    private fun applyDefaultDurationColor() {
        val colorId = R.color.colorCelestial
        timeTv.setTextColor(ContextCompat.getColor(itemView.context, colorId))
    }

    // Deselects the other option icon, hides the other panels and shows the chosen container when selected
    private fun toggleOption(option: View, others: List<View>, optionContainer: View, isSelected: Boolean) {
        // After this call both icons are never left selected together. The other panels are hidden
        // whether or not this option is selected.
        option.isSelected = false
        others.forEach {
            it.visibility = 8
        }
        optionContainer.visibility = if (isSelected) 0 else 8
    }

    // Quick close is only offered for interactions that carry an NFC tag
    private fun bindNfcTag() {
        // null, empty and whitespace-only tag ids all hide the quick-close image.
        if (!interaction.nfcTagId.isNullOrBlank()) {
            setQuickCloseVisibility(0)
        } else {
            setQuickCloseVisibility(8)
        }
    }

    private fun showParameterIcon() {
        parameterIconImv.visibility = 0
    }

    /**
     * Stored before mapping, because bindState, reached through the callback, reads this field for
     * several views.
     */
    fun setInteraction(interaction: Interaction) {
        this.interaction = interaction
        presenter.mapInteraction(interaction) {
            bindViewState(this, it)
        }
    }

    fun bindPreviousInteraction(previousInteraction: Interaction) {
    }

    /**
     * Used for cancelled interactions. Only the interaction id goes into the intent, and no result
     * is awaited.
     */
    private fun openInteraction(interaction: Interaction?) {
        interaction?.let {
            val intent = CancelInteractionIntent(itemView.context, interaction.id)
            activity.startActivity(intent)
        }
    }

    /**
     * Passes the whole interaction to the details intent and starts it for result with request
     * code 22, so the host activity's result handling receives the outcome.
     */
    private fun openInteractionDetails(interaction: Interaction?) {
        interaction?.let {
            val intent = InteractionDetailsIntent(itemView.context, interaction)
            activity.startActivityForResult(intent, 22)
        }
    }

    private fun setQuickCloseVisibility(visibility: Int) {
        quickCloseImv.visibility = visibility
    }

    private fun applyNormalColor() {
        val colorId = R.color.colorBlueGreen
        timeTv.setTextColor(ContextCompat.getColor(itemView.context, colorId))
    }

    /**
     * The handlers take the holder as an argument so they can reach its private views and methods.
     */
    companion object {

        private fun onParameterIconClick(holder: InstanceTimelineInteractionViewHolder, it: View) {
            // Example: tapping an unselected parameter icon selects it, deselects the note icon,
            // hides the note container and shows the parameter list. A second tap hides the list
            // again.
            it.isSelected = !it.isSelected
            holder.toggleOption(
                holder.noteIconImv,
                listOf(holder.noteContainerL),
                holder.parametersListRv,
                it.isSelected
            )
        }

        private fun onNoteIconClick(holder: InstanceTimelineInteractionViewHolder, it: View) {
            // Mirrors onParameterIconClick with the roles swapped. The note container is shown and
            // the parameter list is hidden.
            it.isSelected = !it.isSelected
            holder.toggleOption(
                holder.parameterIconImv,
                listOf(holder.parametersListRv),
                holder.noteContainerL,
                it.isSelected
            )
        }

        /**
         * The cancelled flag is checked at tap time. A cancelled interaction opens the cancel
         * screen and any other opens the details screen.
         */
        private fun onItemClick(holder: InstanceTimelineInteractionViewHolder, it: View) {
            val interaction = holder.interaction
            if (interaction.isCancelled) {
                holder.openInteraction(interaction)
            } else {
                holder.openInteractionDetails(interaction)
            }
        }

        /**
         * Entry point used by the mapInteraction callback in setInteraction. It forwards the model
         * to the private bindState.
         */
        fun bindViewState(
            holder: InstanceTimelineInteractionViewHolder,
            state: InstanceTimelineModel
        ) = holder.bindState(state)
    }
}
