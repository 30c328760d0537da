package com.eltavel.MVP.Entity;

/**
 * 用户 其他 信息 (the profile part of UserBean). Numbers come as text. Its members are those of the
 * user reply's Model_User.
 */
public class UserLineBean extends Model_User {
}
