/*
 * Lets a dialog send the comment text and read or replace the draft.
 */
package com.brisanor.cloud_memory.widget;

public interface DialogFragmentDataCallback {
    //向DialogFragment提供的发送信息的方法
    void sendCommentText(String commentText);

    //向Activity提供的给评论框内输入内容的方法
    String getCommentText();

    void setCommentText(String text);
}
