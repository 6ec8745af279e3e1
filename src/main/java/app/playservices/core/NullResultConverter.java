/*
 * Converter that ignores every Result and returns null, so a task completed through it carries no
 * value.
 */
package app.playservices.core;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

final class NullResultConverter implements PendingResultUtil.ResultConverter {
    @Override
    public final Object convert(Result result) {
        return null;
    }
}
