/*
 * Holds three collections of items, to create, to update and to destroy. Each starts as an empty
 * list and can be replaced, even by null, through its setter.
 */
package uk.co.elladex.carerapp.data.model;

import org.apache.commons.collections4.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class Resource<T> implements Serializable {
	private Collection<T> create = new ArrayList<>();
	private Collection<T> update = new ArrayList<>();
	private Collection<T> destroy = new ArrayList<>();

	public Collection<T> getCreate() {
		return create;
	}

	public Collection<T> getDestroy() {
		return destroy;
	}

	public Collection<T> getUpdate() {
		return update;
	}

	public void setCreate(Collection<T> create) {
		this.create = create;
	}

	public void setDestroy(Collection<T> destroy) {
		this.destroy = destroy;
	}

	public void setUpdate(Collection<T> update) {
		this.update = update;
	}

	/**
	 * Lists only create and update, leaving destroy out; an empty or null collection prints as the
	 * text null.
	 */
	@Override
	public String toString() {
		return new StringBuilder("Resource{")
				.append("create=")
				.append(CollectionUtils.isNotEmpty(create) ? create.toString() : "null")
				.append(", update=")
				.append(CollectionUtils.isNotEmpty(update) ? update.toString() : "null")
				.append('}')
				.toString();
	}
}
