/*
 * Turns a NourishInstance into a NourishItemModel for an InstanceView. Code fields are translated
 * through ParameterValueFormatter, and when an event date exists it becomes a short date plus a
 * time. The view always receives showItem, and it also receives showEmpty when no date was set.
 */
package app.nourish.ui

import java.util.Date

import app.nourish.model.NourishItemModel
import app.forms.ParameterValueFormatter
import app.util.DateFormats as DateFormat
import uk.co.elladex.carerapp.data.model.NourishInstance
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter

class NourishInstancePresenter(private val translationHelper: ParameterValueFormatter) : InstancePresenter {

  override fun present(view: InstanceView, nourishInstance: NourishInstance) {
    val subType = translate(nourishInstance.subType)
    val specificType = translate(nourishInstance.specificType)
    val severity = translate(nourishInstance.severity)
    val reference = nourishInstance.reference

    val model = NourishItemModel(subType, specificType, severity, reference = reference)

    nourishInstance.eventDateTime?.let {
      model.dayMonth = formatDayMonth(it)
      model.time = formatTime(it)
    }

    view.showItem(model)

    // dayMonth is set only inside the let above, so a null eventDateTime ends up here.
    if (model.dayMonth == null) {
      view.showEmpty()
    }
  }

  private fun translate(codeName: String): String = translationHelper.translate(codeName)

  // Shortens the month to three letters and the year to its last two digits.
  private fun formatDayMonth(date: Date): String {
    val dateString = TimeAdapter.toString(date, DateFormat.longDate)

    // This relies on the long-date text splitting on spaces into day, month and year, in that
    // order. It keeps the first three month characters and year characters 2–3, and indexing
    // throws when the parts are shorter.
    val split = dateString.split(" ")
    val day = split[0]
    val month = split[1].substring(0, 3)
    val year = split[2].substring(2, 4)

    return "$day $month $year"
  }

  private fun formatTime(date: Date): String {
    return TimeAdapter.toString(date, DateFormat.TIME)
  }
}
