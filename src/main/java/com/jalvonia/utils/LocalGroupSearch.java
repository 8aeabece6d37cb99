package com.jalvonia.utils;

/**
 * 本地群组搜索帮助类
 */

public class LocalGroupSearch {

}
