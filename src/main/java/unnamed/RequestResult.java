package unnamed;

/**
 * The outcome of a request: a value, or none when it failed.
 */
public final class RequestResult<T> {

    private static final RequestResult<?> EMPTY = new RequestResult<>(null);

    private final T value;

    private RequestResult(T value) {
        this.value = value;
    }

    public static <T> RequestResult<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new RequestResult<>(value);
    }

    public static <T> RequestResult<T> ofNullable(T value) {
        return value == null ? empty() : new RequestResult<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> RequestResult<T> empty() {
        return (RequestResult<T>) EMPTY;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public T getOrDefault(T defaultValue) {
        return value == null ? defaultValue : value;
    }

    /** Hands the value to the consumer when there is one. */
    public void consume(ValueConsumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /** A view wrapped for the click listener the guide pages set on it. */
    public static <V extends android.view.View> ViewResult<V> forView(V view) {
        return new ViewResult<>(view);
    }

    public static final class ViewResult<V extends android.view.View> {
        private final V view;

        ViewResult(V view) {
            this.view = view;
        }

        public void setListener(android.view.View.OnClickListener listener) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
