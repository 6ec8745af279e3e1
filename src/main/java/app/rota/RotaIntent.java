/*
 * Intent aimed at RotaActivity through the given context. It records today's date from TimeAdapter
 * when it is constructed.
 */
package app.rota;

import android.content.Context;

import java.util.Date;

import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.rota.RotaActivity;

import app.forms.ActivityIntent;

public class RotaIntent extends ActivityIntent {
    private Date currentDate = TimeAdapter.today();

    public RotaIntent(Context context) {
        setClass(context, RotaActivity.class);
    }
}
