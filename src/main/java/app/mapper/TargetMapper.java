/*
 * Builds the domain Target list from a TargetApi. It maps the fluid part with TargetFluidMapper
 * and stores the result as JSON through the injected Gson, with the current date as the last sync
 * time.
 */
package app.mapper;

import com.google.gson.Gson;

import java.util.ArrayList;

import uk.co.elladex.carerapp.data.api.model.TargetApi;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.targets.ActiveTargetType;
import uk.co.elladex.carerapp.data.model.targets.Target;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class TargetMapper {

    private final TargetFluidMapper fluidTargetMapper;
    private final Gson gson;

    public TargetMapper(TargetFluidMapper targetFluidMapper, Gson gson) {
        this.fluidTargetMapper = targetFluidMapper;
        this.gson = gson;
    }

    private Target toTarget(TargetApi entity) {
        Target target = new Target();
        target.setClient(new Person(entity.getClientId()));
        // The stored type string is the class's simple name, "ActiveTargetType", so renaming that
        // class changes the value written on new targets.
        target.setType(ActiveTargetType.class.getSimpleName());
        target.setLastSynced(TimeAdapter.currentDate());
        // getFluid() must be non-null; it supplies both the date here and the fluid target below.
        target.setDate(entity.getFluid().getDate());

        ActiveTargetType fluidTarget = fluidTargetMapper.toFluidTarget(entity.getFluid());

        // The fluid target is stored on the target as serialized JSON.
        target.setTarget(gson.toJson(fluidTarget, ActiveTargetType.class));

        return target;
    }

    public ArrayList<Target> toTargets(TargetApi entity) {
        // The result is always a one-element list holding the single target built from the fluid
        // part.
        ArrayList<Target> targets = new ArrayList<>();
        targets.add(toTarget(entity));
        return targets;
    }
}
