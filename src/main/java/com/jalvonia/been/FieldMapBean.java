/*
 * Declares no fields or methods and, unlike the beans, skips BaseBean.
 */
package com.jalvonia.been;

public class FieldMapBean {
}
