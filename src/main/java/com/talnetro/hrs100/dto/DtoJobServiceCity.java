/*
 * Carries itemList as a single String rather than a list; toString quotes it.
 */
package com.talnetro.hrs100.dto;

public class DtoJobServiceCity  extends DtoResult<DtoJobServiceCity> {
    public String itemList;

    @Override
    public String toString() {
        return "DtoJobServiceCity{" +
                "itemList='" + itemList + '\'' +
                '}';
    }
}
