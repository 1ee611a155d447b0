package com.caldador.eg.Domain.Mapper;

/**
 * The JSON type a request expects back at the top level of the response.
 */
public enum JsonRequestType {
    JSON_OBJECT,
    JSON_ARRAY
}
