/*
 * Creates a new Interaction as an AsyncOperation. On execute it finds the person's
 * SubscribedService for the given provided service and truncates the date to the start of the day.
 * It then builds the Interaction from these, the number and the instance, and getCallback hands
 * the stored callback to whatever runs the job.
 */
package app.interaction;

import java.util.Date;

import uk.co.elladex.carerapp.business.AsyncOperation;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.data.model.SubscribedService;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class InteractionFactory implements AsyncOperation {

    private final JobCallback callback;
    private final int number;
    private final Person person;
    private final ProvidedService providedService;
    private final Date date;
    private final NourishInstance instance;

    public InteractionFactory(int number, Person person, ProvidedService providedService, Date date, NourishInstance instance, JobCallback callback) {
        this.number = number;
        this.person = person;
        this.providedService = providedService;
        this.date = date;
        this.instance = instance;
        this.callback = callback;
    }

    /**
     * Matches on provided-service id and keeps the first hit; when the person has no matching
     * subscription, null is returned and passed into the Interaction unchanged.
     */
    private SubscribedService findSubscribedService(Person person, ProvidedService providedService) {

        SubscribedService result;

        result = null;

        for (SubscribedService service : person.getSubscribedServices()) {
            if (service.getProvidedService().getId() == providedService.getId()) {
                result = service;
                break;
            }
        }

        return result;
    }

    @Override
    public JobCallback getCallback() {
        return callback;
    }

    @Override
    public Interaction execute() {

        SubscribedService subscribedService;

        subscribedService = findSubscribedService(person, providedService);

        // startOfDay drops the time of day, so any moment on a day gives the same interaction
        // date.
        return new Interaction(person, number, TimeAdapter.startOfDay(date), providedService, subscribedService, instance);
    }
}
