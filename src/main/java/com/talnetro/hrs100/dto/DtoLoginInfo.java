/*
 * Bundles what one login reply returns: the user and its auth record, message counts, version
 * data, a token and a task_agency_jwt string, protocol entries, employee-to-organisation binding
 * entries, the organisation list, personal organisation info and open id entries.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEmployeeEnterpriseInfo;
import com.talnetro.hrs100.entity.EntityEnterprise;
import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityOpenIdInfo;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityUserProtocol;
import com.talnetro.hrs100.entity.EntityVersion;

import java.util.List;

public class DtoLoginInfo  extends DtoResult<DtoLoginInfo>{

    public EntityUserInfo user;
    public EntityUserAuth userAuther;
    public EntityMessageCount msg;
    public EntityVersion version;
    public String token;
    public String task_agency_jwt;
    /**
     * Each list field is null until assigned, and toString prints it through the list's own
     * toString, so an unset list shows as null and an empty one as [].
     */
    public List<EntityUserProtocol> userProtocol;
    public List<EntityEnterpriseBindInfo> user2OrgEmployee;
    public List<EntityEnterprise> myOrgList;
    public EntityEmployeeEnterpriseInfo userOrgPersonal;
    public List<EntityOpenIdInfo> openIdList;

    @Override
    public String toString() {
        return "DtoLoginInfo{" +
                "user=" + user +
                ", userAuther=" + userAuther +
                ", msg=" + msg +
                ", version=" + version +
                ", token='" + token + '\'' +
                ", task_agency_jwt='" + task_agency_jwt + '\'' +
                ", userProtocol=" + userProtocol +
                ", user2OrgEmployee=" + user2OrgEmployee +
                ", myOrgList=" + myOrgList +
                ", userOrgPersonal=" + userOrgPersonal +
                ", openIdList=" + openIdList +
                '}';
    }
}
