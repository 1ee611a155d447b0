package com.caldador.eg.Domain.Mapper;

import android.content.Context;

/**
 * Base of every mapper: web service, Uber, database and file.
 */
public abstract class AbstractMapper {
    protected Context mContext;

    public AbstractMapper(Context context) {
        mContext = context;
    }
}
