package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class ServiceApi extends ApiBaseModelWithId {

    private String codename;
    private String name;
    @SerializedName("service_specification")
    private ServiceSpecificationApi serviceSpecification;
    /**
     * Holds only the category's codename as a string, not a nested category object.
     */
    @SerializedName("category_codename")
    private String categoryCodename;
    /**
     * Kept as a plain string; nothing here parses or checks it as a URL.
     */
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("copyright_text")
    private String copyrightText;

    public String getCategoryCodename() {
        return categoryCodename;
    }

    public String getCodename() {
        return codename;
    }

    public String getCopyrightText() {
        return copyrightText;
    }

    public ServiceSpecificationApi getServiceSpecification() {
        return serviceSpecification;
    }

    public void setCategoryCodename(String categoryCodename) {
        this.categoryCodename = categoryCodename;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public void setCopyrightText(String copyrightText) {
        this.copyrightText = copyrightText;
    }

    public String getName() {
        return name;
    }

    public void setServiceSpecification(ServiceSpecificationApi serviceSpecification) {
        this.serviceSpecification = serviceSpecification;
    }

    public void setName(String name) {
        this.name = name;
    }

}
