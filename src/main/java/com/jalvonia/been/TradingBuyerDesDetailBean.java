/*
 * Declares no members, so it carries only what BaseBean provides.
 */
package com.jalvonia.been;

public class TradingBuyerDesDetailBean extends BaseBean {

}
