/*
 * Holds one stored action rule from the interaction_action table: a description, when and then
 * texts, an action code name and an if-section text. getParameterCodename and getParameterValue
 * parse the if-section on every call and read one key each from it. toString shows the part of the
 * description before an equals sign. The ModelContext constructor also takes an
 * InteractionActionQuery, which is kept in memory only.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Map;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.collection.InteractionActionQuery;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

import app.forms.StringUtils;

/**
 * An if/when/then action rule. ifSection holds a map in text form that StringUtils.parseKeyValuePairs reads.
 */
@DatabaseTable(tableName = "interaction_action")
public class InteractionAction extends NourishModel<InteractionAction> implements Serializable {

    /**
     * Carries no ORMLite annotation, so it is neither stored nor loaded; it stays null on objects
     * built by the id or no-argument constructors.
     */
    private InteractionActionQuery interactionActionCollection;
    @DatabaseField(columnName = "_id", generatedId = true) private int id;
    @DatabaseField private String ifSection;
    @DatabaseField private String description;
    @DatabaseField private String when;
    @DatabaseField private String then;
    @DatabaseField private String actionCodename;

    public InteractionAction() {
    }

    public InteractionAction(int id) {
        this.id = id;
    }

    public InteractionAction(ModelContext modelContext, InteractionActionQuery collection) {
        super(modelContext);
        this.interactionActionCollection = collection;
    }

    public String getActionCodename() {
        return actionCodename;
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(InteractionAction.class);
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int getId() { return id; }

    public String getIfSection() {
        return ifSection;
    }

    public String getParameterCodename() {
        // Parsed afresh on each call, so a change made through setIfSection shows at once. A
        // missing parameter_codename key gives an empty string rather than null.
        Map config = StringUtils.parseKeyValuePairs(ifSection);

        return config.containsKey("parameter_codename") ?
                (String) config.get("parameter_codename") : "";
    }

    /**
     * Follows the same rule with the parameter_value key, returning an empty string when the key
     * is absent.
     */
    public String getParameterValue() {
        Map config = StringUtils.parseKeyValuePairs(ifSection);

        return config.containsKey("parameter_value") ? (String) config.get("parameter_value") : "";
    }

    public String getThen() {
        return then;
    }

    public String getWhen() {
        return when;
    }

    public void setActionCodename(String actionCodename) {
        this.actionCodename = actionCodename;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setIfSection(String ifSection) {
        this.ifSection = ifSection;
    }

    public void setThen(String then) {
        this.then = then;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    @Override
    public String toString() {
        // Gives the part of description before the "=" separator, as StringUtils.beforeSeparator
        // splits it.
        return StringUtils.beforeSeparator(description, "=");
    }
}
