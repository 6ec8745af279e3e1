/*
 * Stores, per person id, a list of permission strings in one column through
 * StringArrayListPersister. Each can* check is a membership test of one constant against that
 * list, and addPermission appends to it.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.persister.StringArrayListPersister;

@DatabaseTable(tableName = "person_permissions")
public class PersonPermissions extends NourishModel<PersonPermissions> implements Serializable {

  /**
   * Permission strings that the can* methods look for in the list.
   */
  public static final String READ = "read";
  public static final String UPDATE = "update";
  public static final String MANANAGE_INTERACTIONS = "manage_interactions";

  /**
   * The person id is the primary key "_id"; getId and setId read and write it.
   */
  @DatabaseField(columnName = "_id", id = true)
  private int personId;

  @DatabaseField(persisterClass = StringArrayListPersister.class)
  private ArrayList<String> permissions = new ArrayList<>();

  public PersonPermissions() {
  }

  public PersonPermissions(int personId) {
    this.personId = personId;
  }

  public PersonPermissions(ModelContext styleguide) {
    super(styleguide);
  }

  /**
   * Takes the source's list instance rather than copying it, so later additions through either
   * object show in both. personId stays at 0.
   */
  public PersonPermissions(PersonPermissions personPermissions) {
    permissions = personPermissions.getAllPermissions();
  }

  private ArrayList<String> getAllPermissions() {
    return permissions;
  }

  /**
   * Appends without checking for duplicates; the can* checks give the same answer either way.
   */
  public void addPermission(String permission) {
    permissions.add(permission);
  }

  public boolean canManageInteractions() {
    return permissions.contains(MANANAGE_INTERACTIONS);
  }

  public boolean canRead() {
    return permissions.contains(READ);
  }

  public boolean canUpdate() {
    return permissions.contains(UPDATE);
  }

  @Override
  protected Dao<PersonPermissions, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(PersonPermissions.class);
  }

  @Override
  public int getId() {
    return personId;
  }

  /**
   * Sets the person id key, which getId returns.
   */
  @Override
  public void setId(int carerId) {
    this.personId = carerId;
  }

}
