package com.caldador.eg.Domain.Mapper;

/**
 * The operations AbstractDatabaseMapper.executeOperation runs.
 */
public enum DatabaseOperation {
    SELECT,
    INSERT,
    UPDATE,
    DELETE
}
