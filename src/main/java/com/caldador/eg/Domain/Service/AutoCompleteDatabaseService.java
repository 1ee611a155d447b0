/*
 * Adds nothing of its own; ModelDatabaseService forwards every DatabaseService call, with its
 * listener, to the model passed in.
 */
package com.caldador.eg.Domain.Service;

import com.caldador.eg.Domain.Model.AutoCompleteDatabaseModel;

/**
 * Passes the calls on to AutoCompleteDatabaseModel.
 */
public class AutoCompleteDatabaseService extends ModelDatabaseService {

    public AutoCompleteDatabaseService(AutoCompleteDatabaseModel model) {
        super(model);
    }
}
