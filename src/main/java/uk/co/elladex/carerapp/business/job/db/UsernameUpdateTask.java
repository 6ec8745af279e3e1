/*
 * Operation that copies the username from a PersonApi onto a Person, both in its username column
 * and in memory. It then hands the updated Person to the UserSession. The callback is only held
 * and returned to the caller.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.session.UserSession;
import uk.co.elladex.carerapp.business.AsyncOperation;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.data.api.model.PersonApi;
import uk.co.elladex.carerapp.data.model.Person;

public class UsernameUpdateTask implements AsyncOperation {
    private final JobCallback callback;
    private final Person person;
    private final PersonApi personApi;
    private final UserSession preferenceHelper;

    public UsernameUpdateTask(Person person2, PersonApi personApi2, UserSession preferenceHelper2, JobCallback callback2) {
        this.person = person2;
        this.personApi = personApi2;
        this.preferenceHelper = preferenceHelper2;
        this.callback = callback2;
    }

    @Override
    public JobCallback getCallback() {
        return this.callback;
    }

    @Override
    public Void execute() {
        // The stored column is written before the in-memory field and the session, so a failure
        // here leaves both unchanged. getUsername is read twice, once for each target.
        this.person.updateColumnValue("username", this.personApi.getUsername());
        this.person.setUsername(this.personApi.getUsername());
        this.preferenceHelper.setPerson(this.person);
        return null;
    }
}
