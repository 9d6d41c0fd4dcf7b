/*
 * String map of OSS upload callback settings, filled at construction with a callback URL entry and
 * a body template, that also keeps the OssService it was built with.
 */
package com.dratevex.photoadvert.service;

import java.util.HashMap;

/**
 * Oss回调参数
 */
public class OssCallbackParams extends HashMap<String,String> {

    public final OssService ossService;

    /***
     * 初始化的时候put回调参数
     */

    public OssCallbackParams(OssService ossService) {
        this.ossService = ossService;
        //回调地址
        put("callbackUrl",null);
        //自定义回调参数及格式化
        put("callbackBody", "filename=${object}");
    }
}
