/*
 * Holds a chat page: greeting text, last message id, page index and size, result count, two
 * message lists, and the friend and manager records.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityCounselorInfo;
import com.talnetro.hrs100.entity.EntityCounselorManager;
import com.talnetro.hrs100.entity.EntityCounselorMsg;

import java.util.List;

/**
 * 好友显示网络数据请求界面
 */
public class DtoCounselorMsgList extends DtoResult<DtoCounselorMsgList> {
    public String greetings; //打招呼信息
    public int lastid;
    public List<EntityCounselorMsg> msg;
    public int pageindex;
    public int pagesize;
    public int resultcount;
    public EntityCounselorInfo social;//menber_id表示自己的id,pfid:好友id
    public EntityCounselorManager user;
    public List<EntityCounselorMsg> list; //显示好友列表

    @Override
    public String toString() {
        // Prints the parent's text first and then only list; msg and the other fields do not
        // appear.
        return super.toString() + "DtoCounselorMsgList [list=" + list + "]";
    }


}
