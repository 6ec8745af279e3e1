/*
 * Fixed lookup from colour keys such as "blue" or "navy" to a legend label and its colour
 * resource, filled with six entries in the constructor. As a plain HashMap, it returns null for an
 * unknown key and lets callers add or replace entries.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import java.util.HashMap;

import uk.co.elladex.carerapp.R;

class LabelMap extends HashMap<String, LabelCountPair> {

    LabelMap() {
        put("blue", new LabelCountPair("A - 'All'",
                R.color.legend_all));
        put("green", new LabelCountPair("B - 'Benefits' - DS1500",
                R.color.legend_benefits));
        put("yellow", new LabelCountPair("C - 'Continuing Care'",
                R.color.legend_continuing));
        put("red", new LabelCountPair("D - 'Red Days'",
                R.color.legend_red_days));
        put("navy", new LabelCountPair("N - 'After Care'",
                R.color.legend_after_care));
        put("default", new LabelCountPair("Gold Standards framework",
                R.color.legend_gold_framework));
    }
}
