/*
 * Picks the Message wrapper for an SDK TIMMessage by the type of its first element. Face and Text
 * share TextMessage. Any other type not listed yields null, so callers must check the result.
 */
package com.im.model;

import com.tencent.TIMMessage;

public class MessageFactory {

    private MessageFactory(){

    }

    public static Message getMessage(TIMMessage msg){
        Message message = null;
        // Only element 0 decides the type; later elements do not affect which class is chosen.
        switch (msg.getElement(0).getType()){
            case Face:    //表情
            case Text:  //文本
                message  = new TextMessage(msg);
                break;
            case Image: //图片
                message = new ImageMessage(msg);
                break;
            case Sound:
                message = new VoiceMessage(msg);
                break;
            case Video:
                message = new VideoMessage(msg);
                break;
            case GroupTips:
                message = new GroupTipMessage(msg);
                break;
            case File:
                message = new FileMessage(msg);
                break;
            case Custom:
                message = new CustomMessage(msg);
                break;
            default:
                message=null;
        }
        return message;
    }



}
