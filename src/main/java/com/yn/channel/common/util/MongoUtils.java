/*
 * Builds a Mongo query matching all documents whose projection omits the given field names.
 */
package com.yn.channel.common.util;

import org.springframework.data.mongodb.core.query.Query;

public class MongoUtils {
    public static Query queryFieldsNotIn(String[] fields) {
        Query query = new Query();
        query.fields().exclude(fields);
        return query;
    }
}
