/*
 * Handles back on the resident screen. In favourite mode it returns to the existing client list;
 * otherwise it hands back to normal handling.
 */
package uk.co.elladex.carerapp.ui.resident

import android.content.Intent

import androidx.activity.OnBackPressedCallback

import residents.ClientListFragment

class BackPressedCallback(private val favourite: Boolean, private val activity: ResidentActivity) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (favourite) {
            val intent = ClientListFragment(activity)
            // CLEAR_TOP with SINGLE_TOP brings an existing client list to the front and clears the
            // screens above it, rather than stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        } else {
            // The callback is disabled before re-dispatching, so the dispatcher skips it and the
            // next handler or default behaviour runs. It stays disabled afterwards.
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
