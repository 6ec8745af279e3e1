/*
 * Renders one interaction as a card in a RecyclerView list and routes taps on it to another
 * screen. Construction injects the mapper through ComponentBuilder and wires the click listeners.
 * setInteraction stores the interaction and asks the mapper to build a list item model; bindState
 * then pushes each model field into views that are looked up lazily. Some binders read the model
 * and others read the stored interaction directly, so the interaction field must be set before the
 * model callback runs. The parameter and note icons form a pair of exclusive toggles that reveal
 * either the parameter list or the note container.
 */
package uk.co.elladex.carerapp.ui.interactionlist

import base.ActivityHost
import app.data.CancelInteractionIntent
import app.util.DateFormats
import formatting.NumberFormats
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import app.datasource.ComponentBuilder
import javax.inject.Inject
import app.timeline.ParameterValuesInstanceTimelineAdapter
import uk.co.elladex.carerapp.CarerApplication
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Interaction
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent
import uk.co.elladex.carerapp.ui.widgets.MyTextView

/**
 * The activity host launches screens when the card is tapped, and showTime decides in bindDate
 * whether the date line can appear at all.
 */
class NewInteractionViewHolder(itemView: View, private val activity: ActivityHost, private val showTime: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is found on first access and then cached, so a recycled holder keeps using the
     * same view references for every interaction it later shows.
     */
    private val categoryImageView: AppCompatImageView by lazy {
        itemView.findViewById<AppCompatImageView>(R.id.category_image_view)
    }

    private val interactionNameView: MyTextView by lazy {
        itemView.findViewById<MyTextView>(R.id.interaction_name_view)
    }

    private val dateView: MyTextView by lazy {
        itemView.findViewById<MyTextView>(R.id.date_view)
    }

    private val timeView: MyTextView by lazy {
       itemView.findViewById<MyTextView>(R.id.time_view)
    }

    private val carersView: MyTextView by lazy {
       itemView.findViewById<MyTextView>(R.id.carers_view)
    }

    private val carerContainerView: CardView by lazy {
        itemView.findViewById<CardView>(R.id.carer_photo_container)
    }

    private val carerImageView: AppCompatImageView by lazy {
        itemView.findViewById<AppCompatImageView>(R.id.carer_photo_view)
    }

    private val statusView: AppCompatImageView by lazy {
       itemView.findViewById<AppCompatImageView>(R.id.status_view)
    }

    private val parameterIconView: AppCompatImageView by lazy {
       itemView.findViewById<AppCompatImageView>(R.id.parameter_icon_view)
    }

    private val noteIconView: AppCompatImageView by lazy {
       itemView.findViewById<AppCompatImageView>(R.id.note_icon_view)
    }

    private val noteContainerView: LinearLayoutCompat by lazy {
        itemView.findViewById<LinearLayoutCompat>(R.id.new_note_container)
    }

    private val handoverView: MyTextView by lazy {
       itemView.findViewById<MyTextView>(R.id.handover_view)
    }

    private val noteView: MyTextView by lazy {
        itemView.findViewById<MyTextView>(R.id.note_view)
    }

    private val parametersListView: RecyclerView by lazy {
        itemView.findViewById<RecyclerView>(R.id.parameter_list_view)
    }

    private val responsiblePeopleCounterView: MyTextView by lazy {
        itemView.findViewById<MyTextView>(R.id.responsible_people_counter_view)
    }

    private val bespokeView: ImageView by lazy {
       itemView.findViewById<ImageView>(R.id.bespoke_view)
    }

    private val quickCloseView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.quick_close_view)
    }

    private val groupingView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.grouping_icon_view)
    }

    private val dividerView: View by lazy {
        itemView.findViewById<View>(R.id.divider_view)
    }

    /**
     * Set only by setInteraction. The click handler, the alarm colour, parameters, NFC, bespoke
     * and date binders all read it, so any of them running before setInteraction throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interaction: Interaction

    /**
     * Replaced with a fresh adapter on every bind, never updated in place.
     */
    private lateinit var parameterValuesInstanceTimelineAdapter: ParameterValuesInstanceTimelineAdapter

    /**
     * Filled by the ComponentBuilder call in init, which must run before setInteraction uses it.
     */
    @Inject
    internal lateinit var presenter: InteractionListItemMapper

    init {
        // Injection comes first so the presenter exists before any bind, and only then are the
        // listeners attached.
        ComponentBuilder()
            .fetchData(itemView.context)
            .handleNewInteractionViewHolder(this)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Flips this icon's own selection, then deselects the note icon, hides the note container
        // and shows the parameter list only if now selected. For example, a first tap selects the
        // icon and shows the list; a second tap deselects it and hides the list again.
        parameterIconView.setOnClickListener {
            it.isSelected = !it.isSelected
            toggleSelection(noteIconView, listOf(noteContainerView), parametersListView, it.isSelected)
        }
        // Mirror of the parameter toggle: tapping the note icon while the parameter list is open
        // deselects the parameter icon, hides the list and shows the note container.
        noteIconView.setOnClickListener {
            it.isSelected = !it.isSelected
            toggleSelection(parameterIconView, listOf(parametersListView), noteContainerView, it.isSelected)
        }
        setItemClickListener()
    }

    private fun setItemClickListener() {
        // The interaction is read at tap time, not when the listener is set, so after the holder
        // is rebound a tap acts on the item now shown.
        itemView.setOnClickListener {
            val currentInteraction = interaction
            // Cancelled interactions go to the cancel screen, keyed by id only; all others go to
            // the details screen with the whole interaction.
            if (currentInteraction.isCancelled) {
                openInteraction(currentInteraction)
            } else {
                openInteractionDetails(currentInteraction)
            }
        }
    }

    private fun openInteraction(interaction: Interaction?) {
        interaction?.let { interact ->
            val canceledInteractionIntent = CancelInteractionIntent(itemView.context, interact.id)
            activity.startActivity(canceledInteractionIntent)
        }
    }

    private fun openInteractionDetails(interaction: Interaction?) {
        interaction?.let {
            val interactionIntent = InteractionDetailsIntent(itemView.context, it)
            // Started for a result with request code 22, so the outcome is delivered back to the
            // host activity rather than to this holder.
            activity.startActivityForResult(interactionIntent, 22)
        }
    }

    // Deselects the other icon, hides its elements and shows or hides the opened element
    private fun toggleSelection(closeView: View, closeElement: List<View>, openElement: View, flag: Boolean) {
        closeView.isSelected = false
        closeElement.forEach { element ->
            element.visibility = View.GONE
        }
        // With flag false both panels end up hidden, which is how bindState collapses the card.
        openElement.visibility = if (flag) View.VISIBLE else View.GONE
    }


    /**
     * Sets Interaction on List Item
     */


    fun setInteraction(interaction: Interaction) {
        // Stored before the mapper is called because bindState's helpers read this field, not only
        // the model.
        this.interaction = interaction
        presenter.buildListItem(interaction) { bindState(it) }
    }

    private fun bindState(e: InteractionListItemModel) {
        // A recycled holder may still have a panel open from its previous item. Deselecting the
        // parameter icon, then calling toggleSelection with false, deselects the note icon and
        // hides both the note container and the parameter list.
        parameterIconView.isSelected = false
        toggleSelection(noteIconView, listOf(noteContainerView), parametersListView, false)
        bindInteractionName(name = e.interactionName)
        bindCategoryImage(path = e.categoryPhoto)
        bindTimeRange(hasStartTime = e.hasStartTime, startTime = e.startTime, finishTime = e.finishTime)
        // Runs after bindTimeRange so that overdue text replaces the start and finish text written
        // there.
        bindDurationTime(hasOverdueTime = e.hasOverdueTime, overdueTime = e.overDueAttributes)
        updateBespokeVisibility()
        updateNfcIndicator()
        bindCarerContainer(url = e.carerPhotoUrl)
        bindStatusIcon(alarmState = e.alarmState)
        bindResponsiblePeopleCounter(counter = e.responsiblePeopleCounter)
        updateGroupingVisibility(state = e.showGroupTag)
        bindParameters()
        bindCarers(carers = e.carerNames)
        setNoteIconVisibility(hasNote = e.hasNoteIcon)
        bindNote(note = e.note, hasHandover = e.hasHandover)
        setParameterIconVisibility(hasParameterIcon = e.hasParameterIcon)
        setDividerVisibility(hasDivider = e.hasDivider)
        bindDate()
    }

    /**
     * A non-null note is shown with the handover marker as requested; a null note hides the note
     * and forces the handover marker off whatever hasHandover says.
     */
    fun bindNote(note: String?, hasHandover: Boolean) {
        if (note != null) {
            showNote()
            bindNoteText(note)
            setHandoverVisibility(hasHandover)
        } else {
            hideNote()
            setHandoverVisibility(false)
        }
    }

    /**
     * The time colour is reset on every bind so a recycled view does not keep the alarm colour of
     * an earlier item. The triple is a plurals resource id, a quantity and a value: for (id, 3,
     * 3.5) the quantity 3 picks the plural form and 3.5 is formatted by
     * NumberFormats.formatDecimal as the argument.
     */
    private fun bindDurationTime(hasOverdueTime: Boolean, overdueTime: Triple<Int, Int, Double>?) {
        applyNormalTimeColor()
        if (hasOverdueTime) {
            updateAlarmColor()
            bindQuantityText(overdueTime)
        }
    }

    private fun showNote() {
        noteView.visibility = View.VISIBLE
    }

    /**
     * Null carer names hide the view; an empty string still shows it.
     */
    private fun bindCarers(carers: String?) {
        if (carers != null) {
            carersView.text = carers
            carersView.visibility = View.VISIBLE
        } else {
            carersView.visibility = View.GONE
        }
    }

    private fun bindInteractionName(name: String?) {
        interactionNameView.text = name
    }

    private fun bindStatusIcon(alarmState: String?) {
        // A non-null state makes the icon visible, and CarerApplication.setStatusIcon chooses its
        // image from the state string.
        if (alarmState != null) {
            statusView.visibility = View.VISIBLE
            CarerApplication.setStatusIcon(statusView, alarmState)
        } else {
            statusView.visibility = View.GONE
        }
    }

    private fun bindNoteText(note: String?) {
        noteView.text = note
    }

    /**
     * The counter arrives as ready-made text and is shown unchanged.
     */
    private fun bindResponsiblePeopleCounter(counter: String?) {
        if (counter != null) {
            responsiblePeopleCounterView.visibility = View.VISIBLE
            responsiblePeopleCounterView.text = counter
        } else {
            responsiblePeopleCounterView.visibility = View.GONE
        }
    }

    private fun setHandoverVisibility(hasHandover: Boolean) {
        handoverView.visibility = if (hasHandover) View.VISIBLE else View.GONE
    }

    private fun setNoteIconVisibility(hasNote: Boolean) {
        if (hasNote) showNoteIcon() else hideNoteIcon()
    }

    private fun setParameterIconVisibility(hasParameterIcon: Boolean) {
        if (hasParameterIcon) showParameterIcon() else hideParameterIcon()
    }

    private fun hideNote() {
        noteView.visibility = View.GONE
    }

    private fun setDividerVisibility(hasDivider: Boolean) {
        dividerView.visibility = if (hasDivider) View.VISIBLE else View.GONE
    }

    private fun setGroupingVisibility(visibility: Int) {
        groupingView.visibility = visibility
    }

    private fun applyAlertTimeColor() {
        val color = ContextCompat.getColor(itemView.context, R.color.alert_orange)
        timeView.setTextColor(color)
    }

    private fun applyOverdueTimeColor() {
            val color = ContextCompat.getColor(itemView.context, R.color.overdue_red)
            timeView.setTextColor(color)
    }

    private fun applyNormalTimeColor() {
        val color = ContextCompat.getColor(itemView.context, R.color.first_color)
        timeView.setTextColor(color)
    }

    private fun hideNoteIcon() {
        noteIconView.visibility = View.GONE
    }

    private fun hideParameterIcon() {
        parameterIconView.visibility = View.GONE
    }

    private fun showParameterIcon() {
        parameterIconView.visibility = View.VISIBLE
    }

    private fun showNoteIcon() {
        noteIconView.visibility = View.VISIBLE
    }

    /**
     * With no due alarm the normal colour set earlier stays. Otherwise an alarm with an alarm
     * state gives alert orange and one without gives overdue red.
     */
    private fun updateAlarmColor() {
        interaction.dueAlarm?.let {
            if (it.hasAlarmState()) applyAlertTimeColor() else applyOverdueTimeColor()
        }
    }

    fun bindCategoryImage(path: String?) {
        // A null path sends no request and leaves the view as it is. Otherwise Coil loads the
        // image asynchronously into the view, always decoding it as SVG.
        if (path != null) {
            val categoryImage = categoryImageView
            val imageLoader = Coil.imageLoader(categoryImage.context)
            val request = ImageRequest.Builder(categoryImage.context)
                .data(path)
                .target(categoryImage)
                .decoderFactory { result, options, _ ->
                    SvgDecoder(result.source, options)
                }
                .build()
            imageLoader.enqueue(request)
        }
    }

    private fun bindQuantityText(overdueTime: Triple<Int, Int, Double>?) {
        // A null triple leaves both the time text and the date untouched.
        overdueTime?.let {
            timeView.text = itemView.context.resources.getQuantityString(it.first, it.second, NumberFormats.formatDecimal(it.third))
            dateView.visibility = View.GONE
        }
    }



    private fun bindParameters() {
            // Rows follow the iteration order of the parameterValues map's values, and each bind
            // builds a new adapter with the interaction's client.
            val values = interaction.parameterValues.values.toList()
            parameterValuesInstanceTimelineAdapter = ParameterValuesInstanceTimelineAdapter(values, interaction.client)
            parametersListView.adapter = parameterValuesInstanceTimelineAdapter
    }

    private fun updateNfcIndicator() {
        // Shown only for a non-null, non-blank tag id, so a tag id of "  " hides the indicator.
        setQuickCloseVisibility(if (interaction.nfcTagId?.isNotBlank() == true) View.VISIBLE else View.GONE)
    }

    private fun updateBespokeVisibility() {
        if (interaction.isBespoke) setBespokeVisibility(View.VISIBLE) else setBespokeVisibility(View.GONE)
    }

    private fun setBespokeVisibility(visibility: Int) {
        bespokeView.visibility = visibility
    }

    private fun setQuickCloseVisibility(visibility: Int) {
        quickCloseView.visibility = visibility
    }

    private fun updateGroupingVisibility(state: Boolean) {
        if (state) setGroupingVisibility(View.VISIBLE) else setGroupingVisibility(View.GONE)
    }

    private fun bindCarerContainer(url: String?) {
        // The container and photo are shown together; with no URL the whole container is hidden.
        if (url !=null) {
            carerContainerView.visibility = View.VISIBLE
            loadCarerImage(path = url)
        } else {
            carerContainerView.visibility = View.GONE
        }
    }

    private fun bindDate() {
        // The date is hidden when the holder was created with showTime false or the interaction is
        // sticky. Otherwise interaction.time() is formatted with the short-year date pattern.
        if (!showTime || interaction.isSticky) {
            dateView.visibility = View.GONE
        } else {
            dateView.text = TimeAdapter.format(interaction.time(), DateFormats.shortYearDate)
            dateView.visibility = View.VISIBLE
        }
    }

    private fun bindTimeRange(hasStartTime: Boolean, startTime: String?, finishTime: String?) {
        // For start "09:00" and finish "10:00", hasStartTime true gives "09:00 - 10:00", while
        // false or a null finish gives "09:00". A null start hides the time view whatever the
        // other values are.
        if (startTime != null) {
            timeView.visibility = View.VISIBLE
            if (hasStartTime && finishTime != null) {
                timeView.text = "$startTime - $finishTime"
            } else {
                timeView.text = startTime
            }
        } else {
            timeView.visibility = View.GONE
        }
    }

    private fun loadCarerImage(path: String?) {
        // Unlike the category image, the carer photo uses Coil's default decoders, with no SVG
        // decoder forced.
        path?.let { image ->
            val carerImage = carerImageView
            val carerImageLoader = Coil.imageLoader(carerImage.context)
            val carerImageRequest = ImageRequest.Builder(carerImage.context)
                .data(image)
                .target(carerImage)
                .build()
            carerImageLoader.enqueue(carerImageRequest)
        }
    }
}
