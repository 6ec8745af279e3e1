/*
 * Carries the client, date and optional instance values that open ServicesListActivity, and reads
 * them back on the receiving side. The two sending constructors only write extras. The Intent-copy
 * constructor is the only one that fills the fields the getters return, so the getters return
 * defaults on an instance built for sending.
 */
package app.services2;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListActivity;

import app.forms.ActivityIntent;

/**
 * Intent that opens {@link ServicesListActivity} and reads its extras back.
 */
public class ServicesListIntent extends ActivityIntent {

    /**
     * Instance id from the extras. It is -1 when the extra is absent.
     */
    private int nourishInstance;

    private String nourishInstanceType;

    private Person client;

    private Date date;

    public Person getClient() {
        return client;
    }

    public Date getDate() {
        return date;
    }

    public int getNourishInstance() {
        return nourishInstance;
    }

    public String getNourishInstanceType() {
        return nourishInstanceType;
    }

    private ServicesListIntent(Context context) {
        setClass(context, ServicesListActivity.class);
    }

    public ServicesListIntent(Context context, Person client, Date date) {
        this(context);
        putExtra("client", client);
        putExtra("date", date);
    }

    /**
     * Opens the list for an instance rather than a date, so the date extra is stamped with the
     * current time.
     */
    public ServicesListIntent(Context context, Person client, String instanceType, int nourishInstance) {
        this(context);
        putExtra("client", client);
        putExtra("date", new Date());
        putExtra("nourishInstance", nourishInstance);
        putExtra("nourishInstanceType", instanceType);
    }

    /**
     * A missing client, date or type extra reads back as null.
     */
    public ServicesListIntent(Intent intent) {
        super(intent);

        client = (Person) getSerializableExtra("client");
        date = (Date) getSerializableExtra("date");
        nourishInstance = getIntExtra("nourishInstance", -1);
        nourishInstanceType = getStringExtra("nourishInstanceType");
    }

}
