/*
 * Narrows InteractionAction rows to those whose when text starts with an interaction's service
 * codename, and optionally also matches a section. The constructor passes a JobManager on to the
 * base class as well.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.InteractionAction;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import app.util.ModelContext;

public class InteractionActionQuery extends BaseModelDao<InteractionAction> {

  public InteractionActionQuery(ModelContext modelContext, InteractionListener analytics, JobManager jobManager) {
    super(modelContext, analytics, jobManager);
  }

  @Override
  protected Dao<InteractionAction, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(InteractionAction.class);
  }

  public InteractionActionQuery forInteraction(Interaction interaction, String section) throws SQLException {
    // Example: codename X gives the pattern codename=#X#%, which LIKE matches against any when
    // value that starts with that text; an underscore in a codename acts as a one-character
    // wildcard.
    String when = "codename=#" + interaction.getService().getCodename() + "#%";
    // A null section throws NullPointerException here, and an empty one drops the ifSection test
    // entirely.
    if (section.isEmpty()) {
      addWhereClause(where().like("when", when));
    } else {
      addWhereClause(where().and(
          where().like("when", when),
          where().like("ifSection", section)));
    }
    return this;
  }
}
