package com.im.model;

import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i) {
            if (message.getElement(i).getType() == TIMElemType.Text) {
                result.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return result.toString();
    }
}
