/*
 * Stand-in for Tencent IM's TIMMessageListener (the IM service is not rebuilt): told of messages
 * that arrive for the logged-in user.
 */
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
