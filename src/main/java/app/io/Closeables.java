package app.io;

import java.io.Closeable;

public abstract class Closeables {
    /**
     * Closes the given resource, controlling possible exceptions: if another [exception] has already
     * been thrown, then any exception that occurs while closing the resource is suppressed.
     * Otherwise, the exception that occurs while closing the resource is thrown.
     */
    public static final void closeWithSuppression(Closeable closeable, Throwable exception) {
        try {
            // A null resource is a no-op, and the pending exception is left untouched.
            if (closeable == null)
                return;
            if (exception == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // The close failure is recorded on the pending exception and not rethrown, so
                    // the original failure stays primary.
                    exception.addSuppressed(closeException);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows a close failure unchanged, including a checked IOException, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
