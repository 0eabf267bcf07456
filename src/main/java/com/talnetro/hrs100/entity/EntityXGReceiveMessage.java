/*
 * Serializable holder for one received message: numeric ids for the message, organisation and
 * user, an integer identity, a name and an organisation name, pmode, pname and params strings, and
 * a url, title and content. Fields are public with no accessors, and toString prints each of them.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityXGReceiveMessage implements Serializable {
    public long id;
    public long orgId;
    public int identity;
    public String name;
    public long userId;
    public String pmode;
    public String pname;
    /**
     * Kept as one raw string; nothing in this class parses it.
     */
    public String params;
    public String orgName;
    public String url;
    public String title;
    public String content;

    @Override
    public String toString() {
        return "EntityXGReceiveMessage{" +
                "id=" + id +
                ", orgId=" + orgId +
                ", identity=" + identity +
                ", name='" + name + '\'' +
                ", userId=" + userId +
                ", pmode='" + pmode + '\'' +
                ", pname='" + pname + '\'' +
                ", params='" + params + '\'' +
                ", orgName='" + orgName + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
