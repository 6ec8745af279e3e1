/*
 * Describes who signed a signature parameter and, where known, when. value returns null without a
 * coerced value, then picks by runtime type. A CoercedSignatureValue goes to signatureText, and
 * anything else is read as a CoercedSignatureFlagOnValue for flagOnSignatureText. Both produce
 * either the signed-by string or the signed-by-at string with a date.
 */
package app.parametervalues;

import android.content.Context;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedSignatureFlagOnValue;
import uk.co.elladex.carerapp.data.model.CoercedSignatureValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class SignatureValue implements ValueProvider {

    private final ParameterValue2 parameter;
    private final Context context;

    public SignatureValue(Context context, ParameterValue2 parameter) {
        this.context = context;
        this.parameter = parameter;
    }

    private String flagOnSignatureText(CoercedSignatureFlagOnValue value) {
        String signature = null;
        // For flag-on signatures an empty date string, not null, marks the undated case. A present
        // date is shown exactly as stored, with no reformatting.
        if (value.getDatetimeSigned().isEmpty()) {
            // Signing on behalf joins the name and signing authority with a hyphen and no spaces,
            // and passes the result as one format argument.
            if (value.isSigningOnBehalf()) {
                signature = context.getString(R.string.question_signed_by, value.getName() + "-" + value.getSigningAuthority());
            } else {
                signature = context.getString(R.string.question_signed_by, value.getName());
            }
        } else {
            String date = value.getDatetimeSigned();
            if(value.isSigningOnBehalf()) {
                signature = context.getString(R.string.question_signed_by_at, value.getName() + "-" + value.getSigningAuthority(), date);
            } else {
                signature = context.getString(R.string.question_signed_by_at, value.getName(), date);
            }
        }
        return signature;
    }

    /**
     * Plain signatures carry a date that may be null; a null date gives the undated message, and
     * otherwise the date is formatted locally as "dd/MM/yyyy - HH:mm".
     */
    private String signatureText(CoercedSignatureValue value) {
        String signature = null;
        if (value.getDateTimeSigned() == null) {
            signature = context.getString(R.string.question_signed_by, value.getSignedName());
        } else {
            String date = TimeAdapter.formatLocal(value.getDateTimeSigned(), "dd/MM/yyyy - HH:mm");
            signature = context.getString(R.string.question_signed_by_at, value.getSignedName(), date);
        }
        return signature;
    }

    @Override
    public String value() {
        if(parameter == null || parameter.getCoercedValue() == null) return null;
        if(parameter.getCoercedValue().getValue() instanceof CoercedSignatureValue) {
            CoercedSignatureValue value = (CoercedSignatureValue) parameter.getCoercedValue().getValue(CoercedSignatureValue.class);
            return signatureText(value);
        } else {
            // Every coerced type other than CoercedSignatureValue is read as a flag-on value here.
            CoercedSignatureFlagOnValue value = (CoercedSignatureFlagOnValue) parameter.getCoercedValue().getValue(CoercedSignatureFlagOnValue.class);
            return flagOnSignatureText(value);
        }
    }

}
