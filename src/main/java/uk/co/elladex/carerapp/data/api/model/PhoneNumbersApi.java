/*
 * Holds one phone number and its type as Gson reads or writes them under "phone_number" and
 * "phone_type". Both values are fixed by the constructor and only read afterwards.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A phone number with its type, such as "home" or "work".
 */
public class PhoneNumbersApi {

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("phone_type")
    private String phoneType;

    public PhoneNumbersApi(String phoneNumber, String phoneType) {
        this.phoneNumber = phoneNumber;
        this.phoneType = phoneType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneType() {
        return phoneType;
    }
}
