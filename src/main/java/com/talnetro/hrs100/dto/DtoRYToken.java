/*
 * Holds several chat token strings, a manager id and a group id, plus a private greendaoId that is
 * reached only through its getter and setter. The full constructor sets all seven fields in one
 * call, while the no-argument one leaves every field at its default. Each public field also has a
 * getter and a setter, so callers can read or write it either way.
 */
package com.talnetro.hrs100.dto;

public class DtoRYToken extends DtoResult<DtoRYToken> {

    /**
     * A fixed serialVersionUID means Java serialization does not derive one from the class shape,
     * so adding a field does not by itself make earlier serialized forms unreadable; changing this
     * value does.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it can be null, unlike the int rc_ManagerId, which defaults to 0.
     */
    private Long greendaoId;
    public String rcToken;//融云
    public String rc_userToken;//客服web
    public String rc_ManagerToken;
    public int rc_ManagerId;

    public String newImToken;//新的融云
    public String newImGroupId;

    public DtoRYToken(Long greendaoId, String rcToken, String rc_userToken, String rc_ManagerToken,
                      int rc_ManagerId, String newImToken, String newImGroupId) {
        this.greendaoId = greendaoId;
        this.rcToken = rcToken;
        this.rc_userToken = rc_userToken;
        this.rc_ManagerToken = rc_ManagerToken;
        this.rc_ManagerId = rc_ManagerId;
        this.newImToken = newImToken;
        this.newImGroupId = newImGroupId;
    }

    public DtoRYToken() {
        super();
    }

    /**
     * toString lists the six public fields and leaves out greendaoId.
     */
    @Override
    public String toString() {
        return "DtoRYToken{" +
                "rcToken='" + rcToken + '\'' +
                ", rc_userToken='" + rc_userToken + '\'' +
                ", rc_ManagerToken='" + rc_ManagerToken + '\'' +
                ", rc_ManagerId=" + rc_ManagerId +
                ", newImToken='" + newImToken + '\'' +
                ", newImGroupId='" + newImGroupId + '\'' +
                '}';
    }

    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public String getRcToken() {
        return rcToken;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    public String getRc_userToken() {
        return rc_userToken;
    }

    public void setRc_userToken(String rc_userToken) {
        this.rc_userToken = rc_userToken;
    }

    public String getRc_ManagerToken() {
        return rc_ManagerToken;
    }

    public void setRc_ManagerToken(String rc_ManagerToken) {
        this.rc_ManagerToken = rc_ManagerToken;
    }

    public int getRc_ManagerId() {
        return rc_ManagerId;
    }

    public void setRc_ManagerId(int rc_ManagerId) {
        this.rc_ManagerId = rc_ManagerId;
    }

    public String getNewImToken() {
        return newImToken;
    }

    public void setNewImToken(String newImToken) {
        this.newImToken = newImToken;
    }

    public String getNewImGroupId() {
        return newImGroupId;
    }

    public void setNewImGroupId(String newImGroupId) {
        this.newImGroupId = newImGroupId;
    }
}
