/*
 * Holds one promotional item: a URL, title, text content and icon, all strings on a DtoResult
 * typed with this class.
 */
package com.talnetro.hrs100.dto;

/**
 * 广告推广信息
 */
public class DtoGeneralize extends DtoResult<DtoGeneralize>{

    public String url;

    public String title;

    public String content;

    public String icon;

    @Override
    public String toString() {
        return "DtoGeneralize{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
