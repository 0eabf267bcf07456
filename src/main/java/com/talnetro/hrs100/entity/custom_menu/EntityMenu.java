/*
 * Serializable menu entry with id, icon, name, description, pMode, url and params, built by
 * chaining setters off getInstance because each setter returns this. checkValidity decides whether
 * an entry is usable, and a set of string constants holds short codes such as "web", "native" and
 * "none".
 */
package com.talnetro.hrs100.entity.custom_menu;

import android.text.TextUtils;

import java.io.Serializable;

public class EntityMenu implements Serializable {
    public String id;
    public String icon;
    public String name;
    public String description;

    public String pMode;
    public String url;
    public String params;

    public static final String 活动分享 = "share";
    public static final String 通用分享 = "generalShare";
    public static final String HTML5页面处理 = "web";
    public static final String 下载简历 = "downloadFile";
    public static final String 下载图片 = "download";
    public static final String 创建通用订单 = "createGeneralOrder";
    public static final String 本地页面处理 = "native";
    public static final String 不处理 = "none";//不进行任何处理

    /**
     * Returns a fresh instance on each call, as in
     * getInstance().setName("A").setPMode("web").setUrl("u").
     */
    public static EntityMenu getInstance() {
        return new EntityMenu();
    }

    public EntityMenu setId(String id) {
        this.id = id;
        return this;
    }

    public EntityMenu setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public EntityMenu setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Writes the description field, whose name differs from this setter's.
     */
    public EntityMenu setDesc(String description) {
        this.description = description;
        return this;
    }

    public EntityMenu setPMode(String pMode) {
        this.pMode = pMode;
        return this;
    }

    public EntityMenu setUrl(String url) {
        this.url = url;
        return this;
    }

    public EntityMenu setParams(String params) {
        this.params = params;
        return this;
    }

    @Override
    public String toString() {
        return "EntityMenu{" +
                "id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", pMode='" + pMode + '\'' +
                ", url='" + url + '\'' +
                ", params='" + params + '\'' +
                '}';
    }

    /**
     * True only for a non-null menu whose name, pMode and url are all non-empty. TextUtils.isEmpty
     * counts null and "" as empty but not " ", and id, icon, description and params are not
     * checked. For example, a menu with name "A", url "u" and an empty pMode gives false.
     */
    public static boolean checkValidity(EntityMenu menu) {
        boolean validity;
        if (menu != null && !TextUtils.isEmpty(menu.name) &&
                !TextUtils.isEmpty(menu.pMode) &&
                !TextUtils.isEmpty(menu.url)) {
            validity = true;
        } else {
            validity = false;
        }
        return validity;
    }
}
