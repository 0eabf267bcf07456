/*
 * Serializable holder for chat connection details: namespace, app, name, username, token, an
 * expiry string and a ws_url, plus a Long greendaoId. It can be filled through the full
 * constructor, through the empty one and setters, or through the public fields directly. The
 * getters and setters only read or write their own field.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityXChatInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable as long as the class
     * stays compatible; changing the value makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The only private field, boxed so it can be null, and the only field that toString leaves
     * out.
     */
    private Long greendaoId;
    public String ns; //命名空间
    public String app;
    public String name;
    public String username;
    public String token;
    public String exp; //过期时间
    public String ws_url;

    /**
     * Assigns all eight fields in parameter order, so greendaoId comes first and ws_url last.
     */
    public EntityXChatInfo(Long greendaoId, String ns, String app, String name, String username, String token, String exp, String ws_url) {
        this.greendaoId = greendaoId;
        this.ns = ns;
        this.app = app;
        this.name = name;
        this.username = username;
        this.token = token;
        this.exp = exp;
        this.ws_url = ws_url;
    }

    public EntityXChatInfo() {
    }

    @Override
    public String toString() {
        return "EntityXChatInfo{" +
                "ns='" + ns + '\'' +
                ", app='" + app + '\'' +
                ", name='" + name + '\'' +
                ", username='" + username + '\'' +
                ", token='" + token + '\'' +
                ", exp='" + exp + '\'' +
                ", ws_url='" + ws_url + '\'' +
                '}';
    }

    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public String getNs() {
        return ns;
    }

    public void setNs(String ns) {
        this.ns = ns;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getWs_url() {
        return ws_url;
    }

    public void setWs_url(String ws_url) {
        this.ws_url = ws_url;
    }
}
