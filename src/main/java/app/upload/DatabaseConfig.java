/*
 * Uploader whose keys go under the "db_backups" folder; all upload and key-building behaviour is
 * inherited from BaseUploader.
 */
package app.upload;

import app.util.Session;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import app.forms.NetworkUtils;

public class DatabaseConfig extends BaseUploader {
    private static String backupFolder = "db_backups";

    public DatabaseConfig(Context context, NetworkUtils dispatcher, TransferUtility transferUtility,
                          Session session) {
        super(context, dispatcher, transferUtility, session, backupFolder);
    }
}
