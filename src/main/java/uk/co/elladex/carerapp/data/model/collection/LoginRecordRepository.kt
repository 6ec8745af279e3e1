/*
 * Stores login and logout events for the session's current user and reports when each endpoint was
 * last hit. Every query first builds a where clause from the current user and passes it to
 * addWhereClause, and only then reads, counts, deletes or saves through the inherited base-model
 * operations, so that order must be kept.
 */
package uk.co.elladex.carerapp.data.model.collection

import app.analytics.InteractionListener
import app.util.ModelContext
import app.util.Session
import com.j256.ormlite.dao.Dao
import uk.co.elladex.carerapp.data.model.LoginRecords
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao
import uk.co.elladex.carerapp.data.model.helper.LoginRecordFields
import java.util.Date

class LoginRecordRepository(
    private val dataBaseHelper: ModelContext,
    analytics: InteractionListener,
    private val session: Session,
) : BaseModelDao<LoginRecords>(dataBaseHelper, analytics) {

    /**
     * Filters by organisation and the login endpoint but not by user, so a login by any user in
     * the organisation counts. It returns createdAt of the first row under the createdAt ordering,
     * or null when no row matches.
     */
    private fun findLastLoginTime(): Date? {
        where().eq(LoginRecordFields.organisationColumn(), session.currentUser().organisationId)
            .and()
            .eq(LoginRecordFields.endpointColumn(), LoginRecordFields.loginEndpoint())
            .let { addWhereClause(it) }
        return orderBy("createdAt", false).first()?.createdAt
    }

    /**
     * Unlike the login lookup, this one also filters by the current user id, so only that user's
     * own logouts count.
     */
    private fun findLastLogoutTime(): Date? {
        where().eq(LoginRecordFields.organisationColumn(), session.currentUser().organisationId)
            .and()
            .eq(LoginRecordFields.userColumn(), session.currentUser().id)
            .and()
            .eq(LoginRecordFields.endpointColumn(), LoginRecordFields.logoutEndpoint())
            .let { addWhereClause(it) }

        return orderBy("createdAt", false).first()?.createdAt
    }

    private fun excludeCurrentUser() {
        where().not().eq(LoginRecordFields.userColumn(), session.currentUser().id)
            .let { addWhereClause(it) }
    }
    override fun getDao(): Dao<LoginRecords, Int> = dataBaseHelper.getDao(LoginRecords::class.java)

    /**
     * Works in two passes. Rows from other organisations are removed and onOrganisationChanged is
     * fired, then rows of other users are removed and onUserChanged is fired; each callback fires
     * only when its count is above zero.
     */
    fun clearOtherRecords() {
        where().not().eq(LoginRecordFields.organisationColumn(), session.currentUser().organisationId).let { addWhereClause(it) }
        if (count() > 0) {
            delete()
            dataBaseHelper.onOrganisationChanged()
        }

        excludeCurrentUser()

        // check if there are still records
        if (count() > 0) {
            // exclude current user
            excludeCurrentUser()
            // delete those
            delete()
            dataBaseHelper.onUserChanged()
        }
    }

    /**
     * Any endpoint other than the login or logout value gives null without running a query.
     */
    fun findLastTimeFor(endpoint: String): Date? {
        return when (endpoint) {
            LoginRecordFields.loginEndpoint() -> findLastLoginTime()
            LoginRecordFields.logoutEndpoint() -> findLastLogoutTime()
            else -> null
        }
    }

    /**
     * The new row takes the organisation id and user id of the current session user, so it is
     * always attributed to whoever is signed in.
     */
    fun recordEndpoint(endpoint: String) {
        LoginRecords(session.currentUser().organisationId, session.currentUser().id, endpoint).let {
            save(it, false)
        }
    }
}
