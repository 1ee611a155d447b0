/*
 * Holds one home-screen tile as plain fields set through setters: an id, a name per language, two
 * image addresses, a list position kept as text, its slot in a group, an order and a loading
 * status. categoryOrder and imagesLoadingStatus have setters but no getters here, so this class
 * gives them out to no one. Both start at 0, and the reference fields start at null.
 */
package com.caldador.eg.Domain.Entity;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

/**
 * A category tile of the home screen, with its English and Arabic names.
 */
public class HomeCategory extends Entity {

    /**
     * Header is the wide tile that starts a group; Square the small tiles under it.
     */
    public enum Position {
        /**
         * Enums serialize by constant name, so renaming Header or Square stops a previously
         * serialized tile from being read back.
         */
        Header, Square
    }

    private int id;
    private String categoryNameEN;
    private String categoryNameAR;
    private String iconImage;
    private String image;
    /**
     * Held as text, unlike the int categoryOrder; no parsing happens here.
     */
    private String listViewPosition;
    private Position positionInGroup;
    private int categoryOrder;
    private int imagesLoadingStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryNameEN() {
        return categoryNameEN;
    }

    public void setCategoryNameEN(String categoryNameEN) {
        this.categoryNameEN = categoryNameEN;
    }

    public String getCategoryNameAR() {
        return categoryNameAR;
    }

    public void setCategoryNameAR(String categoryNameAR) {
        this.categoryNameAR = categoryNameAR;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getListViewPosition() {
        return listViewPosition;
    }

    public void setListViewPosition(String listViewPosition) {
        this.listViewPosition = listViewPosition;
    }

    public Position getPositionInGroup() {
        return positionInGroup;
    }

    public void setPositionInGroup(Position positionInGroup) {
        this.positionInGroup = positionInGroup;
    }

    public void setCategoryOrder(int categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public void setImagesLoadingStatus(int imagesLoadingStatus) {
        this.imagesLoadingStatus = imagesLoadingStatus;
    }
}
