/*
 * Holds one service's id, name and codename, plus counts of planned and closed interactions. Both
 * counts start at zero and change only through their setters. The id, name, codename and archived
 * flag are fixed at construction, since they have no setters.
 */
package uk.co.elladex.carerapp.data.model;

public class ServiceCount {
    private String serviceName;
    private int serviceId;
    private String codename;
    private int plannedInteractionsCount;
    private int closedInteractionsCount;
    private boolean archived;

    /**
     * Leaves archived at its default false; the second constructor sets it.
     */
    public ServiceCount(int serviceId, String serviceName, String codename) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.codename = codename;
        this.plannedInteractionsCount = 0;
        this.closedInteractionsCount = 0;
    }

    public ServiceCount(int serviceId, String serviceName, String codename, boolean archived) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.codename = codename;
        this.plannedInteractionsCount = 0;
        this.closedInteractionsCount = 0;
        this.archived = archived;
    }

    public int getClosedInteractionsCount() {
        return closedInteractionsCount;
    }

    public String getCodename() {
        return codename;
    }

    public int getPlannedInteractionsCount() {
        return plannedInteractionsCount;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isArchived() {
        return archived;
    }

    /**
     * No range check here, so any int, negative included, is stored.
     */
    public void setClosedInteractionsCount(int closedInteractionsCount) {
        this.closedInteractionsCount = closedInteractionsCount;
    }

    public void setPlannedInteractionsCount(int plannedInteractionsCount) {
        this.plannedInteractionsCount = plannedInteractionsCount;
    }

    /**
     * Leaves out codename and archived.
     */
    @Override
    public String toString() {
        return "ServiceCount{" +
                "serviceName='" + serviceName + '\'' +
                ", serviceId=" + serviceId +
                ", plannedInteractionsCount=" + plannedInteractionsCount +
                ", closedInteractionsCount=" + closedInteractionsCount +
                '}';
    }
}
