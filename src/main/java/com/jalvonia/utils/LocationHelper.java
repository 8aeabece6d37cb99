package com.jalvonia.utils;

/**
 * Description: 定位帮助类
 */

public class LocationHelper {

}
