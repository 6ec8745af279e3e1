/*
 * Known codenames each map to their own localized string resource. All other codenames go to
 * StringUtils, so an unknown role still shows text instead of a blank.
 */
package watchers;

import android.content.Context;

import app.forms.StringUtils;

import uk.co.elladex.carerapp.R;

/**
 * Turns a relation's support role codename into the label shown on screen.
 */
public final class RoleResolver {

    private RoleResolver() {
    }

    /**
     * The five roles contacts are grouped by have their own labels; any other role is shown as its
     * words, so "next_of_kin" gives "Next of kin". A null role gives an empty string.
     */
    public static String resolve(Context context, String supportRole) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (supportRole == null) {
            return "";
        }

        // Codenames match exactly and by case, so "Family" does not get the family label and falls
        // through to the default branch.
        switch (supportRole) {
            case "health_worker":
                return context.getString(R.string.support_role_health_worker);
            case "family":
                return context.getString(R.string.support_role_family);
            case "social_worker":
                return context.getString(R.string.support_role_social_worker);
            case "community":
                return context.getString(R.string.support_role_community);
            case "friends":
                return context.getString(R.string.support_role_friends);
            default:
                // Labels built here come from the codename text itself, so they are not localized.
                return StringUtils.toDisplayRole(supportRole);
        }
    }
}
