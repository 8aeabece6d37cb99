/*
 * Root Serializable type that subclasses extend to inherit serialization support.
 */
package com.jalvonia.been;

import java.io.Serializable;

/**
 * 所有bean的基类
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1420672609912364060L;
}
