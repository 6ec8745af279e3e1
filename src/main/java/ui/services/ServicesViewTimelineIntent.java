/*
 * Carries a date plus a service's id, name and a flag to the services timeline activity. One
 * constructor writes the extras; the other wraps a received intent so the getters can read them
 * back.
 */
package ui.services;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

import uk.co.elladex.carerapp.data.model.ServiceCount;
import uk.co.elladex.carerapp.ui.timeline.servicesview.ServicesViewTimelineActivity;

import app.forms.ActivityIntent;

/**
 * Intent for launching timeline view
 */
public class ServicesViewTimelineIntent extends ActivityIntent {

    public ServicesViewTimelineIntent(Context context, ServiceCount serviceCount, Date date) {
        setClass(context, ServicesViewTimelineActivity.class);
        putExtra("date", date);
        putExtra("service_id", serviceCount.getServiceId());
        putExtra("service_name", serviceCount.getServiceName());
        // The has_picture_parameter extra is filled from isArchived, so hasPicture reports the
        // archived flag.
        putExtra("has_picture_parameter", serviceCount.isArchived());
    }

    /**
     * Absent extras read back as 0, null and false respectively.
     */
    public int getServiceId() {
        return getIntExtra("service_id", 0);
    }

    public String getServiceName() {
        return getStringExtra("service_name");
    }

    public boolean hasPicture() {
        return getBooleanExtra("has_picture_parameter", false);
    }

    public ServicesViewTimelineIntent(Intent result) {
        super(result);
    }

}
