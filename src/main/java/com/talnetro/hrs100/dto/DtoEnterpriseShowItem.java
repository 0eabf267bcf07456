/*
 * Carries visibility switches on a DtoResult typed with this class: three for whole sections and
 * eight for single address-book fields, each a boolean that defaults to false.
 */
package com.talnetro.hrs100.dto;

public class DtoEnterpriseShowItem extends DtoResult<DtoEnterpriseShowItem>{
    public boolean seeAddressBook;
    public boolean seePersonnelRecord;
    public boolean seeAnnouncement;

    /**
     * Per-field switches for the address book, one boolean per contact detail.
     */
    public boolean seeABook_address;
    public boolean seeABook_department;
    public boolean seeABook_email;
    public boolean seeABook_job;
    public boolean seeABook_mobile;
    public boolean seeABook_qq;
    public boolean seeABook_tel;
    public boolean seeABook_wechat;

    @Override
    public String toString() {
        // Only the three section flags appear in the text; the seeABook_ flags are not printed.
        return "DtoEnterpriseShowItem{" +
                "seeAddressBook=" + seeAddressBook +
                ", seePersonnelRecord=" + seePersonnelRecord +
                ", seeAnnouncement=" + seeAnnouncement +
                '}';
    }
}
