/*
 * Collects a new six-character PIN and its confirmation, passes both to PinPresenter, and opens
 * whichever screen the presenter chooses afterwards. The presenter is injected and attached in
 * onCreate before the listeners are set, so the confirm button reaches it only after attachView
 * has run. Field errors come back through showErrorMessage and showTitle, and each edit clears its
 * field's error again. Each navigation callback starts the next screen and then finishes this
 * activity.
 */
package uk.co.elladex.carerapp.ui.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.app.TaskStackBuilder

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import main.MainScreenIntent
import residents.ClientListFragment

import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Person
import uk.co.elladex.carerapp.ui.timeline.TimelineIntent
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity
import uk.co.elladex.carerapp.ui.widgets.MyButton

class PinActivity : ParentActivity(), PinView {

    /**
     * Filled by navigator.injectPin in onCreate; as a lateinit property, any use before that
     * throws.
     */
    @Inject
    lateinit var presenter: PinPresenter

    /**
     * These views are looked up on first use and then cached, so none of them may be touched
     * before the layout from getLayoutResId is set.
     */
    private val pinInputLayout by lazy {
        findViewById<TextInputLayout>(R.id.rl_pin)
    }

    private val pinEditText by lazy {
        findViewById<TextInputEditText>(R.id.et_pin)
    }

    private val confirmPinInputLayout by lazy {
        findViewById<TextInputLayout>(R.id.rl_pin_again)
    }

    private val confirmPinEditText by lazy {
        findViewById<TextInputEditText>(R.id.et_pin_again)
    }

    private val confirmButton by lazy {
        findViewById<MyButton>(R.id.bt_confirm)
    }

    override fun getLayoutResId() = R.layout.activity_pin

    /**
     * Opens the client list intent with a slide-in animation and finishes, so the PIN screen is
     * not left behind it.
     */
    override fun clearPin() {
        startActivityWithFlags(ClientListFragment(this, true), R.anim.enter_from_right, R.anim.exit_to_left)
        finish()
    }

    /**
     * Called when the local handover has at least one person with items. The client-list intent is
     * added with its parent stack and the main screen goes on top, so the main screen shows and
     * back leads down through the list.
     */
    override fun showPinMismatch() {
        TaskStackBuilder.create(this).addNextIntentWithParentStack(
                ClientListFragment(this, true)
        ).addNextIntent(
                MainScreenIntent(this)
        ).startActivities()
        finish()
    }

    /**
     * Each watcher only clears its own field's error after any edit, so an error stays until the
     * user changes that field.
     */
    fun setupListeners() {
        pinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                pinInputLayout.error = null
            }
        })

        confirmPinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                confirmPinInputLayout.error = null
            }
        })

        confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    /**
     * Used when the session has a single resident, going straight to that person's timeline.
     */
    override fun showPerson(client: Person) {
        startActivityWithFlags(TimelineIntent(this, client, true), R.anim.enter_from_right, R.anim.exit_to_left)
        finish()
    }

    /**
     * The body is empty and super is not called, so back does nothing while the PIN is being set.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView, because the presenter is lateinit.
        navigator.injectPin(this)
        presenter.attachView(this)
        setupListeners()
    }

    /**
     * Puts the given string resource as the error on the confirmation field.
     */
    override fun showTitle(title: Int) {
        confirmPinInputLayout.error = getString(title)
    }

    /**
     * Puts the given string resource as the error on the first PIN field.
     */
    override fun showErrorMessage(message: Int) {
        pinInputLayout.error = getString(message)
    }

    private fun onConfirmClicked(view: View) {
        presenter.submitPin(pinEditText.text.toString(), confirmPinEditText.text.toString())
    }
}
