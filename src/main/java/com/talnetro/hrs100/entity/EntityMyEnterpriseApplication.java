/*
 * Bundles an organisation's names, id, two logo URLs, city id and address in public fields, and
 * toString lists all eight for debugging.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityMyEnterpriseApplication implements Serializable {
    public String companyName;
    public String name;
    public String shorterName;
    /**
     * orgId and cityId default to 0 when never set, so in this class a 0 cannot be told apart from
     * a missing value.
     */
    public int orgId;
    public String orgSourceLogoUrl;
    public String orgLogoUrl;
    public int cityId;
    public String address;

    @Override
    public String toString() {
        return "EntityMyEnterpriseApplication{" +
                "companyName='" + companyName + '\'' +
                ", name='" + name + '\'' +
                ", shorterName='" + shorterName + '\'' +
                ", orgId=" + orgId +
                ", orgSourceLogoUrl='" + orgSourceLogoUrl + '\'' +
                ", orgLogoUrl='" + orgLogoUrl + '\'' +
                ", cityId=" + cityId +
                ", address='" + address + '\'' +
                '}';
    }
}
