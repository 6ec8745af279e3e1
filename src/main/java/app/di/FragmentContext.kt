/*
 * Wraps a Fragment so callers can ask it for its attached Context.
 */
package app.di

import android.content.Context

import androidx.fragment.app.Fragment

class FragmentContext(private var fragment: Fragment) {
    fun getContext(): Context {
        return fragment.requireContext()
    }
}
