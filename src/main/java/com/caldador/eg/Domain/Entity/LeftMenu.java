package com.caldador.eg.Domain.Entity;

/**
 * One entry of the drawer menu: its text, its icon resource and whether it is the selected one.
 */
public class LeftMenu {

    private boolean clicked;
    private String name;
    private int icon;

    public LeftMenu(boolean clicked, String name, int icon) {
        this.clicked = clicked;
        this.name = name;
        this.icon = icon;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
