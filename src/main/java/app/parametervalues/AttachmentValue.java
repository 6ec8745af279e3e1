/*
 * Turns a picture parameter into the label shown for it. The label is the attachment text when at
 * least one picture is stored, and the not-complete text otherwise. It reads the parameter's
 * coerced value as a CoercedPictureValue and looks only at its list of pictures.
 */
package app.parametervalues;

import android.content.Context;

import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedPictureValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

/**
 * Renders a picture parameter as whether pictures are attached, as GenericFileValue does for a
 * file.
 */
public class AttachmentValue implements ValueProvider {

    private final ParameterValue2 parameter;
    private final Context context;

    public AttachmentValue(Context context, ParameterValue2 parameter) {
        this.context = context;
        this.parameter = parameter;
    }

    @Override
    public String value() {
        // Starts as the not-complete text. A missing coerced value, a null picture value, a null
        // list and an empty list all fall through to this text.
        String text = context.getString(R.string.question_not_complete);
        if (parameter.getCoercedValue() != null) {
            CoercedPictureValue value = (CoercedPictureValue) parameter.getCoercedValue().getValue(CoercedPictureValue.class);
            List pictures = value == null ? null : value.getPictures();
            if (pictures != null && !pictures.isEmpty()) {
                text = context.getString(R.string.attachment);
            }
        }
        return text;
    }
}
