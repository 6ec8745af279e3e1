/*
 * Holds a Person together with a raw list of items; both are set once in the constructor and have
 * getters but no setters.
 */
package uk.co.elladex.carerapp.data.model;

import java.util.ArrayList;

public class PersonItemsPair {
    private Person person;
    private ArrayList items;

    public PersonItemsPair(Person person, ArrayList items) {
        this.person = person;
        this.items = items;
    }

    public Person getPerson() {
        return person;
    }

    public ArrayList getItems() {
        return items;
    }
}
