/*
 * Reports only whether a file parameter has a file attached. value starts from the not-complete
 * string and switches to the attachment string only when the parameter's generic file is non-null.
 * It never shows any detail of the file itself.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class GenericFileValue implements ValueProvider {

    private final ParameterValue2 parameter;
    private final Context context;

    public GenericFileValue(Context context, ParameterValue2 parameter) {
        this.context = context;
        this.parameter = parameter;
    }

    @Override
    public String value() {
        String text = context.getString(R.string.question_not_complete);
        if(parameter.getGenericFile() != null) {
            text = context.getString(R.string.attachment);
        }
        return text;
    }
}
