/*
 * Intent that opens ResidentsListActivity and carries a "fromLogin" boolean extra. Only the Intent
 * constructor reads the extra into the field, so isFromLogin returns false on instances built from
 * a Context.
 */
package residents;

import android.content.Context;
import android.content.Intent;

import uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity;
import app.forms.ActivityIntent;

public class ClientListFragment extends ActivityIntent {

    private boolean fromLogin;

    public boolean isFromLogin() {
        return fromLogin;
    }

    public ClientListFragment(Context context) {
        setClass(context, ResidentsListActivity.class);
    }

    public ClientListFragment(Context context, boolean fromLogin) {
        this(context);
        putExtra("fromLogin", fromLogin);
    }

    public ClientListFragment(Intent intent) {
        super(intent);
        // A missing extra defaults to false.
        this.fromLogin = getBooleanExtra("fromLogin", false);
    }

}
