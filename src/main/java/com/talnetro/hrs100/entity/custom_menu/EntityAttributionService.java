/*
 * Pairs a code with an objectId; both are set through the only constructor, stay public and
 * mutable, and toString prints them quoted.
 */
package com.talnetro.hrs100.entity.custom_menu;

public class EntityAttributionService {
    public String code;
    public String objectId;

    public EntityAttributionService(String code, String objectId) {
        this.code = code;
        this.objectId = objectId;
    }

    @Override
    public String toString() {
        return "EntityAttributionService{" +
                "code='" + code + '\'' +
                ", objectId='" + objectId + '\'' +
                '}';
    }
}
