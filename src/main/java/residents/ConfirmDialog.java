/*
 * Alert dialog that asks the user to confirm editing a timesheet. Its title and message include
 * the configured display name in lower case. The negative button has no listener, so it only
 * dismisses the dialog. The positive button starts a RotaIntent activity from the dialog's
 * context.
 */
package residents;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.rota.RotaIntent;
import uk.co.elladex.carerapp.R;
import app.forms.AppSession;

public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context) {
        super(context);
        setTitle(getContext().getString(R.string.confirm_edit_timesheet_title,
                AppSession.getAppConfig().getDisplayName().toLowerCase()));
        setMessage(getContext().getString(R.string.confirm_edit_timesheet_body,
                AppSession.getAppConfig().getDisplayName().toLowerCase()));
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(2131951740),
                (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE,
                getContext().getString(R.string.calendar_menu_list_today), createConfirmListener());
    }

    private void startNextActivity(DialogInterface dialog, int which) {
        getContext().startActivity(new RotaIntent(getContext()));
    }

    private DialogInterface.OnClickListener createConfirmListener() {
        // The listener ignores the dialog and which-button arguments and only starts the next
        // activity.
        return (di, which) -> startNextActivity(di, which);
    }
}
