/*
 * Converts between plain text and NDEF text records. toNdefMessage builds the message to write,
 * parseMessage tells blank tags apart, and parse pulls the text out of a read record.
 */
package nfc;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

/**
 * Writes a tag's text as an NDEF text record and reads the text back from one.
 */
public final class NdefRecordParser {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset UTF_16 = Charset.forName("UTF-16");

    private NdefRecordParser() {
    }

    /**
     * A message holding one text record with the given text.
     */
    public static NdefMessage toNdefMessage(String text) {
        // createTextRecord stores the text as UTF-8 after the language code "en".
        return new NdefMessage(NdefRecord.createTextRecord(Locale.ENGLISH.getLanguage(), text));
    }

    /**
     * True when the message is a blank tag's: its first record is an empty record, so there is
     * nothing in it for the app to read.
     */
    public static boolean parseMessage(NdefMessage message) {
        NdefRecord[] records = message.getRecords();
        // A message with no records also counts as blank.
        return records.length == 0 || records[0].getTnf() == NdefRecord.TNF_EMPTY;
    }

    /**
     * The text of a well-known text record; null for any other kind of record. The first payload
     * byte gives the text's encoding (bit 7) and the length of the language code that precedes it.
     */
    public static String parse(NdefRecord record) {
        if (record.getTnf() != NdefRecord.TNF_WELL_KNOWN
                || !Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }
        byte[] payload = record.getPayload();
        if (payload == null || payload.length == 0) {
            return null;
        }
        // Bit 7 clear means UTF-8 and set means UTF-16; for example, status byte 0x02 is UTF-8
        // with a two-letter language code.
        Charset charset = (payload[0] & 0x80) == 0 ? UTF_8 : UTF_16;
        // The low six bits give the language code's length; bit 6 is left out of it.
        int languageLength = payload[0] & 0x3f;
        int start = 1 + languageLength;
        // A length that points past the payload gives null, and a start equal to the payload
        // length gives an empty string.
        if (start > payload.length) {
            return null;
        }
        // For status 0x02 followed by "en", the text starts at byte 3 and runs to the end.
        return new String(payload, start, payload.length - start, charset);
    }
}
