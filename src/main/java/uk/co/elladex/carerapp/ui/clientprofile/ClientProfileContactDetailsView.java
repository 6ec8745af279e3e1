/*
 * Receives contact details as display strings; the presenter joins phones into one.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

public interface ClientProfileContactDetailsView {
    void setMobilePhones(String joinedMobilePhones);

    void setEmail(String email);

    void setAddress(String address);
}
