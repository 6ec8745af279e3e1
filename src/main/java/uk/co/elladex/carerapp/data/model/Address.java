/*
 * Keeps the five parts of a postal address as plain mutable fields and joins the non-blank ones
 * for display in toString. It is Serializable, so a whole address can be passed or stored as one
 * value.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;

/**
 * One postal address of a person, stored in the person's row through AddressesPersister.
 */
public class Address implements Serializable {

    private String street;
    private String locality;
    private String postTown;
    private String postcode;
    private String country;

    public Address() {
    }

    public String getCountry() {
        return country;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostTown() {
        return postTown;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getStreet() {
        return street;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPostTown(String postTown) {
        this.postTown = postTown;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * The address as shown to the user: its filled-in parts one per line, from street to country.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The parts are visited in a fixed order, so where a part appears depends only on which
        // earlier parts are present.
        for (String part : new String[]{street, locality, postTown, postcode, country}) {
            // Null, empty and whitespace-only parts are skipped, so no blank lines appear; an
            // address with every part blank gives an empty string.
            if (part != null && !part.trim().isEmpty()) {
                // The newline goes before every kept part except the first, so the result has no
                // leading or trailing newline; for example street " 1 High St " and country "UK"
                // give "1 High St\nUK".
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(part.trim());
            }
        }
        return builder.toString();
    }
}
