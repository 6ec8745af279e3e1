/*
 * Records a captured signature: who signed, when, the interaction and parameter it belongs to, and
 * the image data, with a plain getter and setter for each part.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * Field names map to snake_case JSON keys through SerializedName; the signature image travels as a
 * base64 string.
 */
public class CoercedSignatureValue implements Serializable {

    /**
     * Serialized under the key name, so the Java field name differs from its JSON key.
     */
    @SerializedName("name")
    private String signedName;

    /**
     * The date's text format comes from whichever Gson instance writes it, since no adapter is set
     * here.
     */
    @SerializedName("datetime_signed")
    private Date dateTimeSigned;

    @SerializedName("interaction_name")
    private String interactionName;

    @SerializedName("parameter_name")
    private String parameterName;

    /**
     * Holds the image already encoded; nothing in this class encodes or decodes it.
     */
    @SerializedName("base64_file")
    private String base64File;

    public CoercedSignatureValue(String signedName, Date dateTimeSigned, String interactionName, String parameterName, String base64File) {
        this.signedName = signedName;
        this.dateTimeSigned = dateTimeSigned;
        this.interactionName = interactionName;
        this.parameterName = parameterName;
        this.base64File = base64File;
    }

    public String getBase64File() {
        return base64File;
    }

    public Date getDateTimeSigned() {
        return dateTimeSigned;
    }

    public String getInteractionName() {
        return interactionName;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getSignedName() {
        return signedName;
    }

    public void setBase64File(String base64File) {
        this.base64File = base64File;
    }

    public void setDateTimeSigned(Date dateTimeSigned) {
        this.dateTimeSigned = dateTimeSigned;
    }

    public void setInteractionName(String interactionName) {
        this.interactionName = interactionName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public void setSignedName(String signedName) {
        this.signedName = signedName;
    }

}
