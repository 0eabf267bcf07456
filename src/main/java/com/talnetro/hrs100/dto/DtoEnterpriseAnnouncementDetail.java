/*
 * Carries the details of a single enterprise announcement: id, start and end dates, a state code,
 * title, content and creation info. All are plain public fields on a DtoResult typed with this
 * class.
 */
package com.talnetro.hrs100.dto;

public class DtoEnterpriseAnnouncementDetail extends DtoResult<DtoEnterpriseAnnouncementDetail> {

    public int id;
    /**
     * Dates are held as strings, so no format is checked here.
     */
    public String startdate;
    public String enddate;
    public int currentStarts;
    public String title;
    public String content;
    public String createdate;
    public String createby;

    @Override
    public String toString() {
        // createby is printed without quotes, unlike the other string fields.
        return "DtoEnterpriseAnnouncementDetail{" +
                "id=" + id +
                ", startdate='" + startdate + '\'' +
                ", enddate='" + enddate + '\'' +
                ", currentStarts=" + currentStarts +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", createdate='" + createdate + '\'' +
                ", createby=" + createby +
                '}';
    }
}
