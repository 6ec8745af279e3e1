/*
 * Gathers the column names and endpoint values used to query login records as static methods
 * returning fixed strings, plus one shared Keys instance for the sync endpoints. The class cannot
 * be instantiated.
 */
package uk.co.elladex.carerapp.data.model.helper;

/**
 * Column and endpoint names for querying the login_records table.
 */
public final class LoginRecordFields {

    /**
     * Endpoints whose syncs are recorded besides sign-in and sign-out.
     */
    public static final Keys keys = new Keys();

    /**
     * Private, so only the static members are used.
     */
    private LoginRecordFields() {
    }

    public static String organisationColumn() {
        return "organisationId";
    }

    /**
     * The record's unit column: the per-user lookups match it against the id that
     * LoginRecordRepository.recordEndpoint stamps on each record.
     */
    public static String userColumn() {
        return "organisationUnitId";
    }

    public static String endpointColumn() {
        return "endpoint";
    }

    public static String loginEndpoint() {
        return "auth/person";
    }

    public static String logoutEndpoint() {
        return "auth/person/logout";
    }

    public static final class Keys {

        /**
         * Private, so the static keys field is the only Keys instance.
         */
        private Keys() {
        }

        public String providedServicesRecord() {
            return "provided_services/query";
        }

        public String servicesRecord() {
            return "services/query";
        }
    }
}
