/*
 * Defines a network-bound job, keyed by client and date, that parses a JSON string built in code
 * into a TargetsResponse with Gson when it starts. It then maps each target with TargetMapper and
 * saves it to the TargetQuery collection. The constructor arguments only shape the job's
 * single-instance key and its resource attributes; the parsed payload does not read them. inject
 * must run before onJobStarted so that gson, mapper and targetCollection are set. postEvent
 * announces the job id through a SyncEvent2 on the inherited event bus.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.mapper.TargetMapper;

import com.birbit.android.jobqueue.Params;
import com.google.gson.Gson;

import events.SyncEvent2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Provider;

import network.callback.JobPriorities;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.api.model.TargetApi;
import uk.co.elladex.carerapp.data.api.model.response.TargetsResponse;
import uk.co.elladex.carerapp.data.model.collection.TargetQuery;

public class GetRemoteTargetsJob extends GetRemoteDataAbstractJob {

    private final int             clientId;
    /**
     * Kept as a Date and turned into text with toString in both the key and the attributes, so
     * that text depends on the default time zone and locale.
     */
    private final Date            date;
    @Inject
    Provider manageDependenciesProvider;
    @Inject
    Gson gson;
    @Inject
    TargetMapper mapper;
    @Inject
    TargetQuery targetCollection;

    public GetRemoteTargetsJob( int clientId, Date date) {
        // date must be non-null, since date.toString() runs here. Two jobs whose clientId and date
        // text match share the key targets-<id>-<date text>, and only one of them is kept.
        super(new Params(JobPriorities.SHORT_DELAY_MS).requireNetwork()
                .groupBy("get-remote-targets").singleInstanceBy(String.format("targets-%d-%s", clientId, date.toString()))
                .addTags("targets"));
        this.clientId = clientId;
        this.date = date;
    }

    @Override
    public void inject( CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetRemoteTargetsJob(this);
    }

    @Override
    Provider manageDependenciesProvider() {
        return this.manageDependenciesProvider;
    }

    @Override
    public List onJobStarted() throws Throwable {
        // Parses a hard-coded sample payload with a random "drank" value instead of calling the API.
        String targetFromServer = "{\n" +
                "  \"targets\": [\n" +
                "    {\n" +
                "      \"client_id\": 25,\n" +
                "      \"resheduled\": [\n" +
                "        {\n" +
                "          \"service_name\": \"name\",\n" +
                "          \"subscribed_service_id\": 0,\n" +
                "          \"time_between\": \"???\",\n" +
                "          \"last_interaction\": \"id/uuid\",\n" +
                "          \"next_interaction\": \"id/uuid\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"fluid\": {\n" +
                "        \"date\": \"2018-07-19T12:18:53+00:00\",\n" +
                "        \"service_id\": 6,\n" +
                "        \"target\": 2000,\n" +
                "        \"offered\": 1000,\n" +
                "        \"drank\": " + new Random().nextInt(3010) +  ",\n" +
                "        \"days_interaction\": [\n" +
                "          1\n" +
                "        ],\n" +
                "        \"warnings\": [\n" +
                "          {\n" +
                "            \"time\": \"2018-07-19T09:00:00+01:00\",\n" +
                "            \"percentage\": 0.3\n" +
                "          },\n" +
                "          {\n" +
                "            \"time\": \"2018-07-19T14:30:00+01:00\",\n" +
                "            \"percentage\": 0.5\n" +
                "          },\n" +
                "          {\n" +
                "            \"time\": \"2018-07-19T17:30:00+01:00\",\n" +
                "            \"percentage\": 0.8\n" +
                "          },\n" +
                "          {\n" +
                "            \"time\": \"2018-07-19T21:30:00+01:00\",\n" +
                "            \"percentage\": 1\n" +
                "          }\n" +
                "        ]\n" +
                "      }\n" +
                "    }\n" +
                "  ]\n" +
                "}\n";

        // Gson parses the string assembled above. Its drank value comes from nextInt(3010), giving
        // 0 to 3009 inclusive, and is spliced in unquoted so that it parses as a number.
        TargetsResponse response = gson.fromJson(targetFromServer, TargetsResponse.class);

        // An exception from the mapper or from save propagates out of onJobStarted and ends the
        // loop.
        for (TargetApi target : response.getTargets()){
            targetCollection.save(mapper.toTargets(target));
        }

        return null;
    }

    @Override
    void postEvent(int id) {
        eventBus.post(new SyncEvent2(id));
    }

    @Override

    public Map<String, String> resourceAttributes() {
        // Attributes use the client_id and date keys, with the date in the same toString text as
        // the job key.
        Map<String, String> attributes = new HashMap<>();
        attributes.put("client_id", String.valueOf(clientId));
        attributes.put("date", date.toString());
        return attributes;
    }

    @Override
    public String resourceType() {
        return "targets";
    }
}
