/*
 * Builds ShiftAllocation domain objects from ShiftAllocationApi, and converting back to API form
 * throws UnsupportedOperationException. The shift becomes a Shift reference holding only its id,
 * the date and times are copied, and carer ids are set only when present.
 */
package app.mapper;

import app.config2.Preconditions;
import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ShiftAllocationApi;
import uk.co.elladex.carerapp.data.model.Shift;
import uk.co.elladex.carerapp.data.model.ShiftAllocation;

public class ShiftAllocationTransformer extends ModelMapper {

  @Override
  public Object toDomain(ApiBaseModel api) {
    return toShiftAllocation((ShiftAllocationApi) api);
  }

  @Override
  public ApiBaseModel toApi(Object shiftAllocation) {
    return toShiftAllocationApi((ShiftAllocation) shiftAllocation);
  }

  public ShiftAllocationApi toShiftAllocationApi(ShiftAllocation shiftAllocation) {
    throw new UnsupportedOperationException();
  }

  public ShiftAllocation toShiftAllocation(ShiftAllocationApi api) {
    Preconditions.checkArgument(api != null, "Cannot transform a null value");

    ShiftAllocation shiftAllocation = new ShiftAllocation();
    shiftAllocation.setId(api.getId());
    shiftAllocation.setShift(new Shift(api.getShiftId()));
    shiftAllocation.setDate(api.getDate());
    shiftAllocation.setStartAt(api.getStartAt());
    shiftAllocation.setFinishAt(api.getFinishAt());

    // A null or empty carer id list leaves the allocation's own default in place instead of
    // overwriting it.
    if (CollectionUtils.isNotEmpty(api.getCarerIds())) {
      shiftAllocation.setCarerShiftAllocationIds(api.getCarerIds());
    }

    return shiftAllocation;
  }

}
