/*
 * Reads Category rows and resolves a category's icon URL from its codename. The lookup narrows
 * this query to one codename and takes the first matching row. No match gives a null result, and
 * so does a database error, which is first sent to analytics.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.Category;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class CategoryQuery extends BaseModelDao {

    public CategoryQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Category.class);
    }

    /**
     * Overridden only to narrow the return type, so a join can be chained with the CategoryQuery
     * methods.
     */
    @Override
    public CategoryQuery join(QueryBuilder queryBuilder) throws SQLException {
        super.join(queryBuilder);
        return this;
    }

    private CategoryQuery whereCodename(String codeName) throws SQLException {
        this.addWhereClause(where().eq("codename", codeName));
        return this;
    }

    public String getIconUrlByCodename(String codeNames) {
        try {
            Category category = (Category) this.whereCodename(codeNames).first();
            return category != null ? category.getIconUrl() : null;
        } catch (SQLException e) {
            analytics.recordException(e);
            return null;
        }
    }
}
