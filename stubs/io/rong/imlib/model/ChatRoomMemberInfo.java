// Stand-in for the RongCloud IM SDK's chat room member (outside SDK, not served by any registry).
package io.rong.imlib.model;

public class ChatRoomMemberInfo {
    private String userId;
    private long joinTime;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }
}
