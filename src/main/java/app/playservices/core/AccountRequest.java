/*
 * Parcelable request carrying an account, an integer scope type and a Google sign-in account,
 * written in Play services' safe-parcel format. writeToParcel and AccountRequestCreator must agree
 * on field ids 1 to 4.
 */
package app.playservices.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
    /**
     * Written as field 1. Requests built through the public constructor always carry 2.
     */
    final int versionCode;
    private final Account account;
    private final int scopeType;
    private final GoogleSignInAccount signInAccount;

    /**
     * Takes the version read from a parcel. AccountRequestCreator rebuilds requests through this
     * form.
     */
    AccountRequest(int versionCode, Account account, int scopeType, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.scopeType = scopeType;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int versionCode = this.versionCode;
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        // With writeNull false, a null account is left out of the parcel, and the reader then
        // keeps its null default.
        SafeParcelWriter.writeParcelable(dest, 2, this.account, flags, false);
        SafeParcelWriter.writeInt(dest, 3, this.scopeType);
        SafeParcelWriter.writeParcelable(dest, 4, this.signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    public AccountRequest(Account account, int scopeType, GoogleSignInAccount signInAccount) {
        this(2, account, scopeType, signInAccount);
    }
}
