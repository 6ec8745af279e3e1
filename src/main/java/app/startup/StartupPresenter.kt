/*
 * Runs the startup flow: construction at once asks the permission helper for permissions, with
 * this presenter as the listener. The permission callbacks set permissionsDenied, and every later
 * routing step depends on it. attachView stores the view and, when the session has no person,
 * resolves a server slug on a background scheduler; the result is applied on the main thread.
 * continueStartup and checkSessionOnResume then send the user to the login, lock, handover or
 * start screens, restoring the locale and queueing a startup job along the way.
 */
package app.startup

import android.os.Handler
import android.os.Looper
import org.apache.commons.collections4.CollectionUtils
import app.config2.FeatureFlags
import app.keystore.KeyStoreCertificateChecker
import app.permission.PermissionListener
import app.session.UserSession
import app.util.Session
import callbacks.ActionCallback
import jaldatia.ServiceFactory
import chat.ChatLauncher
import com.birbit.android.jobqueue.JobManager
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.PermissionDeniedResponse
import uk.co.elladex.carerapp.business.LocaleManager
import uk.co.elladex.carerapp.business.job.api.LoggedInStartupRemoteJob
import uk.co.elladex.carerapp.data.model.collection.PersonQuery
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter
import app.forms.DeviceSettings
import app.forms.JobCallback
import app.forms.PermissionHelper
import app.forms.Scheduler

class StartupPresenter(private val session: Session,
                       private val sessionManager: ServiceFactory,
                       private val localeManager: LocaleManager,
                       private val clientCollection: PersonQuery,
                       private val featureFlags: FeatureFlags,
                       private val jobManager: JobManager,
                       private val supportAdapter: ChatLauncher,
                       private val packageManagerUtils: DeviceSettings,
                       private val serverSlugUtils: JobCallback,
                       private val scheduler: Scheduler,
                       appPermission: PermissionHelper,
                       private val certificateChecker: KeyStoreCertificateChecker,
                       private val preferenceHelper: UserSession) : PermissionListener {

    /**
     * Set only in onPermissionDenied; while it is false, continueStartup asks for permissions
     * again and checkSessionOnResume does nothing.
     */
    private var permissionsDenied = false
    private var view: StartupView? = null
    private val appPermission: PermissionHelper = appPermission

    init {
        requestPermissions()
    }

    /**
     * True only when the list holds exactly one response and that response is permanently denied;
     * an empty or longer list gives false.
     */
    private fun isSinglePermanentlyDenied(deniedPermissions: List<PermissionDeniedResponse>): Boolean {
        return CollectionUtils.isNotEmpty(deniedPermissions) && deniedPermissions.size == 1 && deniedPermissions[0].isPermanentlyDenied
    }

    private fun requestPermissions() {
        appPermission.requestPermissions(this)
    }

    /**
     * Tries a fixed order of package and certificate-issuer checks and sets the slug for the first
     * match; if none match, the slug is left unchanged. The last check also accepts a locale
     * match. This is called off the main thread from attachView.
     */
    private fun resolveServerSlug() {
        if (packageManagerUtils.isPackageInstalled("uk.co.nourishcarehcc") || certificateChecker.hasIssuer("hcc")) {
            setServerSlug(serverSlugUtils.findEntry("hcc"))
        } else if (certificateChecker.hasIssuer("making")) setServerSlug(serverSlugUtils.findEntry("making-space")) else if (certificateChecker.hasIssuer("seacole")) setServerSlug(serverSlugUtils.findEntry("seacole")) else if (certificateChecker.hasIssuer("fourseasons")) setServerSlug(serverSlugUtils.findEntry("fourseasons")) else if (certificateChecker.hasIssuer("osjct")) setServerSlug(serverSlugUtils.findEntry("osjct")) else if (certificateChecker.hasIssuer("somersetcare")) setServerSlug(serverSlugUtils.findEntry("somersetcare")) else if (certificateChecker.hasIssuer("careconcerngroup")) setServerSlug(serverSlugUtils.findEntry("careconcerngroup")) else if (certificateChecker.hasIssuer("excelcare")) setServerSlug(serverSlugUtils.findEntry("excelcare")) else if (certificateChecker.hasIssuer("huxley")) setServerSlug(serverSlugUtils.findEntry("huxley")) else if (certificateChecker.hasIssuer("barchester")) setServerSlug(serverSlugUtils.findEntry("barchester")) else if (certificateChecker.hasIssuer("mtvh")) setServerSlug(serverSlugUtils.findEntry("socialha")) else if (certificateChecker.hasIssuer("hcone")) setServerSlug(serverSlugUtils.findEntry("hc-one")) else if (certificateChecker.hasIssuer("makiwane") || isLocaleMatch("South Africa")) setServerSlug(serverSlugUtils.findEntry("makiwane"))
    }

    /**
     * An auto-lock time of zero turns expiry off; otherwise the lock has expired when the current
     * time minus the sync interval, in milliseconds, is greater than the lock time returned by
     * TimeAdapter.hoursToMillis.
     */
    private fun isAutoLockExpired(): Boolean {
        val autoLockTime = TimeAdapter.hoursToMillis(preferenceHelper.appAutoLockTime.toDouble()).toInt().toLong()
        val timeSinceSync = System.currentTimeMillis() - preferenceHelper.syncInterval.toMillis()
        return autoLockTime != 0L && timeSinceSync > autoLockTime
    }

    /**
     * Shows the person found for the user's id only when the user is logged in and the
     * single-resident flag is on; otherwise shows the service selection.
     */
    private fun showStartScreen() {
        if (session.isLoggedIn && featureFlags.isEnabled(FeatureFlags.singleResident)) {
            view?.showPerson(clientCollection.findPersonForInstance(session.user.id))
        } else {
            view?.showServiceSelection()
        }
    }

    private fun setServerSlug(slug: String?) {
        // Posting to the main looper keeps the session write and the view refresh on the main
        // thread, because resolveServerSlug runs on a background scheduler. A null slug or an
        // unchanged slug is ignored, so no refresh happens.
        Handler(Looper.getMainLooper()).post {
            if (slug != null && slug != session.serverSlug) {
                session.serverSlug = slug
                // Nothing is refreshed if no view is attached when the background lookup finishes.
                view?.refreshContent()
            }
        }
    }

    /**
     * Starts the support launcher before any navigation. The handover screen is shown only when
     * handover is required, the auto-lockout flag is on and handover is not yet complete.
     */
    private fun navigateAfterLogin() {
        supportAdapter.start()
        val shouldShowHandoverScreen = session.isHandoverRequired && featureFlags.isEnabled(FeatureFlags.carerAppAutoLockout) && !session.isHandoverComplete
        if (shouldShowHandoverScreen) {
            view?.showHandover()
        } else {
            showStartScreen()
        }
    }

    private fun enqueueStartupJob() {
        jobManager.addJobInBackground(LoggedInStartupRemoteJob())
    }

    override fun onRationaleRequested(permissions: List<*>, token: ActionCallback) {
        // Requires an attached view, because the non-null assertion throws when none is set.
        view!!.showRationale(token)
    }

    /**
     * Gets the full report. Only when the flag stays false is the report passed to a dialog built
     * by the permission helper.
     */
    override fun onPermissionDenied(response: MultiplePermissionsReport) {
        val deniedResponses = response.deniedPermissionResponses
        if (response.areAllPermissionsGranted()) {
            permissionsDenied = true
        } else {
            // The flag is also set when exactly one permission is denied and it is denied
            // permanently.
            if (isSinglePermanentlyDenied(deniedResponses)) {
                permissionsDenied = true
            }
        }
        if (!permissionsDenied) {
            appPermission.buildDialog().onPermissionDenied(response)
        }
    }

    /**
     * A slug lookup started here refreshes whichever view is attached when it finishes, not
     * necessarily this one.
     */
    fun attachView(view: StartupView?) {
        this.view = view
        if (session.person == null) {
            scheduler.runInBackground { resolveServerSlug() }
        }
    }

    /**
     * Compares against the display name of the session locale's country, so the result depends on
     * the display language in use; a null locale gives false.
     */
    fun isLocaleMatch(locale: String): Boolean {
        return session.locale?.displayCountry == locale
    }

    /**
     * With permissions still pending, asks for them again. With no person, shows login. With a
     * person but no authentication or no organisation, does nothing.
     */
    fun continueStartup() {
        if (permissionsDenied) {
            if (session.person == null) {
                view?.showLogin()
            } else {
                if (session.isAuthenticated && session.organisation != null) {
                    localeManager.restoreLocale()
                    navigateAfterLogin()
                    enqueueStartupJob()
                }
            }
        } else {
            requestPermissions()
        }
    }

    /**
     * Unlike continueStartup, a person without authentication or an organisation causes a logout.
     * Finished onboarding or an expired auto-lock shows the lock screen instead of navigating.
     */
    fun checkSessionOnResume() {
        if (permissionsDenied && session.person != null) {
            if (session.isAuthenticated && session.organisation != null) {
                localeManager.restoreLocale()
                if (preferenceHelper.isOnboardingDone || isAutoLockExpired()) {
                    view?.showLockScreen()
                } else {
                    navigateAfterLogin()
                    enqueueStartupJob()
                }
            } else {
                sessionManager.logout(preferenceHelper.accessToken)
            }
        }
    }
}
