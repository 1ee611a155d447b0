package com.caldador.eg.Database;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;
import com.caldador.eg.Domain.Entity.Company;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A company the user keeps on the device. The whole company is stored serialized in the Company
 * column; Company_ID repeats its id so rows can be looked up by company.
 */
@DatabaseTable(tableName = "Favourite")
public class Favourite extends Entity {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "Company_ID")
    private int companyId;

    /**
     * Set when the stored company may be out of date; cleared when it is replaced.
     */
    @DatabaseField(columnName = "Is_Old")
    private boolean isOld;

    @DatabaseField(columnName = "Company", dataType = DataType.SERIALIZABLE)
    private Company company;

    /**
     * For ORMLite, which fills the fields from a row.
     */
    public Favourite() {
    }

    public Favourite(Company company, boolean isOld) {
        this.company = company;
        this.companyId = company.getId();
        this.isOld = isOld;
    }

    public int getCompanyId() {
        return companyId;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }
}
