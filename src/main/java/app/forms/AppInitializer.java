/*
 * Keeps the JobCallback it is built with and has it populate its entries each time initialize
 * runs; a second call simply calls populateEntries again.
 */
package app.forms;

/**
 * Work the application does once at start-up, after its graph is built: the server endpoint list
 * is filled from the resources, since the server picker and the version line read it.
 */
public class AppInitializer {

    private final JobCallback serverEndpoints;

    public AppInitializer(JobCallback serverEndpoints) {
        this.serverEndpoints = serverEndpoints;
    }

    public void initialize() {
        serverEndpoints.populateEntries();
    }
}
