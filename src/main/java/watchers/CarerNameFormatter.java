/*
 * Looks up each ValidationError's string resource by its key, fills it with the error's
 * parameters, and joins the lines with newlines. An empty list gives an empty string.
 */
package watchers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

import uk.co.elladex.carerapp.data.model.ValidationError;

/**
 * Turns a model's validation errors into the text shown to the carer: each error's string
 * resource, filled with its parameters, one error per line.
 */
public class CarerNameFormatter {

    public static String formatErrors(Context context, List<ValidationError> errors) {
        List<String> lines = new ArrayList<>();
        for (ValidationError error : errors) {
            // The cast to Object[] spreads the parameters into separate format arguments rather
            // than passing the array as one argument.
            lines.add(context.getString(error.getKey(), (Object[]) error.getParams()));
        }
        return TextUtils.join("\n", lines);
    }
}
