/*
 * Lets a caller implement either pair of step names. onAppend and onReplace default to
 * onFirstOption and onSecondOption, which by default do nothing.
 */
package app.text;

/**
 * Told when an {@link Ellipsizer} shows its text shortened or in full, so the caller can label
 * the toggle. Callers name the two steps either onAppend/onReplace or onFirstOption/onSecondOption;
 * the first pair falls through to the second.
 */
public interface DocumentStep {

  /**
   * The text is shown shortened.
   */
  default void onAppend() {
    onFirstOption();
  }

  /**
   * The text is shown in full.
   */
  default void onReplace() {
    onSecondOption();
  }

  default void onFirstOption() {
  }

  default void onSecondOption() {
  }
}
