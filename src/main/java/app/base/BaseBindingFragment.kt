/*
 * Holds a fragment's view binding only while its view exists and runs setup in a fixed order.
 * onCreateView calls the subclass's inflateBinding and returns its root. onViewCreated then calls
 * setupRefresh and initFromArguments, in that order. snackbarMaker must be set through
 * BaseBindingFragmentInjector before showMessage runs, and showMessage also needs the view to
 * exist.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar

import app.di.CurrentUserProvider
import app.di.FragmentContext
import app.di.MessageJobModule
import app.injection.MemberInjector

import uk.co.elladex.carerapp.CarerApplication

import widget.SnackbarMaker

/**
 * Base for fragments whose views come from a view binding. The binding lives from onCreateView to
 * onDestroyView; once the view exists the refresh gesture is set up and the arguments are read.
 */
abstract class BaseBindingFragment<B : ViewBinding>(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    /**
     * Filled by the fragment's injector.
     */
    lateinit var snackbarMaker: SnackbarMaker

    /**
     * Null outside the view's lifetime; reading binding then throws NullPointerException.
     */
    private var currentBinding: B? = null

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    protected val binding: B
        get() = currentBinding!!

    /**
     * parent is the container given to onCreateView and may be null.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): B

    abstract fun initFromArguments()

    abstract fun setupRefresh()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        initFromArguments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the fragment does not keep the old view tree once it is gone.
        currentBinding = null
    }

    /**
     * A fragment-scoped injector from the application's component; each call builds a new one.
     */
    fun getComponent(): MemberInjector {
        return CarerApplication.from(requireContext()).serviceComponent
            .createViewBinding(FragmentContext(this), CurrentUserProvider(), MessageJobModule())
    }

    fun showMessage(message: String) {
        // Reads binding, so calling this after onDestroyView throws. If snackbarMaker was never
        // set, it throws UninitializedPropertyAccessException.
        snackbarMaker.makeSnackbar(binding.root, message, Snackbar.LENGTH_LONG).show()
    }
}
