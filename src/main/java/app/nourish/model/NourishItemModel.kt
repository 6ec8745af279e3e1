package app.nourish.model

/**
 * The texts of one nourish instance row; day and month and time stay null without an event date.
 */
data class NourishItemModel(
  val subType: String,
  val specificType: String,
  val severity: String,
  var dayMonth: String? = null,
  val reference: String? = null,
  var time: String? = null
)
