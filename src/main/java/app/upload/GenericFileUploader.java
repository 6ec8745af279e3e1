/*
 * Uploader whose keys go under the "generic_files" folder; all upload behaviour is inherited from
 * BaseUploader.
 */
package app.upload;

import app.util.Session;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import app.forms.NetworkUtils;

public class GenericFileUploader extends BaseUploader {
    private static String genericFolder = "generic_files";

    public GenericFileUploader(Context context, NetworkUtils dispatcher, TransferUtility transferUtility, Session session) {
        super(context, dispatcher, transferUtility, session, genericFolder);
    }
}
