package uk.co.elladex.carerapp;

import app.session.PrefsStore;

import android.content.Context;

import com.google.gson.Gson;

import uk.co.elladex.carerapp.data.model.OrganisationUnit;

/**
 * Organisation-specific wording, read from the stored OrganisationUnit JSON on every call, so
 * changes to the store show up immediately.
 */
public class OrganisationTerms {

    private final Context context;
    private final Gson gson;
    private final PrefsStore unitRepository;

    public OrganisationTerms(Context context, PrefsStore unitRepository, Gson gson) {
        this.context = context;
        this.unitRepository = unitRepository;
        this.gson = gson;
    }

    private OrganisationUnit loadOrganisationUnit() {
        String json = unitRepository.getString();
        return gson.fromJson(json, OrganisationUnit.class);
    }

    /**
     * Case-insensitive match of the dols term against "awi"; a missing unit or term counts as not
     * matching.
     */
    private boolean isAwiOrganisation()  {
        OrganisationUnit unit = loadOrganisationUnit();
        return unit != null && unit.getDolsTerm() != null && "awi".equals(unit.getDolsTerm().toLowerCase());
    }

    public String getCarerTerm2() {
        // Loads and parses the JSON twice; the default applies only when no unit is stored. A
        // stored unit with a null term returns null.
        if (loadOrganisationUnit() == null) {
            return "Carer";
        } else {
            return loadOrganisationUnit().getCarerTerm();
        }
    }

    public String getCarerTermPlural() {
        // Like the other getters, the default applies only when no unit is stored.
        if (loadOrganisationUnit() == null) {
            return "Carers";
        } else {
            return loadOrganisationUnit().getCarerTermPlural();
        }
    }

    public String getClientTermPlural() {
        if (loadOrganisationUnit() == null) {
            return "Clients";
        } else {
            return loadOrganisationUnit().getClientTermPlural();
        }
    }

    public String getClientTerm2() {
        if (loadOrganisationUnit() == null) {
            return "Client";
        } else {
            return loadOrganisationUnit().getClientTerm();
        }
    }

    public String getCarePlanLabel() {
        if (loadOrganisationUnit() == null) {
            return "Care plan";
        } else {
            return loadOrganisationUnit().getCareplanTerm();
        }
    }

    public String getDolsTermLabel() {
        if (isAwiOrganisation()) {
            return context.getString(2131951700);
        } else {
            return context.getString(2131952056);
        }
    }

    public String formatCarerTitle() {
        return String.format(context.getString(2131951692), getCarerTerm2());
    }

    public String formatCarerPluralTitle() {
        return String.format(context.getString(2131952816), getCarerTermPlural());
    }

    public String formatCarerPluralSubtitle() {
        return String.format(context.getString(2131952958), getCarerTermPlural());
    }

    public String formatClientTitle() {
        // The term is lowercased for inline use in the sentence; a null term throws here.
        return String.format(context.getString(2131951693), getClientTerm2().toLowerCase());
    }

    public String formatClientPluralTitle() {
        return String.format(context.getString(2131952817), getClientTermPlural());
    }

    public String formatClientSubtitle() {
        return String.format(context.getString(2131951694), getClientTerm2().toLowerCase());
    }

    public String formatClientMessage() {
        return String.format(context.getString(2131952987), getClientTerm2());
    }

    public String formatClientPluralMessage() {
        // Uses the same format resource as the singular message, only with the plural term.
        return String.format(context.getString(2131952987), getClientTermPlural());
    }


    public String getCarerTerm() {
        return getCarerTerm2();
    }

    public String getClientTerm() {
        return getClientTerm2();
    }

    /**
     * The word for the clients as a group, as the sync status shows it while the client list
     * loads.
     */
    public String getClientUnitsTerm() {
        return getClientTermPlural();
    }

    /**
     * The people responsible for an interaction are the organisation's carers, so they are named
     * with the carer term.
     */
    public String getResponsiblePersonTerm() {
        return getCarerTerm2();
    }

    /**
     * The user's own role in the organisation's words, used where a screen speaks of "your"
     * records.
     */
    public String getDisplayName() {
        return getCarerTerm2();
    }

    public String getResidentsListEmptyText() {
        return context.getString(R.string.residents_list_empty_format, getClientTermPlural().toLowerCase());
    }

    public String getNoCarersText() {
        return context.getString(R.string.no_carers_format, getCarerTermPlural().toLowerCase());
    }

    /**
     * The header over an interaction's responsible carers, in the organisation's plural carer term.
     */
    public String getResponsibleCarersLabel() {
        return context.getString(R.string.responsible_carers_format, getCarerTermPlural().toLowerCase());
    }

    /**
     * The label of the NFC choice that writes a tag for a client's service, in the organisation's
     * client term.
     */
    public String getServiceName() {
        return context.getString(R.string.client_service_format, getClientTerm2());
    }
}
