/*
 * Immutable pair of a message name and its content string for the web page.
 */
package unnamed;

/**
 * 发给网页的消息：名称与内容
 */
public class WebMessageData {

    private final String name;
    private final String content;

    public WebMessageData(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
