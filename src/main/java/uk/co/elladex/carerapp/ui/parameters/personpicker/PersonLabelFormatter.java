/*
 * Builds display labels for people and relations. It keeps the text fields that are not blank,
 * joins them with " - ", turns underscores into spaces and upper-cases the first letter of each
 * word. formatPerson and formatRelation choose which fields to include, and both pass the joined
 * text through capitalizeWords.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

import app.forms.StringUtils;

public class PersonLabelFormatter {
	private final RelationCollection collection;

	public PersonLabelFormatter(RelationCollection relationCollection) {
		this.collection = relationCollection;
	}

	/**
	 * Splits on single spaces, so a run of spaces yields empty words, which are skipped. Each kept
	 * word gets its first character upper-cased and a trailing space, and the result is trimmed.
	 * Example: "jane  smith" becomes ["jane","","smith"], which gives "Jane Smith".
	 */
	private String capitalizeWords(String str) {
		String[] words = str.split(" ");
		StringBuffer ret = new StringBuffer();
		// An input of only spaces splits into a zero-length array, so it is returned unchanged.
		if (words.length < 1) return str;
		for (int i = 0; i < words.length; i++) {
			try {
				// Skipping empty words keeps charAt(0) from throwing.
				if (words[i].isEmpty()) continue;
				ret.append(Character.toUpperCase(words[i].charAt(0)));
				ret.append(words[i].substring(1));
				ret.append(" ");
			} catch (StringIndexOutOfBoundsException ex) {
				ex.printStackTrace();
			}
		}
		return ret.toString().trim();
	}

	public String formatPerson(Person person) {
		// A null person gets a fixed message rather than an exception.
		if (person == null) return "Can't find person";
		ArrayList<String> formatted = new ArrayList<>();
		if (StringUtils.isNotBlankText(person.getName())) {
			// The role name is appended even when it is blank; a blank name leaves the list empty.
			formatted.add(person.getName() + " - " + person.getRoleName());
		}

		return capitalizeWords(StringUtils.joinWith(" - ", formatted).replace("_", " "));
	}

	public String formatRelation(Relation r) {
		if (r == null) return "Can't find person";
		ArrayList<String> formatted = new ArrayList<>();
		// Parts are added in a fixed order: name, relationship, support role, then "(Archived)".
		// Example: "ann lee", "next_of_kin" and archived give "Ann Lee - Next Of Kin -
		// (Archived)".
		if (StringUtils.isNotBlankText(r.getPerson().getName())) {
			formatted.add(r.getPerson().getName());
		}
		if (StringUtils.isNotBlankText(r.getRelationship())) {
			formatted.add(r.getRelationship());
		}
		if (StringUtils.isNotBlankText(r.getSupportRole())) {
			formatted.add(r.getSupportRole());
		}
		if (r.isArchived()) {
			formatted.add("(Archived)");
		}

		return capitalizeWords(StringUtils.joinWith(" - ", formatted).replace("_", " "));
	}

	public boolean isRelationArchived(Relation relation) {
		// Null-tolerant: a null relation counts as not archived.
		return relation != null && relation.isArchived();
	}
}
