/*
 * Manages the pictures stored in a picture parameter's value and mirrors them into a view. The
 * view calls bindView first. It stores the view and value, lets the view prepare its
 * sensitive-content controls and grid, and then shows any saved pictures. After that, captured
 * images become base64 thumbnails wrapped in Picture records, removals filter the list by
 * position, and sensitivity changes are written back. Every change is saved through
 * parameterValue.setCoercedValue, so the presenter's coercedPictureValue and the bound value stay
 * in step.
 */
package uk.co.elladex.carerapp.ui.parameters.picture

import android.graphics.Bitmap
import bitmaps.toBase64
import utils.ImageUtils
import java.io.File
import javax.inject.Inject
import picture.PictureModel
import uk.co.elladex.carerapp.data.model.CoercedPictureValue
import uk.co.elladex.carerapp.data.model.GenericFile
import uk.co.elladex.carerapp.data.model.Interaction
import uk.co.elladex.carerapp.data.model.ParameterValue
import uk.co.elladex.carerapp.data.model.ParameterValue2
import uk.co.elladex.carerapp.data.model.Picture
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter

class ParameterPicturePresenter @Inject constructor(
    private val imageUtils: ImageUtils,
) : PictureParameterPresenter {

    /**
     * The view and value fields are lateinit, so bindView must run before any other method or
     * Kotlin throws UninitializedPropertyAccessException; coercedPictureValue is only assigned in
     * bindView (when a coerced value exists) or in addPicture.
     */
    private lateinit var view: PictureParameterView
    private lateinit var parameterValue: ParameterValue2
    lateinit var coercedPictureValue: CoercedPictureValue

    /**
     * The cast throws ClassCastException if the bound value is not a ParameterValue.
     */
    override fun getValue() = parameterValue as ParameterValue

    override fun bindView(view: PictureParameterView, value: ParameterValue2) {
        this.view = view
        this.parameterValue = value
        this.view.updateSensitiveContent()
        this.view.setupPictureRecyclerView()
        value.coercedValue?.let {
            // This field is assigned before view.setSensitive, because changing the checkbox can
            // call back into setSensitive, which reads this field.
            coercedPictureValue = it.getValue(CoercedPictureValue::class.java) as CoercedPictureValue
            view.setSensitive(coercedPictureValue.isSensitive)
            showPictures(coercedPictureValue.pictures)
        } ?: view.clearPictures()
    }

    // The sensitive flag is taken from the view's checkbox state
    override fun setSensitive(sensitive: Boolean) {
        // This does nothing while no coerced value is stored; each picture's file gets the same
        // flag so the files agree with the value.
        parameterValue.coercedValue?.let {
            coercedPictureValue.isSensitive = view.isSensitive
            parameterValue.setCoercedValue(coercedPictureValue)
            coercedPictureValue.pictures?.forEach {
                it.genericFile?.setSensitive(view.isSensitive)
            }
        }
    }

    /**
     * The picture whose position field equals the argument is dropped by filtering; for example,
     * positions [0, 1, 2] with position 1 leave [0, 2].
     */
    override fun removePicture(position: Int) {
        val picturesList = coercedPictureValue.pictures

        picturesList?.let {
            val modifiableList: MutableList<Picture> = mutableListOf()

            picturesList.forEach {
                if (it.position != position)
                    modifiableList.add(it)
            }
            // Removing the last picture clears the stored value, so nextPosition returns 0 and
            // addPicture builds a new CoercedPictureValue.
            if (modifiableList.isEmpty())
                parameterValue.setCoercedValue(null)
            else {
                coercedPictureValue.apply {
                    isSensitive = view.isSensitive
                    pictures = modifiableList.toMutableList()
                }
                parameterValue.setCoercedValue(coercedPictureValue)
            }
        }
    }

    override fun onPictureTaken(interaction: Interaction, parameterID: Int, imageFile: File) {
        // The file is decoded, passed to downsizeBitmap with 100 and 100, and then reoriented
        // using the same file path before being stored as a thumbnail.
        val inputBytes = imageUtils.toBitmap(imageFile.absolutePath)
        val thumbnail = imageUtils.downsizeBitmap(
            inputBytes,
            100,
            100,
        )
        val rotatedImageBytes = imageUtils.getCorrectOrientation(
            imageFile.absolutePath,
            thumbnail,
        )
        // The new picture's position is one past the highest stored position, so it stays
        // distinct from every existing picture.
        addPicture(nextPosition(), interaction, parameterID, rotatedImageBytes, imageFile)
    }

    fun showPictures(pictures: List<Picture>?) {
        view.clearPictures()
        pictures?.forEach {
            val pictureItem = PictureModel(
                it.position,
                it.base64Thumbnail,
                it.genericFile,
            )
            view.addPicture(pictureItem)
        }
    }

    fun addPicture(
        position: Int,
        interaction: Interaction,
        parameterID: Int,
        rotatedImageBytes: Bitmap,
        tmpFile: File,
    ) {
        val picture = createPicture(rotatedImageBytes, interaction, parameterID, tmpFile, view.isSensitive)

        // With a stored value the picture is appended, or a new list is made if pictures is null;
        // otherwise a new value holding only this picture replaces the field.
        if (parameterValue.coercedValue != null) {
            coercedPictureValue.pictures?.add(picture) ?: coercedPictureValue.apply {
                pictures = mutableListOf(picture)
            }
            coercedPictureValue.isSensitive = view.isSensitive
            parameterValue.setCoercedValue(coercedPictureValue)
        } else {
            coercedPictureValue = CoercedPictureValue(
                view.isSensitive,
                mutableListOf(picture),
            )
            parameterValue.setCoercedValue(coercedPictureValue)
        }
        addPictureToView(picture, position)
    }

    private fun addPictureToView(picture: Picture, position: Int) {
        val pictureItem = PictureModel(
            position,
            picture.base64Thumbnail,
            picture.genericFile,
        )
        view.addPicture(pictureItem)
    }

    /**
     * This returns 0 when there is no stored value or no pictures, and otherwise the highest
     * position plus one; for example, positions 0 and 2 give max(1, 3) = 3.
     */
    private fun nextPosition(): Int =
        if (parameterValue.coercedValue == null) 0
        else coercedPictureValue.pictures?.maxOfOrNull { it.position + 1 } ?: 0

    private fun createPicture(
        rotatedImageBytes: Bitmap,
        interaction: Interaction,
        parameterID: Int,
        tmpFile: File,
        sensitive: Boolean,
    ): Picture {
        // createPicture runs before the new picture is appended, so its nextPosition call returns
        // the same number that onPictureTaken passed in.
        return Picture(
            rotatedImageBytes.toBase64("data:image/jpeg;base64,"),
            nextPosition(),
            GenericFile(
                interaction,
                parameterID,
                TimeAdapter.now(),
                tmpFile.absolutePath,
                tmpFile.name,
                false,
                sensitive,
            ),
        )
    }
}
