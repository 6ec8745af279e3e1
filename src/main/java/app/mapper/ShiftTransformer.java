/*
 * Builds Shift domain objects from ShiftApi with id, name and an OrganisationUnit holding only its
 * id; toApi throws UnsupportedOperationException.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ShiftApi;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Shift;

public class ShiftTransformer extends ModelMapper {

  @Override
  public Object toDomain(ApiBaseModel api) {
    return toShift((ShiftApi) api);
  }

  @Override
  public ApiBaseModel toApi(Object shift) {
    return toShiftApi((Shift) shift);
  }

  public ShiftApi toShiftApi(Shift shift) {
    throw new UnsupportedOperationException();
  }

  public Shift toShift(ShiftApi api) {
    Preconditions.checkArgument(api != null, "Cannot transform a null value");

    Shift shift = new Shift();
    shift.setId(api.getId());
    // The organisation unit is a reference by id, and its other details are not loaded here.
    shift.setOrganisationUnit(new OrganisationUnit(api.getOrganisationUnitId()));
    shift.setName(api.getName());

    return shift;
  }

}
