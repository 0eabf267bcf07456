/*
 * Carries one employee's contact card: name, mobile and landline, address, qq and weiXin handles,
 * email, a photo path, a town id and a list of group tags.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGroup;

import java.util.List;

public class DtoEmployeeDetailByEmployeeId extends DtoResult<DtoEmployeeDetailByEmployeeId> {

    public String name; // 员工姓名
    public String mobile; // 电话
    public String tel; // 固定电话
    public String address; //住址
    public String qq ;  //qq号码
    public String weiXin; //微信号
    public String email; // 邮箱
    public String smallPhotoPath; //头像
    /**
     * An area id as an int, left at 0 when absent.
     */
    public int townid; //所在地区
    /**
     * The employee's group tags; the list is null, not empty, when nothing sets it.
     */
    public List<EntityGroup> tag;
    @Override
    public String toString() {
        return "DtoEmployeeDetailByEmployeeId{" +
                "name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", tel='" + tel + '\'' +
                ", address='" + address + '\'' +
                ", qq='" + qq + '\'' +
                ", weiXin='" + weiXin + '\'' +
                ", email='" + email + '\'' +
                ", smallPhotoPath='" + smallPhotoPath + '\'' +
                ", townid=" + townid +
                ", tag=" + tag +
                '}';
    }
}
