/*
 * Signs in so the app's injection graph is ready, injects two separate job instances, reads each
 * syncer's collection data sources by reflection, and checks that no public query-builder field
 * holds the same object in both.
 */
package uk.co.elladex.carerapp.business.job.api;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.session.di.ApiSyncer;
import app.session.di.CollectionDataSources;
import backend.BackendServer;
import java.lang.reflect.Field;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import start.Host;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

/**
 * Fetch jobs run on several job threads at once, and a query builder keeps one query's state, so
 * two runs' syncers must not share a query builder.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GetRemoteMessagesJobTest {

    @Test
    public void twoRunsShareNoQueryBuilder() throws Exception {
        BackendServer backend = BackendServer.start(Path.of("stubs/server/seed.json"));
        try {
            Host host = Host.start(backend);
            assertTrue(host.signIn());
            CollectionDataSources first = collectionsOfOneRun((CarerApplication) host.app);
            CollectionDataSources second = collectionsOfOneRun((CarerApplication) host.app);
            // getFields lists public fields only, so private builders are not compared.
            for (Field field : CollectionDataSources.class.getFields()) {
                if (NourishQueryBuilder.class.isAssignableFrom(field.getType())) {
                    // assertNotSame compares identity; the field name labels a failure.
                    assertNotSame(field.getName(), field.get(first), field.get(second));
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** The collections of the syncer that one run of the job takes, injected as the queue does. */
    private static CollectionDataSources collectionsOfOneRun(CarerApplication app) throws Exception {
        GetRemoteMessagesJob job = new GetRemoteMessagesJob();
        // Injection wires the job as its queue would before running it.
        job.inject(app);
        ApiSyncer syncer = job.getManageDependencies();
        // The field is private, so it is read by reflection; renaming it breaks only this lookup.
        Field collections = ApiSyncer.class.getDeclaredField("collectionDataSources");
        collections.setAccessible(true);
        return (CollectionDataSources) collections.get(syncer);
    }
}
