/*
 * Shared string key constants; as interface fields they are implicitly public, static and final.
 */
package com.selmetix.api;

public interface Fields {

    String TABLE_NAME = "table_name";
    String BLOCK_ID = "block_id";
    String BLOCK_NAME = "block_name";
    String EIELD_FATHER_ID = "app_object_message";
    String EIELD_FROM = "app_come_from";
    String EIELD_MESSAGE = "app_message";
    String EIELD_NEWS_ID = "app_newsId";
    String EIELD_TYPE = "app_type";

}
