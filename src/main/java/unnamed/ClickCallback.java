package unnamed;

public interface ClickCallback {
    void onClick();
}
