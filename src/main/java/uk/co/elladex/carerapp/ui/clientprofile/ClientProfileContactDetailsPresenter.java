/*
 * Pushes a Person's contact details to its view. bind stores the view and person and renders
 * phones, email and addresses in that order. refresh re-renders from the same stored pair, so it
 * needs bind first.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import java.util.Iterator;

import uk.co.elladex.carerapp.data.model.Address;
import uk.co.elladex.carerapp.data.model.Person;

import org.apache.commons.collections4.CollectionUtils;

public class ClientProfileContactDetailsPresenter {
	private ClientProfileContactDetailsView view;
	private Person person;

	private void showAddresses() {
		// An empty or null address list sends a single null address to the view.
		if (CollectionUtils.isEmpty(this.person.getAddresses())) {
			this.view.setAddress((String)null);
		} else {
			Iterator addresses = this.person.getAddresses().iterator();

			// Each address is added as its own row.
			while(addresses.hasNext()) {
				Address address = (Address)addresses.next();
				this.view.setAddress(address.toString());
			}
		}

	}

	private void showAll() {
		this.showMobilePhones();
		this.showEmail();
		this.showAddresses();
	}

	private void showEmail() {
		this.view.setEmail(this.person.getEmail());
	}

	private void showMobilePhones() {
		if (CollectionUtils.isEmpty(this.person.getMobilePhones())) {
			this.view.setMobilePhones(null);
		} else {
			// Every phone is followed by a newline, so phones a and b become a, newline, b,
			// newline, with the trailing newline included. An empty or null list sends null
			// instead.
			StringBuilder builder = new StringBuilder();
			Iterator phones = this.person.getMobilePhones().iterator();

			while(phones.hasNext()) {
				String phone = (String)phones.next();
				builder.append(phone);
				builder.append("\n");
			}

			this.view.setMobilePhones(builder.toString());
		}

	}

	public void bind(ClientProfileContactDetailsView view, Person person) {
		this.view = view;
		this.person = person;
		this.showAll();
	}

	public void refresh() {
		this.showAll();
	}
}
