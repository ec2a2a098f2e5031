/*
 * Immutable event that holds only the name of the page function to run.
 */
package unnamed;

/**
 * 让网页执行其中一个函数的事件
 */
public class WebScriptEvent {

    private final String functionName;

    public WebScriptEvent(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }
}
