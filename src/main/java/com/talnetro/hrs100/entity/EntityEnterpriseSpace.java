/*
 * Header data for the enterprise space screen: the company name, short name and logos, the
 * publisher's name, mobile, position and id, a list of groups with group and staff counts,
 * consultant contact, certification and member flags, company contact fields and the viewer's
 * account grade. Every field is public and read or written directly; there is no constructor, so
 * unset fields stay null, 0 or false. group holds EntityEnterpriseGroup items, while groupCount is
 * a separate int that nothing here ties to the list size. As in EntityEnterpriseBindInfo,
 * accountGrade uses 0 for an ordinary user and 1 for an administrator.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 企业空间 headerView
 *
 */
public class EntityEnterpriseSpace implements Serializable{
    /**
     * 头像URL
     */
    public String photo;

    /**
     * 公司名称
     */
    public String orgName;

    /**
     * 发布人姓名
     */
    public String name;

    /**
     * 发布人手机
     */
    public String mobile;

    /**
     * 发布人职位
     */
    public String position;

    /**
     * 发布人ID
     */
    public long ownerEmployeeID;

    /**
     * 组列表实体
     */
    public List<EntityEnterpriseGroup> group;

    /**
     * 员工总人数
     */
    public int personnelCount;

    /**
     * 总的组数量
     */
    public int groupCount;

    /**
     * 顾问
     */
    public String consultantName;

    /**
     * 顾问手机号码
     */
    public String consultantMobile;

    /**
     * 图标
     */
    public String content;

    /**
     * 业务代办
     */
    public boolean haveOrderOn;

    /**
     * 认证
     */
    public int authStatus;

    /**
     * 标识是否是成员企业
     */
    public boolean isMemberOrg;

    /**
     * 公司简称
     */
    public String shorterName;

    /**
     * 企业联系人
     */
    public String orgContactPerson;

    /**
     * 公司电话（企业联系电话）
     */
    public String orgContactMobile;

    /**
     * hr座机联系方式
     */
    public String orgContactTel;

    /**
     * 工商注册地址
     */
    public String orgCompanyAddress;

    /**
     * HR原始头像
     */
    public String orgSourcelogoUrl;

    /**
     * HR头像
     */
    public String orgLogoUrl;

    /**
     * 账号等级 0 普通用户 1 管理员
     */
    public int accountGrade;

    @Override
    public String toString() {
        // Field order differs from declaration order, with orgName first and photo fourth; the
        // group list prints through each EntityEnterpriseGroup.toString, and accountGrade is
        // quoted even though it is an int.
        return "EntityEnterpriseSpace{" +
                "orgName='" + orgName + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", photo='" + photo + '\'' +
                ", position='" + position + '\'' +
                ", ownerEmployeeID=" + ownerEmployeeID +
                ", group=" + group +
                ", personnelCount=" + personnelCount +
                ", groupCount=" + groupCount +
                ", consultantName='" + consultantName + '\'' +
                ", consultantMobile='" + consultantMobile + '\'' +
                ", content='" + content + '\'' +
                ", haveOrderOn=" + haveOrderOn +
                ", authStatus=" + authStatus +
                ", isMemberOrg=" + isMemberOrg +
                ", shorterName='" + shorterName + '\'' +
                ", orgContactPerson='" + orgContactPerson + '\'' +
                ", orgContactMobile='" + orgContactMobile + '\'' +
                ", orgContactTel='" + orgContactTel + '\'' +
                ", orgCompanyAddress='" + orgCompanyAddress + '\'' +
                ", orgSourcelogoUrl='" + orgSourcelogoUrl + '\'' +
                ", orgLogoUrl='" + orgLogoUrl + '\'' +
                ", accountGrade='" + accountGrade + '\'' +
                '}';
    }
}
