/*
 * Holds a reviewer's names as three strings, each read and written as given, in a Serializable
 * class.
 */
package com.caldador.eg.Domain.Entity;

import java.io.Serializable;

public class User implements Serializable {

    private String firstName;
    private String lastName;
    /**
     * The user name is kept apart from the first and last names, and nothing here builds one from
     * the others.
     */
    private String userName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
