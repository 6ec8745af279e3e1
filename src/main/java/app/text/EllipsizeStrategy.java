package app.text;

/**
 * Strategy for obtaining the ellipsized text of a {@link TextView}
 * and for determining whether it is necessary to ellipsize it.
 */
interface EllipsizeStrategy {

  String getEllipsizedText();

  boolean needsEllipsis();
}
