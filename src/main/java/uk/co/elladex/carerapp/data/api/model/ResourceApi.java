/*
 * Groups objects of one type T into create, update and destroy lists. Each list starts empty, so a
 * caller can add to any of them at once. Setters replace a whole list; getters return the live
 * list as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the resources to be created, updated and destroyed.
 */
public class ResourceApi<T> {

    private List<T> create = new ArrayList<>();
    private List<T> update = new ArrayList<>();
    private List<T> destroy = new ArrayList<>();

    public List getCreate() {
        return create;
    }

    public List getDestroy() {
        return destroy;
    }

    public List getUpdate() {
        return update;
    }

    public void setCreate(List create) {
        this.create = create;
    }

    public void setDestroy(List destroy) {
        this.destroy = destroy;
    }

    public void setUpdate(List update) {
        this.update = update;
    }

}
