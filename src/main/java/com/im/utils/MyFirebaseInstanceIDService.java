/*
 * Declares an empty public class with no fields or methods.
 */
package com.im.utils;

public class MyFirebaseInstanceIDService{
}
