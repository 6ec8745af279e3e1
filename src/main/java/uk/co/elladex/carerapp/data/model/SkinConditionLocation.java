package uk.co.elladex.carerapp.data.model;

/**
 * This class represents a particular bodily location
 *
 * Instances of this class contain the characteristics of a location that need to be
 * drawn and some information about where the location is positioned
 */
public class SkinConditionLocation {
    //region - Constants -
    /**
     * The sides of the body a location can be shown on
     */
    public enum ShowOn {
        BOTH, FRONT, BACK
    }
    //endregion

    //region - Properties -
    /**
     * The label of the location
     */
    private String label;

    /**
     * Set true if this is enabled otherwise false
     */
    private boolean enabled;

    /**
     * Set to true if it should be visible on the front
     */
    private boolean frontVisible;

    /**
     * the description of our body location
     */
    private String description;

    /**
     * Offset of x coordinate for where to draw skin condition icon
     */
    private int offsetX;

    /**
     * Offset of y coordinate for where to draw skin condition icon
     */
    private int offsetY;

    /**
     * The width of a skin condition marker placed on this location
     */
    private int width;

    /**
     * Set true if this location is flipped
     */
    private boolean flipped;

    /**
     * The rotation of this location
     */
    private int rotation;

    /**
     * True if this location is currently selected otherwise false
     */
    private boolean selected;

    /**
     * The side of the body this location is shown on
     */
    private ShowOn showOn;
    //endregion

    //region - Constructors -
    /**
     * Default constructor builds an empty enabled SkinConditionLocation
     */
    public SkinConditionLocation() {
        // Only the default constructor enables a location. The full constructor leaves enabled
        // false and rotation 0.
        this.enabled = true;
    }

    /**
     * Copy constructor that rebuilds a new SkinConditionLocation instance based on an existing
     * SkinConditionLocation instance; the copy is not selected
     * @param scl existing skinCondition location to copy
     */
    public SkinConditionLocation(SkinConditionLocation scl) {
        // Copies every field except selected, so a copy always starts unselected.
        this.label = scl.label;
        this.enabled = scl.enabled;
        this.frontVisible = scl.frontVisible;
        this.description = scl.description;
        this.offsetX = scl.offsetX;
        this.offsetY = scl.offsetY;
        this.width = scl.width;
        this.rotation = scl.rotation;
        this.selected = false;
        this.showOn = scl.showOn;
        this.flipped = scl.flipped;
    }

    /**
     * Constructor that builds a SkinConditionLocation by giving each property a value
     * @param label label for this location
     * @param showOn - the side of the body this location is shown on
     * @param description The description of the skin condition location
     * @param offsetX x coordinate of where to draw skin condition icon
     * @param offsetY y coordinate of where to draw skin condition icon
     * @param width The width of a skin condition marker placed on this location
     * @param flipped set true if the location is flipped
     */
    public SkinConditionLocation(String label,
                                 ShowOn showOn,
                                 String description,
                                 int offsetX,
                                 int offsetY,
                                 int width,
                                 boolean flipped) {
        // Leaves enabled false and rotation 0 at their defaults.
        this.label = label;
        this.showOn = showOn;
        // Front visibility comes from showOn: BOTH and FRONT are visible, BACK is not. A null
        // showOn also counts as visible.
        this.frontVisible = (ShowOn.BACK != showOn);
        this.description = description;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.flipped = flipped;
    }
    //endregion

    //region - Getters And Setters -
    /**
     * Getter
     * @return the width of a skin condition marker placed at this location
     */
    public int getWidth() {
        return width;
    }

    /**
     * Getter
     * @return The label of the skin condition location
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return the rotation of this object
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * Getter
     * @return the y offset for where this location should be drawn
     */
    public int getOffsetY() {
        return offsetY;
    }

    /**
     * Getter
     * @return The description of this location
     */
    public String getDescription() {
        return description;
    }

    /**
     * Getter
     * @return x offset for where this location should be drawn
     */
    public int getOffsetX() {
        return offsetX;
    }

    /**
     * @return true if this location is shown on both sides otherwise false
     */
    public boolean isShownOnBoth() {
        // Only BOTH gives true. A FRONT or BACK location, or one with no showOn, returns false.
        return ShowOn.BOTH == showOn;
    }

    /**
     * Special getter for frontVisible property
     * @return true if front is visible otherwise false
     */
    public boolean isFrontVisible() {
        // This is a stored value: it is set by the full constructor or copied. Later changes to
        // showOn do not update it.
        return this.frontVisible;
    }

    /**
     * Special getter to determine if this location is flipped
     * @return true if flipped otherwise false
     */
    public boolean isFlipped() {
        return flipped;
    }

    /**
     * Special getter to determine if this SkinCondition location was selected or not
     * @return Boolean - true if selected otherwise false
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Special getter to determine if this skin condition location is enabled or not
     * @return true if this location is enabled otherwise false
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Setter to set the selected property of this object
     * @param selected Boolean of the state that needs to be set
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Setter
     * @param rotation set the amount to rotate the location by
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
    //endregion
}
