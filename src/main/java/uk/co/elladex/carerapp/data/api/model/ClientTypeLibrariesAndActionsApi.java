/*
 * Gson model of a client type's service ids and action codenames. Its custom deserializer accepts
 * two JSON shapes: a bare array of ids, or an object with service_ids and actions. Either way, the
 * result is a new instance holding only those two lists. Inherited fields such as id and uuid are
 * not copied from the parsed object.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClientTypeLibrariesAndActionsApi extends ApiBaseModelWithId {

    @SerializedName("actions")
    private ArrayList<String> actionCodenames;

    @SerializedName("service_ids")
    private ArrayList<Integer> serviceIds;

    public ArrayList getActionCodenames() {
        return this.actionCodenames;
    }

    public ArrayList getServiceIds() {
        return this.serviceIds;
    }

    public void setActionCodenames(ArrayList actionCodenames) {
        this.actionCodenames = actionCodenames;
    }

    public void setServiceIds(ArrayList serviceIds) {
        this.serviceIds = serviceIds;
    }

    public static class MyDeserilizer implements JsonDeserializer {
        @Override
        public ClientTypeLibrariesAndActionsApi deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Starts empty, so in the array branch actionCodenames stays null.
            ClientTypeLibrariesAndActionsApi clientTypeLibrariesAndActionsApi =
                    new ClientTypeLibrariesAndActionsApi();

            // A bare array holds only the service ids
            if (json.isJsonArray()) {
                // Parsed with the Integer element type, since a raw ArrayList would make Gson
                // turn JSON numbers into Double values, not Integer.
                ArrayList<Integer> serviceIds = new Gson().fromJson(
                        json, new TypeToken<ArrayList<Integer>>() {}.getType());
                clientTypeLibrariesAndActionsApi.setServiceIds(serviceIds);
            } else {
                // A fresh Gson without this deserializer parses the object, so the call does not
                // recurse back into deserialize. Fields then map by their @SerializedName keys.
                ClientTypeLibrariesAndActionsApi clientTypeLibrariesAndActionsApiFromJson =
                        new Gson().fromJson(json, ClientTypeLibrariesAndActionsApi.class);

                clientTypeLibrariesAndActionsApi.setServiceIds(
                        clientTypeLibrariesAndActionsApiFromJson.getServiceIds()
                );
                clientTypeLibrariesAndActionsApi.setActionCodenames(
                        clientTypeLibrariesAndActionsApiFromJson.getActionCodenames()
                );
            }

            // Example: [3, 7] gives serviceIds [3, 7] and null actions, while
            // {"service_ids":[3],"actions":["a"]} fills both lists.
            return clientTypeLibrariesAndActionsApi;
        }
    }

}
