package com.caldador.eg.Domain.Entity;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

/**
 * One block of the home screen: a header tile and up to four square tiles. Unfilled slots are
 * null.
 */
public class HomeCategoryGroup extends Entity {

    /**
     * Marks a placeholder block shown while the categories load.
     */
    public boolean empty;

    private HomeCategory header;
    private HomeCategory square0;
    private HomeCategory square1;
    private HomeCategory square2;
    private HomeCategory square3;

    public HomeCategory getHeader() {
        return header;
    }

    public void setHeader(HomeCategory header) {
        this.header = header;
    }

    public HomeCategory getSquare0() {
        return square0;
    }

    public void setSquare0(HomeCategory square0) {
        this.square0 = square0;
    }

    public HomeCategory getSquare1() {
        return square1;
    }

    public void setSquare1(HomeCategory square1) {
        this.square1 = square1;
    }

    public HomeCategory getSquare2() {
        return square2;
    }

    public void setSquare2(HomeCategory square2) {
        this.square2 = square2;
    }

    public HomeCategory getSquare3() {
        return square3;
    }

    public void setSquare3(HomeCategory square3) {
        this.square3 = square3;
    }
}
