/*
 * What the prefill presenter needs from its view: reveal and toggle the switch, show
 * resource-based text, and accept click and checked-change listeners.
 */
package uk.co.elladex.carerapp.ui.prefill;

import android.view.View;
import android.widget.CompoundButton;

public interface PrefillInteractionContract {
    void clickCheckBox();

    void show();

    void setLabel(int anyPrefillFound);

    void showSnackbar(int prefillNoInternet);

    void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

    void setOnClickListener(View.OnClickListener listener);
}
