/*
 * Shows a picture parameter as a two-column photo grid with a sensitive-content checkbox, and
 * hands all stored state to an injected presenter. setupView calls presenter.bindView, which calls
 * back into updateSensitiveContent, setupPictureRecyclerView, setSensitive, clearPictures and
 * addPicture. The adapter is the visible list, and the presenter keeps the saved value. Deleting
 * asks for confirmation and then updates both. A captured file goes through onPictureCaptured to
 * the presenter, which turns it into a thumbnail and adds it back through addPicture.
 */
package uk.co.elladex.carerapp.ui.parameters.picture

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import camera.CameraLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import javax.inject.Inject
import app.photos.PhotoAdapter
import app.photos.SpacingItemDecoration
import picture.PictureModel
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Interaction
import uk.co.elladex.carerapp.data.model.ParameterValue2
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView

class ParameterPictureView(
    context: Context, readOnly: Boolean, private val interaction: Interaction, private val pictureCallback: PictureCallback,
) : ParameterView(context, readOnly), PictureParameterView {

    /**
     * The presenter is injected in init through viewComponent, so it is set before setupView calls
     * bindView.
     */
    @Inject
    lateinit var presenter: PictureParameterPresenter

    private val pictureRecyclerView by lazy { findViewById<RecyclerView>(R.id.pictureRecyclerView) }
    private val sensitiveContentLayout by lazy { findViewById<ConstraintLayout>(R.id.sensitive_content_layout) }
    private val sensitiveContentCheckBox by lazy { findViewById<AppCompatCheckBox>(R.id.blur_on_share) }
    private val sensitiveContentTextView by lazy { findViewById<TextView>(R.id.blur_on_share_text) }
    /**
     * Being lazy, the adapter reads maxPictures and the checkbox state when it is first used,
     * normally in setupPictureRecyclerView. After that, the checkbox listener keeps its picture
     * mode current.
     */
    private val adapter by lazy {
        PhotoAdapter(
            maxItems = parameter.maxPictures.toDouble(),
            pictureMode = sensitiveContentCheckBox.isChecked,
            addButtonAtEnd = readOnly,
            onAddNewClick = { pictureCallback.onPictureFailed(presenter.value) },
            onPictureClick = { pictureItem -> pictureItem.genericFile?.let { pictureCallback.onDownload(it) } },
            onDeleteClick = { confirmDeletePicture(it) },
        )
    }

    init {
        viewComponent.handleParameterPictureView(this)
    }

    override fun isSensitive() = sensitiveContentCheckBox.isChecked

    override fun clearPictures() = adapter.clearItems()

    override fun addPicture(pictureItem: PictureModel) = adapter.addItem(pictureItem)

    override fun getAdapterItemCount() = adapter.itemCount

    override fun onParameterClicked() {}

    override fun populateValue(value: ParameterValue2) {}

    override fun setupView(value: ParameterValue2) {
        presenter.bindView(this, value)
    }

    override fun setSensitive(sensitive: Boolean) {
        sensitiveContentCheckBox.isChecked = sensitive
    }

    /**
     * Tapping "remove" removes the item from the adapter first and then from the stored value by
     * the item's position. Cancelling leaves both unchanged.
     */
    fun confirmDeletePicture(picture: PictureModel) {
        MaterialAlertDialogBuilder(context)
            .setMessage(context.getString(R.string.remove_image_message))
            .setPositiveButton(context.getString(R.string.remove)) { dialog, _ ->
                adapter.removeItem(picture)
                presenter.removePicture(picture.position)
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun setupPictureRecyclerView() {
        // The grid shows two columns.
        pictureRecyclerView.layoutManager = GridLayoutManager(context, 2)
        pictureRecyclerView.addItemDecoration(SpacingItemDecoration())
        pictureRecyclerView.adapter = adapter
    }

    fun setData(pictures: MutableList<PictureModel>) {
        adapter.setItems(pictures)
    }

    override fun updateSensitiveContent() {
        val allowBlurring = parameter.allowBlurring
        showSensitiveContent(allowBlurring)
        setSensitiveContentReadOnly(forEditing)
    }

    // The sensitive content option is only shown and listened to when blurring is allowed
    fun showSensitiveContent(allowBlurring: Boolean) {
        sensitiveContentLayout.isVisible = allowBlurring
        if (allowBlurring) {
            // The listener also fires when setSensitive changes the box from code during bindView,
            // so the adapter mode and the stored flag follow the saved value.
            sensitiveContentCheckBox.setOnCheckedChangeListener { _, isChecked ->
                adapter.setPictureMode(isChecked)
                presenter.setSensitive(isChecked)
            }
        }
    }

    /**
     * Read-only mode disables the checkbox and dims its label with the black_25_opacity colour;
     * editable mode restores checkbox_text_color.
     */
    fun setSensitiveContentReadOnly(readOnly: Boolean) {
        sensitiveContentCheckBox.isEnabled = !readOnly
        sensitiveContentTextView.setTextColor(
            if (readOnly) ContextCompat.getColor(context, R.color.black_25_opacity)
            else ContextCompat.getColor(
                context,
                R.color.checkbox_text_color,
            ),
        )
    }

    fun openCamera() {
        CameraLauncher(context)
    }

    fun onPictureCaptured(tmpFile: File) {
        // The interaction given to the constructor and the parameter's id go with the file, so the
        // new picture's GenericFile is tied to them.
        presenter.onPictureTaken(interaction, parameter.id, tmpFile)
    }

    override fun getLayoutRes() = R.layout.view_parameter_picture
}
