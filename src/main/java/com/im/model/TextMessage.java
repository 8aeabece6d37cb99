/*
 * Wraps a TIM message and builds its summary from the message's elements, joining the text parts
 * and the emoticon parts in order.
 */
package com.im.model;

import com.im.utils.EmoticonUtil;
import com.tencent.TIMElemType;
import com.tencent.TIMFaceElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        super(message);
    }

    /**
     * The text parts in order, each emoticon as its EmoticonUtil tag.
     */
    @Override
    public String getSummary() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i) {
            if (message.getElement(i).getType() == TIMElemType.Text) {
                result.append(((TIMTextElem) message.getElement(i)).getText());
            } else if (message.getElement(i).getType() == TIMElemType.Face) {
                int index = ((TIMFaceElem) message.getElement(i)).getIndex();
                // Face indexes outside the emoticon table are skipped rather than throwing; for
                // example -1, or an index equal to the table length, adds nothing.
                if (index >= 0 && index < EmoticonUtil.emoticonData.length) {
                    result.append(EmoticonUtil.emoticonData[index]);
                }
            }
        }
        // Elements of any other type add nothing, so a message without text or face elements gives
        // an empty string.
        return result.toString();
    }
}
