// Stand-in for Crashlytics Answers (not served; the Fabric service it reports to is gone).
package com.crashlytics.android.answers;

/** A content-view event: name, type and id of the content looked at. */
public class ContentViewEvent {

    private String contentName;
    private String contentType;
    private String contentId;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    @Override
    public String toString() {
        return "contentView " + contentType + " " + contentId + " " + contentName;
    }
}
