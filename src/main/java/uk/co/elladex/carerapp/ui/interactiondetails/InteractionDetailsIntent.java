/*
 * Builds the intent that opens InteractionDetailsActivity, and reads the same extras back on the
 * receiving side. The sending constructors chain to the package-private constructor that sets the
 * target class, then write extras under fixed keys. An interaction with a positive id travels by
 * id; otherwise the whole object is serialized. Both cases also carry the client id. The
 * constructor that wraps a received Intent reads back "interaction_id", "interactions",
 * "whole_interaction" and "nfc" into fields exposed by the getters, so the key strings on both
 * sides must stay in step. "client_id" is written but never read back by this class.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import org.apache.commons.collections4.CollectionUtils;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Set;

import uk.co.elladex.carerapp.data.model.Interaction;

import app.forms.ActivityIntent;

public class InteractionDetailsIntent extends ActivityIntent {

    /**
     * On the receiving side this is 0 when no "interaction_id" extra exists, for example when the
     * interaction was sent whole.
     */
    private int interactionId;
    /**
     * Stays null unless a set of more than one interaction was sent; hasInteractionIds treats null
     * and empty alike.
     */
    private ArrayList<Integer> interactionIds;
    private String nfcTagId;
    private Interaction wholeInteraction;

    /**
     * Every public sending constructor chains here first, so the target activity is always set
     * before any extra is written.
     */
    InteractionDetailsIntent(Context context) {
        setClass(context, InteractionDetailsActivity.class);
    }

    public InteractionDetailsIntent(Context context, Interaction interaction) {
        this(context);
        putInteractionExtras(interaction);
    }

    public InteractionDetailsIntent(Context context, Interaction interaction, String nfcTagId) {
        this(context);
        putInteractionExtras(interaction);
        putExtra("nfc", nfcTagId);
    }

    public InteractionDetailsIntent(Context context, int interactionId) {
        this(context);
        putExtra("interaction_id", interactionId);
    }

    /**
     * Takes the first element the set's iterator yields, so which interaction supplies the client
     * and id depends on the set's ordering. An empty set throws NoSuchElementException. The id
     * list is added only for two or more items, so a one-element set gives hasInteractionIds() ==
     * false on the reading side.
     */
    public InteractionDetailsIntent(Context context, Set<Interaction> interactionsOfDayAndService) {
        this(context);
        Interaction interactionForClientId = interactionsOfDayAndService.iterator().next();
        putInteractionExtras(interactionForClientId);
        if (interactionsOfDayAndService.size() > 1) {
            putInteractionSetExtras(interactionsOfDayAndService);
        }
    }

    public InteractionDetailsIntent(Intent intent) {
        super(intent);
        // Defaults to 0 when the extra is missing.
        interactionId = getIntExtra("interaction_id", 0);

        if(hasExtra("interactions")) {
            interactionIds = getIntegerArrayListExtra("interactions");
        }
        if(hasExtra("whole_interaction")) {
            // The cast matches how putInteractionExtras stores unsaved interactions as a
            // Serializable extra.
            wholeInteraction = (Interaction) getSerializableExtra("whole_interaction");
        }

        if(hasExtra("nfc")){
            nfcTagId = getStringExtra("nfc");
        }
    }

    public int getInteractionId() {
        return interactionId;
    }

    /**
     * A positive id means the receiver can look the interaction up by id; an id of 0 or less sends
     * the whole object instead. Both branches call getClient().getId(), so the interaction must
     * have a client.
     */
    private void putInteractionExtras(Interaction interaction){
        if (interaction.getId() > 0) {
            putExtra("client_id", interaction.getClient().getId());
            putExtra("interaction_id", interaction.getId());
        }
        else {
            putExtra("client_id", interaction.getClient().getId());
            putExtra("whole_interaction", interaction);
        }
    }

    /**
     * Ids are collected in set iteration order. Unsaved interactions add their non-positive ids
     * unchanged, and duplicate ids are kept.
     */
    private void putInteractionSetExtras(Set<Interaction> interactionsOfDayAndService){
        interactionIds = new ArrayList<>();
        for(Interaction interaction : interactionsOfDayAndService) {
            interactionIds.add(interaction.getId());
        }
        putExtra("interactions", interactionIds);
    }

    public ArrayList<Integer> getInteractionIds() {
        return interactionIds;
    }

    public String getNfcTagId() {
        return nfcTagId;
    }

    public Interaction getWholeInteraction() {
        return wholeInteraction;
    }

    /**
     * Returns false both when no list was sent (null) and when it is empty.
     */
    public boolean hasInteractionIds() {
        return CollectionUtils.isNotEmpty(interactionIds);
    }
}
