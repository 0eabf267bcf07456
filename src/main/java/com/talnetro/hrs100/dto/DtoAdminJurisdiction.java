/*
 * Carries one boolean per home-page module, each turning on one feature of the "more" area. Java
 * sets every flag to false by default, so any flag the reply leaves unset reads as off.
 */
package com.talnetro.hrs100.dto;

/**
 * 主页-更多模块功能的控制
 */
public class DtoAdminJurisdiction extends DtoResult<DtoAdminJurisdiction> {

    public boolean insurance; //员工
    public boolean setting;  //管理中心
    public boolean recruit; //社会招聘
    public boolean more; //更多
    public boolean charge; //添加签约/结算
    public boolean tax;  //报送个税
    public boolean combine; //五险一金
    public boolean salary; //薪酬管理
    public boolean employee; //名片


    @Override
    public String toString() {
        return "DtoAdminJurisdiction{" +
                "insurance=" + insurance +
                ", setting=" + setting +
                ", recruit=" + recruit +
                ", more=" + more +
                ", charge=" + charge +
                ", tax=" + tax +
                ", combine=" + combine +
                ", salary=" + salary +
                ", employee=" + employee +
                '}';
    }
}
