package com.caldador.eg.Database;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One search suggestion kept on the device.
 */
@DatabaseTable(tableName = "AutoCompleteCache")
public class AutoCompleteCache extends Entity {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "Name")
    private String name;

    /**
     * For ORMLite, which fills the fields from a row.
     */
    public AutoCompleteCache() {
    }

    public AutoCompleteCache(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
