/*
 * Profile data holding avatar address, sex code, phone, email and name, all stored as strings and
 * exposed only through getters; sex uses the codes "1" and "2".
 */
package yysd.common.bean.myself;

/**
 * 个人资料
 */
public class PersonInfo {
    // 头像地址
    private String avatar;
    // 性别 "1" 男 "2" 女
    private String sex;
    // 手机号
    private String phone;
    // 邮箱
    private String email;
    // 用户名
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
