package app.mapper;

import uk.co.elladex.carerapp.data.api.model.AddressApi;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.model.Address;

public class AddressTransformer extends ModelMapper<Address, AddressApi> {
    @Override
    public Address toDomain(AddressApi model) {
        return fromApi((AddressApi) model);
    }

    @Override
    public AddressApi toApi(Address model) {
        return toApiModel((Address) model);
    }

    public AddressApi toApiModel(Address address) {
        return null;
    }

    /**
     * Reads the API model's fields directly with no null check, so a null argument fails on the
     * first field access.
     */
    public Address fromApi(AddressApi address) {
        Address newAddress = new Address();
        newAddress.setCountry(address.country);
        newAddress.setLocality(address.locality);
        newAddress.setPostcode(address.postcode);
        newAddress.setStreet(address.street);
        newAddress.setPostTown(address.postTown);
        return newAddress;
    }
}
