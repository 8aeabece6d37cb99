/*
 * Empty class with no fields or methods, and not Serializable.
 */
package com.jalvonia.been;

public class DialogPublishMianliaoType {
}
