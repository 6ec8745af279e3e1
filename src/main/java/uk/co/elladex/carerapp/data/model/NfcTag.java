package uk.co.elladex.carerapp.data.model;

import android.nfc.NdefMessage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import nfc.NdefRecordParser;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * Content of an NFC tag, written as nourishv2#orgUnit&carer&timestamp|action|data. For example org
 * unit 3, carer 7, timestamp 1000, client 42, service 5 gives nourishv2#3&7&1000|2|42&5.
 */
public class NfcTag implements Serializable {

    public static final String NFC_NDEF_START_KEY = "nourish";
    public static final String NFC_NDEF_VERSION = "v2";
    public static final String NFC_NDEF_START_SEPARATOR = "#";
    public static final String NFC_NDEF_DATA_SEPARATOR = "&";
    public static final String NFC_NDEF_SEPARATOR = "|";

    public static final String NFC_NDEF_ACTION_CLIENT = "1";         // format: cid
    public static final String NFC_NDEF_ACTION_INTERACTION = "2";    // format: cid&psid

    private int orgUnitId;
    private int carerId;
    private long timestamp;

    /** Action is a number associated to the type of data contained in the payload (1 -> this is a client, 2 -> this is an interaction). */
    private String action;

    /** Data is the string representation of the payload, in case you want to keep the original string. */
    private String data;

    /** The parsed payload of the ndef message. */
    private int clientId;
    private int providedServiceId;

    /** The ndef message from which this object is generated. */
    private transient NdefMessage ndefMessage;

    public NfcTag(final int orgUnitId, final int carerId, final String action, final int clientId) {
        this.orgUnitId = orgUnitId;
        this.carerId = carerId;
        this.timestamp = TimeAdapter.toEpochMillis(TimeAdapter.now());
        this.action = action;
        this.clientId = clientId;
        // For client tags the data part is just the client id, such as "42".
        this.data = String.valueOf(clientId);
        this.ndefMessage = createMessage();
    }

    public NfcTag(final int orgUnitId, final int carerId, final String action, final int clientId, final int providedServiceId) {
        this.orgUnitId = orgUnitId;
        this.carerId = carerId;
        this.timestamp = TimeAdapter.toEpochMillis(TimeAdapter.now());
        this.action = action;
        this.clientId = clientId;
        this.providedServiceId = providedServiceId;
        // For interaction tags the data part is "clientId&providedServiceId", such as "42&5".
        this.data = String.valueOf(clientId) + NFC_NDEF_DATA_SEPARATOR + String.valueOf(this.providedServiceId);
        this.ndefMessage = createMessage();
    }

    /**
     * Constructor for Nfc Scanning (from an existing tag id string).
     *
     * @param nfcTagId The tag id string read from an NFC tag.
     */
    public NfcTag(final String nfcTagId) {
        action = "";
        data = "";
        clientId = -1;          // for safety
        providedServiceId = -1; // for safety
        // The message is rebuilt only when parsing succeeds; otherwise getNdefMessage() returns
        // null.
        if (processNfcData(nfcTagId) > -1) {
            this.ndefMessage = createMessage();
        }
    }

    /** Separate the Tag ID String into Tag and Data strings. */
    private Integer processNfcData(final String nfcTagId) {
        int returnValue = -1;
        this.clientId = -1;
        this.providedServiceId = -1;
        try {
            // Only the "nourish" prefix is checked, so the version text after it is accepted
            // whatever it is.
            if (!nfcTagId.startsWith(NFC_NDEF_START_KEY)) {
                return -1;
            }

            // Initialise segments based on |
            String[] segments = nfcTagId.split("\\" + NFC_NDEF_SEPARATOR);
            if (segments.length <= 0) {
                return -1;
            }

            String headerSegment = segments[0];
            // Without a # the header ids and timestamp keep their previous values and the rest is
            // still parsed.
            if (headerSegment.contains(NFC_NDEF_START_SEPARATOR)) {
                // Break down the first segment (everything after the # separator)
                int startingPoint = headerSegment.indexOf(NFC_NDEF_START_SEPARATOR);
                String subSegment = headerSegment.substring(startingPoint + 1);

                // Split the first segment based on the & character
                String[] subsegments = subSegment.split(NFC_NDEF_DATA_SEPARATOR);

                // A header with fewer than three parts or non-numeric values throws, caught below,
                // and the result is -1.
                this.orgUnitId = Integer.parseInt(subsegments[0]);
                this.carerId = Integer.parseInt(subsegments[1]);
                this.timestamp = Long.parseLong(subsegments[2]);
            }

            String action = (segments.length > 1 ? segments[1] : "");
            String data = (segments.length > 2 ? segments[2] : "");

            // Returns 1 for a client tag and 2 for an interaction tag; any other action or empty
            // data leaves -1.
            if (action.equals(NFC_NDEF_ACTION_CLIENT) && data.trim().length() > 0) {
                this.clientId = Integer.valueOf(data);
                this.action = action;
                this.data = data;
                returnValue = 1;

            } else if (action.equals(NFC_NDEF_ACTION_INTERACTION) && data.trim().length() > 0) {
                String[] subsegments = data.split(NFC_NDEF_DATA_SEPARATOR);
                // An interaction needs exactly two data parts; otherwise the ids stay -1 and
                // nothing is returned as parsed.
                if (subsegments.length == 2) {
                    this.clientId = Integer.valueOf(subsegments[0]);
                    this.providedServiceId = Integer.valueOf(subsegments[1]);
                    this.action = action;
                    this.data = data;
                    returnValue = 2;
                }
            }

        } catch (Exception e) {
        }
        return returnValue;
    }

    private NdefMessage createMessage() {
        String nfcTagId = createNfcTagId();
        // The built id always starts with the prefix, so it is never empty and a message is always
        // made here.
        return (nfcTagId.trim().length() > 0 ? NdefRecordParser.toNdefMessage(nfcTagId) : null);
    }

    /**
     * Construct the actual Tag ID string.
     *
     * @return String Construct the Tag ID as nourishv2#orgunit&carer&timestamp|action|data
     */
    public String createNfcTagId() {
        StringBuilder sb = new StringBuilder();
        sb.append(NFC_NDEF_START_KEY + NFC_NDEF_VERSION);
        sb.append(NFC_NDEF_START_SEPARATOR);
        sb.append(orgUnitId);
        sb.append(NFC_NDEF_DATA_SEPARATOR);
        sb.append(carerId);
        sb.append(NFC_NDEF_DATA_SEPARATOR);
        sb.append(timestamp);
        sb.append(NFC_NDEF_SEPARATOR);
        sb.append(action);
        sb.append(NFC_NDEF_SEPARATOR);
        sb.append(data);
        return sb.toString();
    }

    public String getAction() {
        return this.action;
    }

    public int getCarerId() {
        return carerId;
    }

    public int getClientId() {
        return clientId;
    }

    public String getData() {
        return this.data;
    }

    public NdefMessage getNdefMessage() {
        return ndefMessage;
    }

    public int getProvidedServiceId() {
        return providedServiceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeBoolean(ndefMessage != null);
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        if (in.readBoolean()) {
            this.ndefMessage = createMessage();
        }
    }
}
