/*
 * Carries only an id and the comment text for posting. Both stay null until set, and nothing here
 * checks that the text is non-empty.
 */
package com.zennoren.ruobilinapp.Model.Activity;

/**
 * A comment to post: the id of the activity or shop, and the text. id is a String, so this does not extend BaseModel.
 */
public class CommentPost {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
