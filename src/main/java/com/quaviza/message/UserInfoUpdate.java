package com.quaviza.message;

import com.quaviza.entity.UserInfo;

/**
 * EventBus message that the signed-in user's info changed: type 1 carries the new user name in
 * userInfo, type 2 asks listeners to reload the user's info (after a check-in, for example).
 */
public class UserInfoUpdate {
    public static final int TYPE_USER_NAME = 1;
    public static final int TYPE_REFRESH = 2;

    public int updateType;
    public UserInfo userInfo;

    public static UserInfoUpdate getUserNameEntity(String userName) {
        UserInfoUpdate update = new UserInfoUpdate();
        update.updateType = TYPE_USER_NAME;
        update.userInfo = new UserInfo();
        update.userInfo.username = userName;
        return update;
    }
}
