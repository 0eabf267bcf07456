/*
 * Reports the outcome of removing a friend as one int code; toString prints that number inside
 * quotes.
 */
package com.talnetro.hrs100.dto;

/**
 * 好友删除返回结果
 */
public class DtoDropBindResult extends DtoResult<DtoDropBindResult> {
    public int result; //1:表示成功，0:表示失败

    @Override
    public String toString() {
        return "DtoDropBindResult{" +
                "result='" + result + '\'' +
                '}';
    }
}
