package com.caldador.eg.Views.Fragments;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

import java.util.ArrayList;

/** Interface for defining callback methode that receives Data "Entity" returned by a Controller.
 */
public interface FragmentListener {

    /**
     * Receivers cast result to the element type they expect. action is passed through from the
     * caller.
     */
    void onDataReceived(ArrayList<? extends Entity> result, int action);

}
