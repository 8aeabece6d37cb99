/*
 * Subclass of BaseBean that declares no members of its own.
 */
package com.jalvonia.been;

public class UserAction extends BaseBean {
}
