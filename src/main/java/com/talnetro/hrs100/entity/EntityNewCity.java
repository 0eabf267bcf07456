/*
 * Describes one city or region record with ids, codes, a level, status flags, coordinates,
 * alternate names and parent ids. Every field is public and capitalised, so the names are used
 * exactly as written, and toString prints all twenty fields in declaration order.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityNewCity implements Serializable {

    public int ID;
    public int ParentId;
    public String Name;
    public String ShortName;
    public int Code;
    public int ParentCode;
    public int Level;
    /**
     * The boolean flags default to false when never assigned.
     */
    public boolean Enable;
    public boolean ShowStatus;
    public boolean ThirdStatus;
    /**
     * Lng and Lat are strings, so any arithmetic on coordinates needs parsing first, and an unset
     * value is null rather than 0.
     */
    public String Lng;
    public String Lat;
    public String AnotherName;
    public String PinYin;
    public boolean IsHot;
    public int OwnerCity;
    public int SecondId;
    public String SecondName;
    public int FirstId;
    public String FirstName;

    @Override
    public String toString() {
        return "EntityNewCity{" +
                "ID=" + ID +
                ", ParentId=" + ParentId +
                ", Name='" + Name + '\'' +
                ", ShortName='" + ShortName + '\'' +
                ", Code=" + Code +
                ", ParentCode=" + ParentCode +
                ", Level=" + Level +
                ", Enable=" + Enable +
                ", ShowStatus=" + ShowStatus +
                ", ThirdStatus=" + ThirdStatus +
                ", Lng='" + Lng + '\'' +
                ", Lat='" + Lat + '\'' +
                ", AnotherName='" + AnotherName + '\'' +
                ", PinYin='" + PinYin + '\'' +
                ", IsHot=" + IsHot +
                ", OwnerCity=" + OwnerCity +
                ", SecondId=" + SecondId +
                ", SecondName='" + SecondName + '\'' +
                ", FirstId=" + FirstId +
                ", FirstName='" + FirstName + '\'' +
                '}';
    }
}
