/*
 * Serializable model of a data set: a string id from the JSON key "id", a name, lists of favourite
 * and item strings, and a translatable flag. Values are filled by the constructor, by Gson or by
 * the setters.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DataSetsApi extends ApiBaseModel implements Serializable {
    /**
     * Held as a String, unlike the Integer ids of ApiBaseModelWithId subclasses.
     */
    @SerializedName("id")
    private String dataSetId;

    private String name;

    private List<String> favourites;

    private List<String> items;

    /**
     * Boxed Boolean, so getTranslatable returns null when the key is absent.
     */
    private Boolean translatable;

    /**
     * The lists are stored by reference, not copied, so later changes to them show through the
     * getters.
     */
    public DataSetsApi(String dataSetId, String name, List<String> favourites, List<String> items, Boolean translatable) {
        this.dataSetId = dataSetId;
        this.name = name;
        this.favourites = favourites;
        this.items = items;
        this.translatable = translatable;
    }

    public String getDataSetId() {
        return dataSetId;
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

    public Boolean getTranslatable() {
        return translatable;
    }

    public void setDataSetId(String dataSetId) {
        this.dataSetId = dataSetId;
    }

    public void setFavourites(List<String> favourites) {
        this.favourites = favourites;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTranslatable(Boolean translatable) {
        this.translatable = translatable;
    }
}
