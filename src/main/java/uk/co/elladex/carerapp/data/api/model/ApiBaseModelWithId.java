/*
 * Adds a nullable id that reads as 0 when absent and is stored as null when set to zero or less.
 */
package uk.co.elladex.carerapp.data.api.model;

public class ApiBaseModelWithId extends ApiBaseModel {

    private Integer id;

    public int getId() {
        return getIntFromInteger(id);
    }

    public void setId(int id) {
        this.id = getIntegerFromInt(id);
    }

}
