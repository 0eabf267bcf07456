/*
 * Holds three groups of the same shape, social, fund and person, each with a search url, a search
 * name and a description, plus socialappandroid, which only the social group has.
 */
package com.talnetro.hrs100.dto;

public class DtoOfficialUrl extends DtoResult<DtoOfficialUrl> {
    public String socialsearchurl;
    public String socialsearchname;
    public String socialdescription;
    public String socialappandroid;
    public String fundsearchurl;
    public String fundsearchname;
    public String funddescription;
    public String personsearchurl;
    public String personsearchname;
    public String persondescription;

    /**
     * toString quotes all ten strings and skips none, so an unset one still appears, for example
     * fundsearchurl='null'.
     */
    @Override
    public String toString() {
        return "DtoOfficialUrl{" +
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
