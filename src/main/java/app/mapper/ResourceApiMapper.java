/*
 * Moves the create, update and destroy lists between a domain Resource and its ResourceApi, using
 * a ModelMapper for the element type. Pushing fills the API object from the domain and reports
 * whether any list had entries. Pulling re-types the raw API elements with Gson and converts them
 * back to domain objects. Each push and pull pair handles one list, and the public methods run
 * them in create, update, destroy order.
 */
package app.mapper;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import app.config2.Callback2;
import uk.co.elladex.carerapp.data.api.model.ResourceApi;
import uk.co.elladex.carerapp.data.model.Resource;

public class ResourceApiMapper {

    private final Gson gson;

    public ResourceApiMapper(Gson gson) {
        this.gson = gson;
    }

    // Converts the elements to the given class by a JSON round trip.
    private List convertList(List list, Class c) {
        // c must be an array class such as Foo[].class, since the parse result is cast to
        // Object[]. The returned list has a fixed size and is backed by that array.
        Object[] objects = (Object[]) gson.fromJson(gson.toJson(list), c);
        return Arrays.asList(objects);
    }

    private boolean pushCreate(ResourceApi api, Resource resource, ModelMapper modelMapper) {
        if (CollectionUtils.isNotEmpty(resource.getCreate())) {
            api.setCreate(modelMapper.toApiList(resource.getCreate()));
            return true;
        }
        // Setting null instead of keeping the old value clears a list left on a reused API object,
        // so nothing stale is sent.
        api.setCreate(null);
        return false;
    }

    private void pullCreate(Resource resource, ResourceApi api, Class c, ModelMapper modelMapper) {
        // A null api or an empty list leaves the resource's current create list as it was instead
        // of clearing it.
        if (api != null && !CollectionUtils.isEmpty(api.getCreate())) {
            resource.setCreate(modelMapper.toDomainList(convertList(api.getCreate(), c)));
        }
    }

    private boolean pushDestroy(ResourceApi api, Resource resource, ModelMapper modelMapper) {
        if (CollectionUtils.isNotEmpty(resource.getDestroy())) {
            api.setDestroy(modelMapper.toApiList(resource.getDestroy()));
            return true;
        }
        api.setDestroy(null);
        return false;
    }

    private void pullDestroy(Resource resource, ResourceApi api, Class c, ModelMapper modelMapper) {
        if (api != null && !CollectionUtils.isEmpty(api.getDestroy())) {
            resource.setDestroy(modelMapper.toDomainList(convertList(api.getDestroy(), c)));
        }
    }

    private boolean pushUpdate(ResourceApi api, Resource resource, ModelMapper modelMapper) {
        if (CollectionUtils.isNotEmpty(resource.getUpdate())) {
            api.setUpdate(modelMapper.toApiList(resource.getUpdate()));
            return true;
        }
        api.setUpdate(null);
        return false;
    }

    private void pullUpdate(Resource resource, ResourceApi api, Class c, ModelMapper modelMapper) {
        if (api != null && !CollectionUtils.isEmpty(api.getUpdate())) {
            resource.setUpdate(modelMapper.toDomainList(convertList(api.getUpdate(), c)));
        }
    }

    public void pushResource(ResourceApi api, Resource resource, ModelMapper modelMapper) {
        pushResourceAndRun(api, resource, modelMapper, null);
    }

    // Runs the callback only when there was nothing to create, update or destroy.
    public void pushResourceAndRun(ResourceApi api, Resource resource, ModelMapper modelMapper, Callback2 exceptionRunner) {
        // Each result is stored first so that all three pushes always run. Testing the calls
        // inside one condition would skip the later pushes as soon as one returned true.
        boolean create = pushCreate(api, resource, modelMapper);
        boolean update = pushUpdate(api, resource, modelMapper);
        boolean destroy = pushDestroy(api, resource, modelMapper);

        // Example: a resource whose create, update and destroy lists are all empty sets all three
        // API lists to null and then runs the callback, while a single update entry suppresses the
        // callback.
        if (!create && !update && !destroy && (exceptionRunner != null)) {
            exceptionRunner.run();
        }
    }

    /**
     * Runs in the same order as the push side; lists missing on the API side keep the resource's
     * existing values.
     */
    public void pullResource(Resource resource, ResourceApi api, Class c, ModelMapper modelMapper) {
        pullCreate(resource, api, c, modelMapper);
        pullUpdate(resource, api, c, modelMapper);
        pullDestroy(resource, api, c, modelMapper);
    }

}
