// Stand-in for the RongCloud IM SDK's chat room summary (outside SDK, not served by any
// registry).
package io.rong.imlib.model;

import java.util.List;

public class ChatRoomInfo {
    private String chatRoomId;
    private int totalMemberCount;
    private List<ChatRoomMemberInfo> memberInfo;

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setTotalMemberCount(int totalMemberCount) {
        this.totalMemberCount = totalMemberCount;
    }

    public void setMemberInfo(List<ChatRoomMemberInfo> memberInfo) {
        this.memberInfo = memberInfo;
    }
}
