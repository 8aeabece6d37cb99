/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalvonia.module.viewpager;

public class LocalImageHolderView {
}
