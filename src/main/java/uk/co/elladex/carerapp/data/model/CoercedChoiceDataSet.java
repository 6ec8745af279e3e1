/*
 * Holds a named list of string items and a list of favourites. It keeps the lists passed to the
 * constructor rather than copies, so later changes to them show through.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;
import java.util.List;

public class CoercedChoiceDataSet implements Serializable {

	private List<String> favourites;
	private String id;
	private String name;
	private List<String> items;

	public CoercedChoiceDataSet(List<String> favourites, String id, String name, List<String> items) {
		this.favourites = favourites;
		this.id = id;
		this.name = name;
		this.items = items;
	}

	public List<String> getFavourites() {
		return favourites;
	}

	public List<String> getItems() {
		return items;
	}

	public String getName() {
		return name;
	}
}
