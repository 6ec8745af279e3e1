/*
 * Carries the need details screen's arguments in both directions. The first constructor writes the
 * client, need id, provided service id and update time as extras under fixed keys. The second
 * constructor reads those keys back from a received Intent into fields exposed by the getters.
 */
package uk.co.elladex.carerapp.ui.need;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.Person;

public class NeedSummaryDetailsIntent extends ActivityIntent {

    private Person client;

    private int needId;

    private int providedServiceId;

    private String updateTime;

    /**
     * Only the ids of the need and the provided service are stored; the client goes in whole as a
     * Serializable. The fields stay unset here, so the getters return null or 0 on an intent built
     * this way.
     */
    public NeedSummaryDetailsIntent(Context context, Interaction interaction, Need need, String updateTime) {
        setClass(context, NeedSummaryDetailsActivity.class);
        putExtra("client", interaction.getClient());
        putExtra("need", need.getId());
        putExtra("provided_service", interaction.getProvidedService().getId());
        putExtra("update_time", updateTime);
    }

    public Person getClient() {
        return client;
    }

    public int getNeedId() {
        return needId;
    }

    public int getProvidedServiceId() {
        return providedServiceId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * A missing int extra reads back as 0 and a missing update time as null.
     */
    public NeedSummaryDetailsIntent(Intent intent) {
        super(intent);
        // These key strings must match the ones written by the other constructor, or the values
        // silently come back as defaults.
        client = (Person) getSerializableExtra("client");
        needId = getIntExtra("need", 0);
        providedServiceId = getIntExtra("provided_service", 0);
        updateTime = getStringExtra("update_time");
    }

}
