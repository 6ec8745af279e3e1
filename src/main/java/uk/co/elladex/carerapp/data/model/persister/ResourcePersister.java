/*
 * Stores a map of four named Resource collections (interactions, alarms, messages, generic_files)
 * in one text column as JSON. Writing converts each Resource into a ResourceApi through
 * ResourceApiMapper.pushResource with the matching ModelMapper, then serialises the four-entry map
 * with Gson. Reading parses that JSON into ResourceApi entries and pulls each back into a fresh
 * Resource. The shared singleton needs setDependencies() called with the mappers and Gson before
 * ORMLite converts any value.
 */
package uk.co.elladex.carerapp.data.model.persister;

import com.google.gson.Gson;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.mapper.ModelMapper;
import app.mapper.ResourceApiMapper;

import com.google.gson.reflect.TypeToken;

import uk.co.elladex.carerapp.data.api.model.AlarmApi;
import uk.co.elladex.carerapp.data.api.model.GenericFileApi;
import uk.co.elladex.carerapp.data.api.model.InteractionApi;
import uk.co.elladex.carerapp.data.api.model.MessageApi;
import uk.co.elladex.carerapp.data.api.model.ResourceApi;
import uk.co.elladex.carerapp.data.model.Resource;

import app.forms.StringUtils;

public class ResourcePersister extends StringType{
    private static final ResourcePersister INSTANCE = new ResourcePersister();
    /**
     * Looked up by singular keys (interaction, alarm, message, generic_file), while the column
     * JSON and the Resource map use plural keys; each singular key must stay paired with its
     * plural entry as in the calls below.
     */
    private Map<String, ModelMapper> abstractMapper;
    private Gson gson;
    private ResourceApiMapper resourcesMapper;

    private ResourcePersister(){
        super(SqlType.STRING, new Class<?>[]
                { Map.class });
    }

    //Converts to json right before persisting
    private String getJsonFromMyFieldClass(Map<String, Resource> value){
        // A null map is stored as a null column and never reaches the mappers or Gson.
        if (value == null) return null;

        //converts to api model
        Map<String, ResourceApi> apiModels = new HashMap<String, ResourceApi>();
        // All four API entries are created whatever the input map holds, so the written JSON
        // always carries all four keys. A key missing from the input map is passed to pushResource
        // as null.
        apiModels.put("interactions", new ResourceApi<InteractionApi>());
        apiModels.put("alarms", new ResourceApi<AlarmApi>());
        apiModels.put("messages", new ResourceApi<MessageApi>());
        apiModels.put("generic_files", new ResourceApi<GenericFileApi>());

        //converts models
        resourcesMapper.pushResource(apiModels.get("interactions"), value.get("interactions"), abstractMapper.get("interaction"));
        resourcesMapper.pushResource(apiModels.get("alarms"), value.get("alarms"), abstractMapper.get("alarm"));
        resourcesMapper.pushResource(apiModels.get("messages"), value.get("messages"), abstractMapper.get("message"));
        resourcesMapper.pushResource(apiModels.get("generic_files"), value.get("generic_files"), abstractMapper.get("generic_file"));
        return gson.toJson(apiModels);
    }

    //Converts to Map right after obtaining from database
    private Map<String, Resource> getMyFieldClassFromJson(String input){

        // Instances resource models
        Map<String, Resource> resourceModels = new HashMap<String, Resource>();
        // The four empty Resources are created before any parsing, so reading always returns a
        // four-entry map. When the stored text fails the isNotEmptyText check, those entries come
        // back untouched.
        resourceModels.put("interactions", new Resource<>());
        resourceModels.put("alarms", new Resource<>());
        resourceModels.put("messages", new Resource<>());
        resourceModels.put("generic_files", new Resource<>());

        if (StringUtils.isNotEmptyText(input)) {
            // A raw ResourceApi value type carries no element type, so each pullResource call
            // below is given the matching API array class explicitly.
            Type t = new TypeToken<Map<String, ResourceApi>>() {
            }.getType();

            //Deserializes api model
            Map<String, ResourceApi> apiModels = gson.fromJson(input, t);

            //Converts models
            resourcesMapper.pullResource(resourceModels.get("interactions"), apiModels.get("interactions"), InteractionApi[].class, abstractMapper.get("interaction"));
            resourcesMapper.pullResource(resourceModels.get("alarms"), apiModels.get("alarms"), AlarmApi[].class, abstractMapper.get("alarm"));
            resourcesMapper.pullResource(resourceModels.get("messages"), apiModels.get("messages"), MessageApi[].class, abstractMapper.get("message"));
            resourcesMapper.pullResource(resourceModels.get("generic_files"), apiModels.get("generic_files"), GenericFileApi[].class, abstractMapper.get("generic_file"));
        }
        return resourceModels;
    }

    public static ResourcePersister getSingleton() {
        return INSTANCE;
    }

    public void setDependencies(Map<String, ModelMapper> abstractMapper, Gson gson, ResourceApiMapper resourcesMapper){
        this.abstractMapper = abstractMapper;
        this.gson = gson;
        this.resourcesMapper = resourcesMapper;
    }

    @Override
    public String javaToSqlArg(FieldType fieldType, Object javaObject) {
        // The cast to Map is checked at run time, so a non-Map field value fails here with
        // ClassCastException before any mapping happens.
        return getJsonFromMyFieldClass((Map<String, Resource>) javaObject);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Resource> sqlArgToJava( FieldType fieldType, Object sqlArg, int columnPos) {
        return getMyFieldClassFromJson((String) sqlArg);
    }
}
