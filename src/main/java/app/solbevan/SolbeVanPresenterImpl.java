/*
 * Loads a client and groups that client's relations by support role for the screen. loadPerson
 * must run first: it binds the view and reads the person by id, and createLocalJob and
 * createRemoteJob, which override BaseDataPresenter hooks, both read that person's id. State
 * events delivered through the EventBus main-thread handler are passed on to the base class's
 * onStateEvent.
 */
package app.solbevan;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import uk.co.elladex.carerapp.business.job.api.GetRemoteClientRelationsJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalClientRelationsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

import app.presenter.BaseDataPresenter;

import de.greenrobot.event.EventBus;

import events.GetClientRelationsStateEvent;

import app.forms.Scheduler;

public class SolbeVanPresenterImpl extends BaseDataPresenter implements SolbeVanPresenter {
    private final PersonQuery personDao;
    private Person person;
    private SolbeVanView view;

    public SolbeVanPresenterImpl(JobManager jobManager, EventBus eventBus, Scheduler scheduler, PersonQuery personQuery) {
        super(jobManager, eventBus, scheduler);
        this.personDao = personQuery;
    }

    /**
     * Linear search by role. A null role never matches, so each relation with a null support role
     * gets its own section.
     */
    private SolbeVanSection findSection(String str, ArrayList<SolbeVanSection> arrayList) {
        Iterator<SolbeVanSection> it = arrayList.iterator();
        while (it.hasNext()) {
            SolbeVanSection next = it.next();
            if (str != null && str.equals(next.getRole())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Sections keep the order in which roles first appear, and relations keep their order within a
     * section; e.g. roles A, B, A give section A with two relations and section B with one.
     */
    @Override // app.solbevan.SolbeVanPresenter
    public ArrayList groupRelations(Collection collection) {
        ArrayList arrayList = new ArrayList<>();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Relation relation = (Relation) it.next();
            SolbeVanSection section = findSection(relation.getSupportRole(), arrayList);
            if (section == null) {
                section = new SolbeVanSection(relation.getSupportRole());
                arrayList.add(section);
            }
            section.getRelations().add(relation);
        }
        return arrayList;
    }

    /**
     * Requires this.person set by loadPerson; otherwise getId is called on null.
     */
    @Override // app.presenter.BaseDataPresenter
    protected GetLocalDataAbstractJob createLocalJob() {
        return new GetLocalClientRelationsJob(getRequestId(), this.person.getId());
    }

    @Override // app.presenter.BaseDataPresenter
    protected GetRemoteDataAbstractJob createRemoteJob() {
        return new GetRemoteClientRelationsJob(this.person.getId());
    }

    public void onEventMainThread(GetClientRelationsStateEvent getClientRelationsStateEvent) {
        onStateEvent(getClientRelationsStateEvent);
    }

    /**
     * On a SQLException the stack trace is printed and the previously loaded person, or null, is
     * returned.
     */
    @Override // app.solbevan.SolbeVanPresenter
    public Person loadPerson(SolbeVanView solbeVanView, int i) {
        super.bindView(solbeVanView);
        this.view = solbeVanView;
        try {
            this.person = (Person) this.personDao.whereId(i).first();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return this.person;
    }
}
