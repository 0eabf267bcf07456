/*
 * Builds a ChatRoomInfo from a native chatroom-info reply. Each returned user becomes a member
 * entry with its user id and join time, and the info carries the chatroom id given at
 * construction. A null user array gives an empty member list, and errors go straight to the
 * callback.
 */
package io.rong.imlib;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.ChatRoomMemberInfo;

import java.util.ArrayList;
import java.util.List;

class NativeClient$34 implements NativeObject.ChatroomInfoListener {
    final String id;
    final NativeClient.IResultCallback callback;

    NativeClient$34(NativeClient nativeClient, String id, NativeClient.IResultCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    public void OnSuccess(int count, NativeObject.UserInfo[] userInfoList) {
        List<ChatRoomMemberInfo> memberInfoList = new ArrayList<>();
        if (userInfoList != null) {
            for(int i = 0; i < userInfoList.length; ++i) {
                ChatRoomMemberInfo memberInfo = new ChatRoomMemberInfo();
                memberInfo.setUserId(userInfoList[i].getUserId());
                memberInfo.setJoinTime(userInfoList[i].getJoinTime());
                memberInfoList.add(memberInfo);
            }
        }

        ChatRoomInfo chatRoomInfo = new ChatRoomInfo();
        chatRoomInfo.setChatRoomId(this.id);
        // The total is taken from count as is and does not depend on how many member entries were
        // listed.
        chatRoomInfo.setTotalMemberCount(count);
        chatRoomInfo.setMemberInfo(memberInfoList);
        this.callback.onSuccess(chatRoomInfo);
    }

    public void OnError(int errorCode) {
        this.callback.onError(errorCode);
    }
}
