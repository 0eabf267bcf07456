/*
 * Holds one contact's id and nickname; the id is a string here, while DtoCounselorInfo uses an
 * int.
 */
package com.talnetro.hrs100.dto;

/**
 * 好友联系人 用户昵称和头像
 */
public class DtoCounselorNiceName extends DtoResult<DtoCounselorNiceName> {

    public String id; //用户id
    public String nickname; //用户昵称

    @Override
    public String toString() {
        return "DtoCounselorNiceName{" +
                "id='" + id + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
