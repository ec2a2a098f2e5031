package unnamed;

public interface ItemPredicate<T> {
    boolean test(T t);
}
