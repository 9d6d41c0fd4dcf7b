/*
 * Generic envelope for a reply: a status code c, a message, a payload whose type T is chosen by
 * the caller, and a time kept as a string. The fields hold 0 or null until they are set.
 */
package com.dratevex.photoadvert.bean;

/**
 * 基础服务返回数据结构类
 */
public class BaseReceiveBean<T> {
    /**
     * 返回状态码
     */
    private int c;
    /**
     * 服务器返回错误提示
     */
    private String msg;
    /**
     * 服务器返回 内容
     */
    private T data;
    /**
     * 服务器端当前时间
     */
    private String curtime;

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCurtime() {
        return curtime;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }
}
