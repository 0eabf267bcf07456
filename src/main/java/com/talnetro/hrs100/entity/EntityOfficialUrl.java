/*
 * Stores three groups of lookup links, each with a search URL, a display name and a description,
 * plus one extra social string, all as public strings. toString groups them rather than following
 * declaration order, and lists the social group first, then fund, then person.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityOfficialUrl implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes,
     * such as adding or reordering fields.
     */
    private static final long serialVersionUID = 1L;

    public String personsearchname;
    public String fundsearchname;
    public String socialdescription;
    public String fundsearchurl;
    public String socialsearchurl;
    public String funddescription;
    public String socialsearchname;
    public String persondescription;
    public String socialappandroid;
    public String personsearchurl;

    @Override
    public String toString() {
        return "EntityOfficialUrl{" +
                "socialsearchurl='" + socialsearchurl + '\'' +
                ", socialsearchname='" + socialsearchname + '\'' +
                ", socialdescription='" + socialdescription + '\'' +
                ", socialappandroid='" + socialappandroid + '\'' +
                ", fundsearchurl='" + fundsearchurl + '\'' +
                ", fundsearchname='" + fundsearchname + '\'' +
                ", funddescription='" + funddescription + '\'' +
                ", personsearchurl='" + personsearchurl + '\'' +
                ", personsearchname='" + personsearchname + '\'' +
                ", persondescription='" + persondescription + '\'' +
                '}';
    }
}
