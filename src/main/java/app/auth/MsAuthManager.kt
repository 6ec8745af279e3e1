/*
 * Runs the MSAL single-account sign-in flow and reports failures to an AuthCallback as strings.
 * initialize must be called first: it stores the callback, creates the client asynchronously from
 * the raw msal_config resource, then loads the current account. If an account exists and the
 * callback is a SignInConfigurer, the account is signed out and initialize runs again, so the flow
 * restarts with no account. With no account, the app's stored session prefs and WebView cookies
 * are cleared and a scoped SignInParameters builder is handed to the callback.
 */
package app.auth

import android.content.Context
import com.google.gson.Gson
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalException
import java.io.InputStream
import java.io.InputStreamReader
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.business.msauth.MsauthConfig

class MsAuthManager(private val context: Context) {
    /**
     * Set only in onCreated, so signOut before client creation does nothing.
     */
    private var singleAccountApp: ISingleAccountPublicClientApplication? = null
    private var currentAccount: IAccount? = null
    /**
     * Assigned in initialize; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var msauthCallback: AuthCallback

    /**
     * Parses the same raw config the client is built from, via Gson into MsauthConfig, and returns
     * its apiUri for use as the scope prefix.
     */
    private fun getAuthorityUrl(): String {
        val parid = R.raw.msal_config
        val ins: InputStream? = context.resources?.openRawResource(parid)
        val config =
            Gson().fromJson(InputStreamReader(ins), MsauthConfig::class.java)

        return config.apiUri
    }

    private fun loadCurrentAccount(application: ISingleAccountPublicClientApplication) {
        singleAccountApp?.getCurrentAccountAsync(object :
            ISingleAccountPublicClientApplication.CurrentAccountCallback {

            override fun onAccountLoaded(activeAccount: IAccount?) {
                activeAccount?.let {
                    currentAccount = activeAccount

                    // An existing account is signed out with reinitialize, so for a
                    // SignInConfigurer every start ends in a fresh sign-in; other callbacks keep
                    // the account and get no further call.
                    if (msauthCallback is SignInConfigurer) {
                        singleAccountApp?.signOut(createSignOutCallback(true))
                    } else {
                        Unit
                    }
                } ?: run {
                    // Stale preferences and cookies are removed before the sign-in UI can reuse
                    // them.
                    clearSessionData()
                    startSignIn(application)
                }
            }

            override fun onAccountChanged(
                priorAccount: IAccount?,
                currentAccount: IAccount?
            ) {
                // A different account now signed in is signed out and the flow is restarted.
                if (currentAccount != null) {
                    application.signOut(createSignOutCallback(true))
                }
            }

            override fun onError(exception: MsalException) {
                msauthCallback.onError(exception.message ?: "Unknown error")
            }
        })
    }

    private fun clearSessionData() {
        // apply writes asynchronously, so the cleared prefs may not be on disk when the method
        // returns.
        context.getSharedPreferences("com.microsoft.aad.adal.cache", Context.MODE_PRIVATE)
            .edit().clear().apply()

        context.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE).edit().clear()
            .apply()

        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()
    }

    private fun startSignIn(application: ISingleAccountPublicClientApplication) {
        // Only a SignInConfigurer receives the builder; for other callbacks no sign-in starts. If
        // apiUri is A, the requested scope is A/auth_user.
        if (msauthCallback is SignInConfigurer) {
            val builder = SignInParameters.builder()
                .withScopes(listOf("${getAuthorityUrl()}/auth_user"))

            (msauthCallback as SignInConfigurer).configureSignIn(builder, application)
        }
    }

    /**
     * The public signOut leaves reinitialize false and only clears data; internal sign-outs pass
     * true to restart the flow.
     */
    private fun createSignOutCallback(reinitialize: Boolean = false): ISingleAccountPublicClientApplication.SignOutCallback {
        return object : ISingleAccountPublicClientApplication.SignOutCallback {

            override fun onSignOut() {
                clearSessionData()

                if (reinitialize) {
                    // Reuses the stored callback, so the restarted flow reports to the same
                    // receiver.
                    initialize(msauthCallback)
                }
            }

            override fun onError(exception: MsalException) {
                msauthCallback.onError(exception.message ?: "Unknown error")
            }
        }
    }

    fun initialize(msauthCallback: AuthCallback) {
        this.msauthCallback = msauthCallback
        PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            R.raw.msal_config,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                // Called asynchronously once the client exists; only then can the account be
                // loaded.
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    singleAccountApp = application

                    singleAccountApp?.let {
                        loadCurrentAccount(it)
                    }
                }

                override fun onError(exception: MsalException?) {
                    msauthCallback.onError(exception?.message ?: "Something went wrong")
                }

            })
    }

    fun signOut() {
        singleAccountApp?.signOut(createSignOutCallback())
    }
}
