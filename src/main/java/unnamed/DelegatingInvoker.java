package unnamed;

public final class DelegatingInvoker implements Callback2 {
    public final LoginListener target;

    public DelegatingInvoker(LoginListener target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object loginEvent) {
        AuthHelper.access$5700(this.target, (com.obraren.tool.auth.AuthResult) loginEvent);
        return null;
    }
}
