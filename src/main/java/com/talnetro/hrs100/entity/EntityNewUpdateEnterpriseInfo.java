/*
 * Collects the editable details of an organisation: names, city id, address, contact person and
 * channels, legal-person name and ID, and credit number. The class only stores values and checks
 * no format, length or presence, so callers must do any validation before they use it.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityNewUpdateEnterpriseInfo implements Serializable {
    public String orgFullName;
    public String orgShortName;
    public int cityId;
    public String companyAddress;
    public String contactPerson;
    public String contactMobile;
    public String contactTel;
    public String email;
    public String legalPersonName;
    /**
     * legalPersonID is a string, which keeps leading zeros and any non-digit characters intact.
     */
    public String legalPersonID;
    public String creditNumber;

    @Override
    public String toString() {
        return "EntityNewUpdateEnterpriseInfo{" +
                "orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", cityId=" + cityId +
                ", companyAddress='" + companyAddress + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactMobile='" + contactMobile + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", email='" + email + '\'' +
                ", legalPersonName='" + legalPersonName + '\'' +
                ", legalPersonID='" + legalPersonID + '\'' +
                ", creditNumber='" + creditNumber + '\'' +
                '}';
    }
}
