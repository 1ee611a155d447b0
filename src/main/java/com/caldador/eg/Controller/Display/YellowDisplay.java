/*
 * Base for display handlers: each subclass keeps the Context given at construction and implements
 * two display overloads, one delivering a result list through a Fragment and one through a
 * Context.
 */
package com.caldador.eg.Controller.Display;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

import java.util.ArrayList;

public abstract class YellowDisplay {

    public Context context;

    public YellowDisplay(Context context) {
        this.context = context;
    }

    abstract public void display(String tag, ArrayList<? extends Entity> result, Fragment fragment,
                                 Bundle request);

    abstract public void display(String tag, ArrayList<? extends Entity> result, Context context,
                                 Bundle request);
}
