/*
 * Collects service ids or action codenames from ClientLibraryServices rows chosen by client type
 * name. Each method adds a clientTypeName condition to this query, loads all matching rows, and
 * joins each row's list onto one flat ArrayList in the order all() returns them, keeping
 * duplicates. On a SQLException the stack trace is printed and an empty list is returned, so
 * callers cannot tell a failure from no matches.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ClientLibraryServices;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ClientLibraryServicesQuery extends BaseModelDao {

    public ClientLibraryServicesQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ClientLibraryServices.class);
    }

    public List getServiceIdsByClientType(String clientTypeName){
        try {
            this.addWhereClause(where().eq("clientTypeName", clientTypeName));
            Collection<NourishModel<Object>> libraryServices = this.all();
            List serviceIds = new ArrayList();
            // The double cast treats the loaded models as ClientLibraryServices, and a row of
            // another type would fail with ClassCastException during iteration.
            for (ClientLibraryServices clientLibraryServices : (Collection<ClientLibraryServices>) (Collection) libraryServices) {
                serviceIds.addAll(clientLibraryServices.getServiceIds());
            }
            return serviceIds;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }


    /**
     * Works like getServiceIdsByClientType, but also accepts rows whose clientTypeName is the
     * fixed value ids_not_from_libraries. For client type A, the ids from rows named A and from
     * rows named ids_not_from_libraries both end up in one list.
     */
    public List getServiceIdsIncludingUnlibrary(String clientTypeName){
        try {
            this.addWhereClause(where().or(
                    where().eq("clientTypeName", clientTypeName),
                    where().eq("clientTypeName", "ids_not_from_libraries")
                    )
            );
            Collection<NourishModel<Object>> libraryServices = this.all();
            List serviceIds = new ArrayList();
            for (ClientLibraryServices clientLibraryServices : (Collection<ClientLibraryServices>) (Collection) libraryServices) {
                serviceIds.addAll(clientLibraryServices.getServiceIds());
            }
            return serviceIds;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    /**
     * The size checks only skip empty work: an empty row set or an empty codename list adds
     * nothing either way, so the result is the same as a plain concatenation.
     */
    public List getActionCodenamesByClientType(String clientTypeName){

        try {
            this.addWhereClause(where().eq("clientTypeName", clientTypeName));
            Collection<NourishModel<Object>> libraryServices = this.all();
            List codeNames = new ArrayList();
            if( libraryServices.size() >0) {
                for (ClientLibraryServices clientLibraryServices : (Collection<ClientLibraryServices>) (Collection) libraryServices) {
                    if(clientLibraryServices.getActionCodenames().size()>0){
                        codeNames.addAll(clientLibraryServices.getActionCodenames());
                    }
                }
            }
            return codeNames;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList();

    }
}
