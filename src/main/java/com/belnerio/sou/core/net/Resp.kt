/*
 * Models a server reply as a numeric code, an optional payload and an optional message. It also
 * defines an enum of known result codes, each paired with a description.
 */
package com.belnerio.sou.core.net

class Resp<T> {

    /**
     * Defaults to -1, which matches no ResultCode, so a reply whose code was never set cannot be
     * mistaken for SUCCESS (0).
     */
    var code: Int = -1
    /**
     * Null when the reply carries no payload, so callers must check it before use.
     */
    var data: T? = null
    var msg: String? = null

    /**
     * Pairs each numeric code with its description. No lookup from an Int is defined here, so
     * matching a reply's code means comparing it against value.
     */
    enum class ResultCode(var value: Int, var des: String) {

        SUCCESS(0, "操作成功"),
        FAIL(500, "操作失败"),
        PARAM_IS_INVALID(1001, "参数无效"),
        PARAM_IS_BLANK(1002, "参数为空"),
        PARAM_BIND_ERROR(1003, "参数缺失或参数格式错误"),
        PARAM_LENGTH_ERROR(1012, "参数过长"),
        USER_NOT_LOGGED_IN(2001, "用户未登录,请先登录"),
        USER_LOGIN_ERROR(2002, "账号不存在或密码错误"),
        USER_ACCOUNT_FORBIDDEN(2003, "账号已被禁用"),
        USER_NOT_EXIST(2004, "用户不存在"),
        USER_HAS_EXISTED(2005, "用户已存在"),
        USER_CODE_WRONG(2006, "验证码错误"),
        USER_WECHAT_CODE_WRONG(2007, "微信临时授权码错误"),
        USER_WECHAT_USER_WRONG(2008, "获取微信用户资料失败"),
        RESULT_DATA_NONE(3001, "数据未找到"),
        DATA_IS_WRONG(3002, "数据有误"),
        DATA_ALREADY_EXISTED(3003, "数据已存在"),
        DATA_SAVE_FAILED(3004, "数据保存失败"),
        DATA_VERSION_WRONG(3005, "更新数据冲突"),
        SYSTEM_INNER_ERROR(4001, "系统繁忙,请稍后重试"),
        INTERFACE_INNER_INVOKE_ERROR(5001, "内部系统接口调用异常"),
        INTERFACE_OUTTER_INVOKE_ERROR(5002, "外部系统接口调用异常"),
        INTERFACE_FORBID_VISIT(5003, "该接口禁止访问"),
        INTERFACE_ADDRESS_INVALID(5004, "接口地址无效"),
        INTERFACE_REQUEST_TIMEOUT(5005, "接口请求超时"),
        PERMISSION_UNAUTHENTICATED(6001, "此操作需要登陆系统"),
        PERMISSION_UNAUTHORISE(6002, "权限不足,无权操作"),
        PERMISSION_EXPIRE(6003, "登录状态过期"),
        PERMISSION_TOKEN_EXPIRED(6004, "token已过期"),
        PERMISSION_LIMIT(6005, "访问次数受限制"),
        PERMISSION_TOKEN_INVALID(6006, "无效token"),
        PERMISSION_SIGNATURE_ERROR(6007, "签名失败"),
        SMS_SEND_FAILD(7001, "短信发送失败"),
        SMS_SEND_REPEAT(7002, "短信发送太频繁,请2分钟后再试!"),
        RETRY_LATTER(310008, "稍后重试");
    }
}
