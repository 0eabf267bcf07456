package com.talnetro.hrs100.entity.custom_menu;

import com.talnetro.hrs100.entity.EntityProtocol;

import java.io.Serializable;
import java.util.List;

/**
 * The params of a menu entry (EntityMenu.params, JSON) or of a message: the target id, page url
 * and name, the account type ("", "employee" or "enterprise"), and for general services their
 * attribution and protocols.
 */
public class EntityParams implements Serializable {
    public int id;
    public String url;
    public String name;
    public String type;
    public String attributionService;//服务归属
    public List<EntityProtocol> protocolList;//需同意的协议

    public EntityParams(int id, String url, String name) {
        this.id = id;
        this.url = url;
        this.name = name;
    }

    public EntityParams() {
    }

    @Override
    public String toString() {
        return "EntityParams{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", attributionService='" + attributionService + '\'' +
                ", protocolList=" + protocolList +
                '}';
    }
}
